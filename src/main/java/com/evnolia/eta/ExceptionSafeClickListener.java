package com.evnolia.eta;

import android.view.View;

/**
 * Click handler for the sailing screen. Only Exception subclasses are caught, so Errors still
 * propagate.
 */
class ExceptionSafeClickListener implements View.OnClickListener {

    final SailingFragment fragment;

    ExceptionSafeClickListener(SailingFragment fragment) {

        this.fragment = fragment;
    }

    /**
     * Starts the calculation and prints any exception it throws instead of letting it escape.
     */
    @Override
    public void onClick(final View v) {
        try{
            fragment.startCalculation();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
