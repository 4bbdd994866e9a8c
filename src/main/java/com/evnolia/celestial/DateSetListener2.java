package com.evnolia.celestial;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener2 implements DatePickerDialog.OnDateSetListener {
    final EphemerisFragment owner;

    DateSetListener2(EphemerisFragment owner) {
        this.owner = owner;
    }

    /**
     * Writes dd/mm/yyyy with day and month padded to two digits, e.g. day 5, month 3, year 2020
     * gives 05/03/2020.
     */
    private void updateDateText()
    {
        String dd, mm;
        if (owner.ephDay < 10) {
            dd = "0" + owner.ephDay;
        }
        else dd=""+owner.ephDay;
        if(owner.ephMonth<10) {
            mm = "0" + owner.ephMonth;
        }
        else mm=""+owner.ephMonth;


        EphemerisFragment.dayText.setText(""+dd+"/"+mm+"/"+owner.ephYear);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        owner.ephYear =year;
        // The picker's month is zero-based and is stored one-based, so January becomes 1.
        owner.ephMonth =month+1;
        owner.ephDay = dayOfMonth;
        updateDateText();

    }
}
