/*
 * When OK is pressed, copies the final picker values into the owning fragment, then rewrites the
 * arrival day and hour fields from those stored values and dismisses the dialog. The live
 * listeners fire only on changes, so this pass also fills both fields when the user accepts the
 * starting values untouched.
 */
package com.evnolia.eta;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.evnolia.R;

class ArrivalDateTimeOkListener implements View.OnClickListener {

    final ArrivalDateTimeDialogOpener host;
    final DatePicker datePicker;
    final TimePicker timePicker;
    final Dialog dialog;

    ArrivalDateTimeOkListener(ArrivalDateTimeDialogOpener host,
                              DatePicker datePicker, TimePicker timePicker, Dialog dialog) {
        this.host = host;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
        this.dialog = dialog;

    }

    public void onClick(View v) {

        host.owner.year = datePicker.getYear();
        // The stored month counts from 0, like the start date's, so the date fallback adds 1 once.
        // The arrival and ETA dialogs share these owner fields, so the last one confirmed wins.
        host.owner.month = datePicker.getMonth();
        host.owner.dayOfMonth = datePicker.getDayOfMonth();
        host.owner.hour = timePicker.getCurrentHour();
        host.owner.minute = timePicker.getCurrentMinute();

        String dateSet;

        dateSet = (host.owner.dayOfMonth < 10 ? "0" + host.owner.dayOfMonth : "" + host.owner.dayOfMonth);
        // The month is tested before the +1 is added: index 8 gives "09", and index 9 gives "10".
        dateSet += "/" + (host.owner.month < 9 ? "0" : "") + (host.owner.month + 1);
        dateSet += "/" + host.owner.year;

        ((EditText) host.view.findViewById(R.id.eta_arrday_name)).setText(dateSet);

        String timeSet;
        // getCurrentHour gives 0 to 23, and both parts pad to two digits, so hour 7 and minute 5
        // give "07:05".
        timeSet = (host.owner.hour < 10 ? "0" + host.owner.hour : "" + host.owner.hour);
        timeSet += ":" + (host.owner.minute < 10 ? "0" + host.owner.minute : "" + host.owner.minute);

        ((EditText) host.view.findViewById(R.id.eta_arrhour_name)).setText(timeSet);


        dialog.dismiss();

    }

}
