/*
 * Builds and shows a dialog from the date_time layout, which holds a date picker and a time picker
 * for the star finder screen. While the dialog is open, StarDateChangedListener writes each date
 * change into the screen's date field. The OK button's DateTimeOkListener copies both pickers into
 * StarFinderFragment's default fields and into the screen's text fields, then dismisses the
 * dialog. The root view passed in is the screen those listeners write to.
 */
package com.evnolia.celestial;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.evnolia.R;

import java.util.Calendar;

class DateTimeDialogOpener implements View.OnClickListener {
    final StarFinderFragment owner;
    final View root;

    DateTimeDialogOpener(StarFinderFragment owner, View view) {
        this.owner = owner;
        this.root = view;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(this.owner.getActivity());
        dialog.setContentView(R.layout.date_time);
        dialog.setTitle("Select Date and Time");
        // The pickers are looked up through the dialog, not through root, because they live in the
        // dialog's own layout.
        TimePicker myTimePicker = (TimePicker) dialog.findViewById(R.id.timePicker1);
        myTimePicker.setOnTimeChangedListener(new TimeChangedListener(this));
        DatePicker myDatePicker = (DatePicker) dialog.findViewById(R.id.datePicker1);
        Calendar calendar = Calendar.getInstance();
        // MONTH is 0-based, as DatePicker expects. The date picker opens on today; the time
        // picker is not set here.
        myDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new StarDateChangedListener(this));
        dialog.findViewById(R.id.datetimeok).setOnClickListener(new DateTimeOkListener(this, myDatePicker, myTimePicker, dialog));
        dialog.show();
    }
}
