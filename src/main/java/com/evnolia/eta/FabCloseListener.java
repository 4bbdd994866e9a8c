package com.evnolia.eta;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

class FabCloseListener implements View.OnClickListener {

    final EtaFragment owner;
    final FloatingActionMenu menu;

    FabCloseListener(EtaFragment owner, FloatingActionMenu menu) {
        this.owner = owner;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        // Acts only when menu.isOpened() returns true; otherwise the click does nothing.
        if (menu.isOpened())
            menu.close(true);

    }
}
