package com.evnolia.celestial;

import android.view.View;

class CalculateClickListener implements View.OnClickListener {

    final EphemerisFragment classRef ;

    /** Gets a reference to the original creating outer class */
    CalculateClickListener(EphemerisFragment fragment){

        classRef = fragment ;

    }

    /**
     * The fabMenu call runs before calculate(), so it still happens if calculate() throws.
     */
    @Override
    public void onClick(View view) {

        classRef.fabMenu.close(true);
        classRef.calculate();

    }
}
