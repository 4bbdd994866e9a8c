/*
 * Receives the date chosen in the ephemeris date picker, stores it in the owner fragment and shows
 * it as dd/mm/yyyy in the shared static EphemerisFragment.dayText view.
 */
package com.evnolia.celestial;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener2 implements DatePickerDialog.OnDateSetListener {
    final EphemerisFragment owner;

    DateSetListener2(EphemerisFragment owner) {
        this.owner = owner;
    }

    private void updateDateText()
    {
        String dd, mm;
        if (owner.ephDay < 10) {
            dd = "0" + owner.ephDay;
        }
        else dd=""+owner.ephDay;
        // ephMonth is zero-based, so values below 9 display as 01 to 09. For example, 8 shows as
        // 09 and 9 shows as 10.
        if(owner.ephMonth<9) {
            mm = "0" + (owner.ephMonth + 1);
        }
        else mm=""+(owner.ephMonth + 1);


        EphemerisFragment.dayText.setText(""+dd+"/"+mm+"/"+owner.ephYear);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        owner.ephYear =year;
        // The picker's month is zero-based and is stored so, like Calendar.MONTH.
        owner.ephMonth =month;
        owner.ephDay = dayOfMonth;
        updateDateText();

    }
}
