package com.evnolia.celestial;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final AlmanacFragment classRef ;

    DateSetListener(AlmanacFragment fragment){
        classRef = fragment ;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

        classRef.currentYear = year ;
        // DatePicker months are 0-based, so March arrives as 2 and is stored as 3.
        classRef.currentMonth = month + 1;
        classRef.currentDay = dayOfMonth ;

        // Called only after all three date fields are set.
        classRef.updateDateField();

    }
}
