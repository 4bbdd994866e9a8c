/*
 * Copies each date picker change into the ETA day field of the host's view as DD/MM/YYYY, the same
 * format the OK listener writes.
 */
package com.evnolia.eta;

import android.widget.DatePicker;
import android.widget.EditText;

import com.evnolia.R;

class EtaDateListener implements DatePicker.OnDateChangedListener{

	final EtaDateTimeDialogOpener host;

    EtaDateListener(EtaDateTimeDialogOpener host) {

        this.host = host;
    }

	@Override
	public void onDateChanged(DatePicker view, int year,
			int monthOfYear, int dayOfMonth) {

		String dateSet = dayOfMonth<10?"0"+dayOfMonth:""+dayOfMonth;

		// Converts the 0-based month, so index 11 is shown as "12".
		monthOfYear += 1;
		dateSet += "/"+ (monthOfYear<10?"0"+monthOfYear:""+monthOfYear);
		dateSet += "/"+year;
		((EditText)host.view.findViewById(R.id.etaday_name)).setText(dateSet);
	}

}
