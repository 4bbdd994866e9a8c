/*
 * Closes the AlmanacFragment's floating action menu on click, only when isOpened() reports it
 * open; otherwise the click does nothing.
 */
package com.evnolia.celestial;

import android.view.View;

class FabClickListener implements View.OnClickListener {

    final AlmanacFragment classRef;

    FabClickListener(AlmanacFragment fragment){

        classRef = fragment ;
    }

    @Override
    public void onClick(View view) {

        if(classRef.fabMenu.isOpened()) {
            classRef.fabMenu.close(true);
        }
    }
}
