/*
 * Writes each date the picker moves to into the screen's starday_name field as dd/MM/yyyy, so the
 * field follows the picker before OK is pressed.
 */
package com.evnolia.celestial;

import android.widget.DatePicker;
import android.widget.EditText;

import com.evnolia.R;

class StarDateChangedListener implements DatePicker.OnDateChangedListener {
    final DateTimeDialogOpener owner;

    StarDateChangedListener(DateTimeDialogOpener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String dayString = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
        // monthOfYear is 0-based, so adding one makes picker month 11 show as "12" and month 0
        // show as "01".
        int month = monthOfYear + 1;
        ((EditText) this.owner.root.findViewById(R.id.starday_name)).setText(dayString + "/" + (month < 10 ? "0" + month : "" + month) + "/" + year);
    }
}
