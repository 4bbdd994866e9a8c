/*
 * Handles OK in the date-time dialog by storing the picked date and time in StarFinderFragment's
 * default fields, writing them to the screen's day and hour fields, and closing the dialog.
 */
package com.evnolia.celestial;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.evnolia.R;

class DateTimeOkListener implements View.OnClickListener {
    final DateTimeDialogOpener owner;
    final DatePicker datePicker;
    final Dialog dialog;
    final TimePicker timePicker;

    DateTimeOkListener(DateTimeDialogOpener owner, DatePicker datePicker, TimePicker timePicker, Dialog dialog) {
        this.owner = owner;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.owner.owner.defaultYear = this.datePicker.getYear();
        // DatePicker months run from 0 to 11, so one is added and defaultMonth holds 1 to 12;
        // picker month 0 becomes 1.
        this.owner.owner.defaultMonth = this.datePicker.getMonth() + 1;
        this.owner.owner.defaultDay = this.datePicker.getDayOfMonth();
        this.owner.owner.defaultHour = this.timePicker.getCurrentHour().intValue();
        this.owner.owner.defaultMinute = this.timePicker.getCurrentMinute().intValue();
        // Values under 10 get a leading zero, so day 5 and month 3 give "05/03/" followed by the
        // year. This matches the dd/MM/yyyy shape that the other writers of this field use.
        String dayText = (this.owner.owner.defaultDay < 10 ? "0" : "") + this.owner.owner.defaultDay;
        String monthText = (this.owner.owner.defaultMonth < 10 ? "0" : "") + this.owner.owner.defaultMonth;
        ((EditText) this.owner.root.findViewById(R.id.starday_name)).setText(dayText + "/" + monthText + "/" + this.owner.owner.defaultYear);
        // TimePicker reports hours in 24-hour form, from 0 to 23, whatever the display mode. Hour
        // 7 and minute 5 give "07:05".
        String hourText = (this.owner.owner.defaultHour < 10 ? "0" : "") + this.owner.owner.defaultHour;
        String minuteText = (this.owner.owner.defaultMinute < 10 ? "0" : "") + this.owner.owner.defaultMinute;
        ((EditText) this.owner.root.findViewById(R.id.starhour_name)).setText(hourText + ":" + minuteText);
        this.dialog.dismiss();
    }
}
