package com.evnolia.celestial;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

//calculate button
class FabCalcListener implements View.OnClickListener {
    final AstroTimeActivity owner;
    final FloatingActionMenu fabMenu;

    FabCalcListener(AstroTimeActivity owner, FloatingActionMenu fabMenu) {
        this.owner = owner;
        this.fabMenu = fabMenu;
    }

    @Override
    public void onClick(View v) {
        // Any exception from calculate is logged and the a(true) call is skipped, leaving the menu
        // as it was.
        try {
            owner.calculate();
            fabMenu.a(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
