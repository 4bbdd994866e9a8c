/*
 * Shows a long toast with the selected item's text, after a leading space, each time the spinner
 * selection changes.
 */
package com.evnolia;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

public class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        Toast.makeText(parent.getContext(),
                " " + parent.getItemAtPosition(position).toString(),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
