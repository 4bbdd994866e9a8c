package com.evnolia.celestial;

import android.view.View;

class ResetClickListener implements View.OnClickListener {

    final EphemerisFragment classRef ;

    /** Gets a reference to the original creating outer class */
    ResetClickListener(EphemerisFragment fragment){

        classRef = fragment ;

    }

    /**
     * resetForm() runs first. If it throws, the fabMenu call is skipped.
     */
    @Override
    public void onClick(View view) {

        classRef.resetForm();
        classRef.fabMenu.close(true);
    }
}
