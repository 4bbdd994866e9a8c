/*
 * Opens a date picker for the ephemeris fragment, always starting at the current date. Today's
 * year, zero-based month and day are written into the owner before the dialog opens, so the date
 * held in those fields is replaced on every click.
 */
package com.evnolia.celestial;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

//open date picker dialog, starting at today's date
class DatePickerClickListener implements View.OnClickListener {
    final EphemerisFragment owner;

    DatePickerClickListener(EphemerisFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        Calendar ephCal = Calendar.getInstance();
        owner.ephYear = ephCal.get(Calendar.YEAR);
        owner.ephMonth = ephCal.get(Calendar.MONTH);
        owner.ephDay = ephCal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dateDialog = new DatePickerDialog(owner.getActivity(),
                owner.dateSetListener, owner.ephYear, owner.ephMonth, owner.ephDay);
        dateDialog.show();

        // The Cancel button is attached after show(), and its handler receives this listener.
        dateDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DatePickerCancelListener(this));

    }


}
