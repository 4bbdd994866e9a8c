/*
 * Opens a date picker dialog set to today, storing today's year, month and day in AstroNew's
 * fields first, and gives it a Cancel button that clears the date field.
 */
package com.evnolia.celestial;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.Calendar;

class DatePickerOpener implements View.OnClickListener {
    final AstroNew owner;

    DatePickerOpener(AstroNew owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        this.owner.mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, which is the form DatePickerDialog takes, so mMonth holds it
        // unshifted.
        this.owner.mMonth = calendar.get(Calendar.MONTH);
        this.owner.mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // A chosen date goes to AstroNew's mDateSetListener, not to this class.
        DatePickerDialog date = new DatePickerDialog(this.owner.getActivity(), this.owner.mDateSetListener, this.owner.mYear, this.owner.mMonth, this.owner.mDay);
        date.show();
        date.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new ClearOnCancelListener(this));
    }
}
