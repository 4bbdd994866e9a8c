/*
 * Cancel-button handler for the date dialog that DatePageListener opens; its onClick runs no code
 * of its own.
 */
package com.evnolia.celestial;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final DatePageListener classRef ;

    CancelClickListener(DatePageListener pageListener) {
        classRef = pageListener ;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
