/*
 * Each click creates a new date-and-time dialog from the date_time layout. Listeners copy picker
 * changes into the ETA day and hour fields of the stored view, and the OK listener stores the
 * choice in the owning fragment and closes the dialog.
 */
package com.evnolia.eta;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.evnolia.R;

import java.util.Calendar;

class EtaDateTimeDialogOpener implements View.OnClickListener
{

    final EtaFragment owner;
    final View view;

    EtaDateTimeDialogOpener(EtaFragment owner, View view)
    {
        this.owner = owner;
        this.view = view;

    }

    /**
     * The parameter shadows the field, so the listeners use host.view rather than the clicked
     * view.
     */
    public void onClick(View view)
    {


        Dialog dialog = new Dialog(owner.getActivity());
        dialog.setContentView(R.layout.date_time);
        dialog.setTitle("Select Date and Time");

        TimePicker timePicker = (TimePicker) dialog.findViewById(R.id.timePicker1);
        timePicker.setOnTimeChangedListener(new EtaTimeListener(this));

        DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePicker1);
        // The date picker starts at today from the default calendar, and its listener is passed
        // through init. The time picker gets no start value here.
        Calendar cl = Calendar.getInstance();
        datePicker.init(cl.get(Calendar.YEAR), cl.get(Calendar.MONTH), cl.get(Calendar.DAY_OF_MONTH),
                new EtaDateListener(this));

        dialog.findViewById(R.id.datetimeok).setOnClickListener(new EtaDateTimeOkListener(this, datePicker, timePicker, dialog));
        dialog.show();

    }
}
