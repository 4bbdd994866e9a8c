/*
 * Writes the picked time into the starhour_name field under the opener's root view each time the
 * time picker changes. Only hour and minute are written, joined by a colon.
 */
package com.evnolia.celestial;

import android.widget.EditText;
import android.widget.TimePicker;

import com.evnolia.R;

//for datetimedialogopener
class TimeChangedListener implements TimePicker.OnTimeChangedListener {
    final DateTimeDialogOpener opener;

    TimeChangedListener(DateTimeDialogOpener opener) {
        this.opener = opener;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        String h, m;

        // The padded strings are parsed back to int, so the
        // text loses padding, e.g. 9:5 for 09:05.
        int h1 = hourOfDay;
        if (h1 < 10) {
            h = "0" + h1;
        } else h = String.valueOf(h1);
        int m1 = (minute);
        if (m1 < 10) {
            m = "0" + m1;
        } else m = String.valueOf(m1);

        // The field is looked up on every change, so it must exist under opener.root whenever the
        // picker fires.
        EditText hour_name = (EditText) opener.root.findViewById(R.id.starhour_name);
        hour_name.setText(Integer.parseInt(h.toString()) + ":"
                + Integer.parseInt(m.toString()));
    }
}
