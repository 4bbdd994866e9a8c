package com.evnolia.celestial;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

//date picker callback
class StarDateSetListener implements DatePickerDialog.OnDateSetListener {
    final AstroNew owner;

    StarDateSetListener(AstroNew owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month is stored one-based, converted from the picker's zero-based month before
        // updateDisplay.
        owner.year =year; owner.month =month+1; owner.day = dayOfMonth;
        owner.updateDisplay();
    }
}
