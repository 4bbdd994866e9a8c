package com.evnolia.celestial;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

//reset button
class FabResetListener implements View.OnClickListener {
    final AstroNew owner;
    final FloatingActionMenu fabMenu;

    FabResetListener(AstroNew owner, FloatingActionMenu fabMenu) {
        this.owner = owner;
        this.fabMenu = fabMenu;
    }

    @Override
    public void onClick(View v) {
        // Resets the form first, then makes the same close call used after calculate and export.
        owner.resetall();
        fabMenu.close(true);
    }
}
