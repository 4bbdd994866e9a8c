package com.evnolia.celestial;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

//toggle menu button
class FabToggleListener implements View.OnClickListener {
    final AstroTimeActivity owner;
    final FloatingActionMenu fabMenu;
    FabToggleListener(AstroTimeActivity owner, FloatingActionMenu fabMenu) {
        this.owner = owner;
        this.fabMenu = fabMenu;
    }
    @Override
    public void onClick(View v) {
        // Calls a(true) only when a() returns true; otherwise the click does nothing.
        if (fabMenu.a()) fabMenu.a(true);
    }
}
