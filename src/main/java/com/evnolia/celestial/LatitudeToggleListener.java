/*
 * Toggles the clicked hemisphere button between N and S, or between E and W.
 */
package com.evnolia.celestial;

import android.view.View;
import android.widget.Button;

//for hemisphere buttons (N/S and E/W)
class LatitudeToggleListener implements View.OnClickListener {
    final CelestialFixFragment owner;

    LatitudeToggleListener(CelestialFixFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        Button hemisphereButton = (Button) v;
        String hemisphere = hemisphereButton.getText().toString().trim();

        // The text is trimmed and matched ignoring case. W and any unrecognized text become E, so
        // every branch leaves one of the four letters.
        if (hemisphere.equalsIgnoreCase("N")) {
            hemisphereButton.setText("S");

        } else if (hemisphere.equalsIgnoreCase("S")) {
            hemisphereButton.setText("N");
        } else if (hemisphere.equalsIgnoreCase("E")) {
            hemisphereButton.setText("W");
        } else {
            hemisphereButton.setText("E");
        }
    }
}
