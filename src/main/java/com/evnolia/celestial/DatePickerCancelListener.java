/*
 * Dialog button handler built around a DatePickerClickListener; its onClick is empty, so a press
 * runs no code here.
 */
package com.evnolia.celestial;

import android.content.DialogInterface;

class DatePickerCancelListener implements DialogInterface.OnClickListener {

    final DatePickerClickListener classRef ;

    DatePickerCancelListener(DatePickerClickListener pickerClickListener) {
        classRef = pickerClickListener ;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {}
}
