package com.evnolia.celestial;

import android.view.View;

/**
 * Click handler for the EphemerisFragment floating menu button.
 */
class MenuClickListener implements View.OnClickListener {

    final EphemerisFragment classRef ;

    /** Gets a reference to the original creating outer class */
    MenuClickListener(EphemerisFragment fragment){

        classRef = fragment ;

    }

    @Override
    public void onClick(View view) {

        if (classRef.fabMenu.isOpened()) {

            classRef.fabMenu.close(true);
        }

    }
}
