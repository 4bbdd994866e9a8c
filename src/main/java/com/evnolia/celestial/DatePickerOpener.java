package com.evnolia.celestial;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date dialog preset to today. It stores the start values on the activity first.
 */
class DatePickerOpener implements View.OnClickListener {
    final AstroNew owner;

    DatePickerOpener(AstroNew owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        this.owner.mYear = calendar.get(1);
        // Calendar.MONTH is 0-based, which matches what DatePickerDialog takes.
        this.owner.mMonth = calendar.get(2);
        this.owner.mDay = calendar.get(5);
        DatePickerDialog date = new DatePickerDialog(this.owner.getActivity(), this.owner.mDateSetListener, this.owner.mYear, this.owner.mMonth, this.owner.mDay);
        date.show();
        // Cancel is wired to ClearOnCancelListener, so cancelling also clears the date field.
        date.setButton(-2, "Cancel", new ClearOnCancelListener(this));
    }
}
