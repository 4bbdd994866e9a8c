/*
 * Writes the time picker's hour and minute into the ETA hour field of the host's view as HH:mm
 * whenever the time changes.
 */
package com.evnolia.eta;

import android.widget.EditText;
import android.widget.TimePicker;

import com.evnolia.R;

class EtaTimeListener implements TimePicker.OnTimeChangedListener
{

final EtaDateTimeDialogOpener  host;

    EtaTimeListener(EtaDateTimeDialogOpener host)
    {

        this.host = host;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hour, int minute)
    {



        String timeSet;

        if (hour < 10)
            timeSet = "0" + hour;
        else
            timeSet = String.valueOf(hour);

        // The minute branch supplies the colon, so minute 7 gives ":07" and hour 10 shows "10:07".
        if (minute < 10)
            timeSet += ":0" + minute;
        else
            timeSet += ":" + minute;

        ((EditText) host.view.findViewById(R.id.etahour_name)).setText(timeSet);


    }
}
