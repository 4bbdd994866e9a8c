package com.evnolia.eta;

import android.view.View;

/**
 * Click handler that clears the sailing fragment's input fields. It runs no calculation.
 */
class RunCalculationListener implements View.OnClickListener{

    final SailingFragment fragment;

    RunCalculationListener(SailingFragment fragment){

        this.fragment = fragment;
    }

    /**
     * Simply calls the clearFields method of the fragment.
     */
    @Override
    public void onClick(final View v) {
        fragment.clearFields();
    }
}
