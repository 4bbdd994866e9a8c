package com.evnolia.celestial;

import android.view.View;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionMenu;

//export button
class FabExportListener implements View.OnClickListener {
    final AstroTimeActivity owner;
    final FloatingActionMenu fabMenu;

    FabExportListener(AstroTimeActivity owner, FloatingActionMenu fabMenu) {
        this.owner = owner;
        this.fabMenu = fabMenu;
    }

    @Override
    public void onClick(View v) {
        try {
            // Runs only when sightCount is non-zero and always writes sight.xls. Failures are only
            // logged, with no message to the user.
            if (AstroTimeActivity.sightCount != 0) {
                owner.exportFile(owner.appContext, "sight.xls");
                fabMenu.a(true);
            } else {
                Toast.makeText(owner.appContext, "Nothing to export",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
