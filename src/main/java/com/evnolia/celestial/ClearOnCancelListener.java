package com.evnolia.celestial;

import android.content.DialogInterface;

/**
 * Clears the date field when the date dialog's Cancel button is pressed.
 */
class ClearOnCancelListener implements DialogInterface.OnClickListener {
    final DatePickerOpener owner;

    ClearOnCancelListener(DatePickerOpener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -2 is DialogInterface.BUTTON_NEGATIVE; other buttons leave the field alone.
        if (which == -2) {
            this.owner.owner.astrodate.setText("");
        }
    }
}
