/*
 * Receives the date chosen in the picker, copies year, month and day into the AlmanacFragment's
 * fields, then calls updateDateField so the display follows.
 */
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
        // DatePicker months are 0-based and are stored so, like Calendar.MONTH.
        classRef.currentMonth = month;
        classRef.currentDay = dayOfMonth ;

        classRef.updateDateField();

    }
}
