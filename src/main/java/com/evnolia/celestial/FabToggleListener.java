package com.evnolia.celestial;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

//toggle menu button
class FabToggleListener implements View.OnClickListener {
    final AstroNew owner;
    final FloatingActionMenu fabMenu;
    FabToggleListener(AstroNew owner, FloatingActionMenu fabMenu) {
        this.owner = owner;
        this.fabMenu = fabMenu;
    }
    @Override
    public void onClick(View v) {
        // Closes the menu only when it is open; otherwise the click does nothing.
        if (fabMenu.isOpened()) fabMenu.close(true);
    }
}
