package com.evnolia.eta;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.evnolia.R;

/**
 * The event handler for the checkbox that copies the entered longitude and its sign into the
 * start longitude fields and also ensures those fields are not editable
 */

class LongitudeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SailingFragment fragment;
    final CheckBox checkBox;
    final View view;

    LongitudeCheckListener(SailingFragment fragment, CheckBox checkBox, View view) {
        this.fragment = fragment;
        this.checkBox = checkBox;
        this.view = view;
    }


    /**
     * The callback that handles the different states of the check box and sets
     * the input boxes as not enabled if the box is checked
     *
     * @param compoundButton - the widget
     * @param b              - whether or not the check box has been checked
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The fields are re-enabled whenever the box is unchecked. Unchecking keeps the copied
        // values rather than restoring the earlier ones.
        boolean en = true;

        // The state is read from the stored checkBox, not from b. The longitude is copied at the
        // moment of checking, so later edits to the input are not followed.
        if (checkBox.isChecked()) {
            ((EditText) view.findViewById(R.id.start_dlong)).
                    setText(fragment.startLongEdit.getText().toString());
            ((Button) view.findViewById(R.id.start_long_sign)).
                    setText(((Button) view.findViewById(R.id.inlonbutton)).getText().toString());
            en = false;
        }
        view.findViewById(R.id.start_dlong).setEnabled(en);
        view.findViewById(R.id.start_long_sign).setEnabled(en);
    }
}
