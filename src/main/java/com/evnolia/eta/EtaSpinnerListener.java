/*
 * Switches the ETA form between two layouts based on the calculation-type spinner. Position 0
 * hides table_eta_hide and enables etaspd_name, and position 1 shows the section and disables that
 * field.
 */
package com.evnolia.eta;

import android.view.View;
import android.widget.AdapterView;

import com.evnolia.R;

class EtaSpinnerListener implements AdapterView.OnItemSelectedListener {

    final EtaFragment owner;
    final View view;

    EtaSpinnerListener(EtaFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {

        // The position is read from owner.calcTypeSpinner, not from the position argument. Any
        // position above 1 leaves visibility and enabled state unchanged.
        int pos = owner.calcTypeSpinner.getSelectedItemPosition();
        if (pos == 0) {
            view.findViewById(R.id.table_eta_hide).setVisibility(View.GONE);
            view.findViewById(R.id.etaspd_name).setEnabled(true);
        } else if (pos == 1) {
            view.findViewById(R.id.table_eta_hide).setVisibility(View.VISIBLE);
            view.findViewById(R.id.etaspd_name).setEnabled(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
