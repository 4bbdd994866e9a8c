/*
 * Opens a date picker for the AlmanacFragment when a view is clicked, seeding it with the current
 * date and sending the chosen date to the fragment's dateSetListener.
 */
package com.evnolia.celestial;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.Calendar;

class DatePageListener implements View.OnClickListener {

    final AlmanacFragment classRef ;

    DatePageListener(AlmanacFragment fragment){
        classRef = fragment ;
    }

    @Override
    public void onClick(View view) {

        // The fragment's stored date is reset to now on every click, so the dialog does not open
        // on an earlier choice.
        Calendar cal = Calendar.getInstance();
        classRef.currentYear = cal.get(Calendar.YEAR);
        // Kept 0-based here because DatePickerDialog expects that, as DateSetListener stores it.
        classRef.currentMonth = cal.get(Calendar.MONTH);
        classRef.currentDay = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(classRef.getActivity(), classRef.dateSetListener, classRef.currentYear,
                classRef.currentMonth, classRef.currentDay);

        dialog.show();

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new CancelClickListener(this));
    }
}
