package com.evnolia.celestial;

import android.view.View;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionMenu;

//export button
class FabExportListener implements View.OnClickListener {
    final AstroNew owner;
    final FloatingActionMenu fabMenu;

    FabExportListener(AstroNew owner, FloatingActionMenu fabMenu) {
        this.owner = owner;
        this.fabMenu = fabMenu;
    }

    @Override
    public void onClick(View v) {
        try {
            // Runs only when check is non-zero and always writes sight.xls. Failures are only
            // logged, with no message to the user.
            if (AstroNew.check != 0) {
                AstroNew.saveExcelFile(owner.context, "sight.xls");
                fabMenu.close(true);
            } else {
                Toast.makeText(owner.context, "Nothing to export",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
