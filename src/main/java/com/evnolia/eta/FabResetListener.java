package com.evnolia.eta;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

class FabResetListener implements View.OnClickListener {

    final EtaFragment owner;
    final FloatingActionMenu menu;

    FabResetListener(EtaFragment owner, FloatingActionMenu menu) {
        this.owner = owner;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        // Fields are cleared before menu.close(true). Nothing here catches exceptions from either
        // call.
        owner.clearFields();
        menu.close(true);
    }
}
