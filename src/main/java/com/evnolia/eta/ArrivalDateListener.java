/*
 * Writes the date picker's date into the arrival day field of the host's view as DD/MM/YYYY on
 * each change, before OK is pressed.
 */
package com.evnolia.eta;

import android.widget.DatePicker;
import android.widget.EditText;

import com.evnolia.R;

class ArrivalDateListener implements DatePicker.OnDateChangedListener {

    final ArrivalDateTimeDialogOpener host;

    ArrivalDateListener(ArrivalDateTimeDialogOpener host) {

        this.host = host;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        String dateSet = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;

        // The picker counts months from 0, so index 2 becomes 3 and is shown as "03".
        monthOfYear += 1;
        dateSet += "/" + (monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear);
        dateSet += "/" + year;
        ((EditText) host.view.findViewById(R.id.eta_arrday_name)).setText(dateSet);
    }


}
