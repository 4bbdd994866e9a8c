package com.evnolia.celestial;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date dialog preset to today. It stores the start values on the activity first.
 */
class DatePickerOpener implements View.OnClickListener {
    final AstroTimeActivity owner;

    DatePickerOpener(AstroTimeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        this.owner.pickedYear = calendar.get(1);
        // Calendar.MONTH is 0-based, which matches what DatePickerDialog takes.
        this.owner.pickedMonth = calendar.get(2);
        this.owner.pickedDay = calendar.get(5);
        DatePickerDialog date = new DatePickerDialog(this.owner.f(), this.owner.dateSetListener, this.owner.pickedYear, this.owner.pickedMonth, this.owner.pickedDay);
        date.show();
        // Cancel is wired to ClearOnCancelListener, so cancelling also clears the date field.
        date.setButton(-2, "Cancel", new ClearOnCancelListener(this));
    }
}
