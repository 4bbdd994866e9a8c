package com.evnolia.eta;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

class FabSaveListener implements View.OnClickListener {

    final EtaFragment owner;
    final FloatingActionMenu menu;

    FabSaveListener(EtaFragment owner, FloatingActionMenu menu) {
        this.owner = owner;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        // If runCalculation throws, menu.close(true) is skipped and the stack trace is printed. The
        // exception is not rethrown.
        try {
            owner.runCalculation();
            menu.close(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
