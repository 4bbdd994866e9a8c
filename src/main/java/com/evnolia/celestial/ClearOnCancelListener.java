/*
 * Clears the astrodate field on the AstroNew screen, reached through the DatePickerOpener that
 * made this listener, when the date dialog's negative button is pressed.
 */
package com.evnolia.celestial;

import android.content.DialogInterface;

class ClearOnCancelListener implements DialogInterface.OnClickListener {
    final DatePickerOpener owner;

    ClearOnCancelListener(DatePickerOpener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Other buttons leave the field alone.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            this.owner.owner.astrodate.setText("");
        }
    }
}
