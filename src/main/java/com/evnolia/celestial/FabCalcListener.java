package com.evnolia.celestial;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

//calculate button
class FabCalcListener implements View.OnClickListener {
    final AstroNew owner;
    final FloatingActionMenu fabMenu;

    FabCalcListener(AstroNew owner, FloatingActionMenu fabMenu) {
        this.owner = owner;
        this.fabMenu = fabMenu;
    }

    @Override
    public void onClick(View v) {
        // Any exception from startcalculation is logged and the close call is skipped, leaving the
        // menu as it was.
        try {
            owner.startcalculation();
            fabMenu.close(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
