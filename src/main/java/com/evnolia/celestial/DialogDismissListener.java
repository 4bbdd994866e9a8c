/*
 * Dismisses the dialog passed at construction when its view is clicked. The owner fragment is
 * stored as well, but the click acts only on the dialog.
 */
package com.evnolia.celestial;

import android.app.Dialog;
import android.view.View;

//pop-up dialog dismiss button
class DialogDismissListener implements View.OnClickListener{
    final CelestialFixFragment owner;
    final Dialog dialog;

    DialogDismissListener(CelestialFixFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
