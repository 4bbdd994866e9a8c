/*
 * Writes the time picker's hour and minute into the arrival hour field of the host's view as HH:mm
 * each time the time changes.
 */
package com.evnolia.eta;

import android.widget.EditText;
import android.widget.TimePicker;

import com.evnolia.R;

class ArrivalTimeListener implements TimePicker.OnTimeChangedListener {

    final ArrivalDateTimeDialogOpener host;

    ArrivalTimeListener(ArrivalDateTimeDialogOpener host) {

        this.host = host;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hour, int minute) {


        String timeSet;

        if (hour < 10)
            timeSet = "0" + hour;
        else
            timeSet = String.valueOf(hour);

        // The colon is added in the minute branch, so minute 5 yields ":05" and, with hour 9, the
        // field shows "09:05".
        if (minute < 10)
            timeSet += ":0" + minute;
        else
            timeSet += ":" + minute;

        ((EditText) host.view.findViewById(R.id.eta_arrhour_name)).setText(timeSet);


    }
}
