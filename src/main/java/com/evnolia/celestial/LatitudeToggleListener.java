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
        // Serves both hemisphere buttons. N and S swap, E becomes W, and any other text, including
        // W or empty, becomes E.
        Button latHemiButton = (Button) v;
        String getHemisphere_name = latHemiButton.getText().toString().trim();

        if (getHemisphere_name.equalsIgnoreCase("N")) {
            latHemiButton.setText("S");

        } else if (getHemisphere_name.equalsIgnoreCase("S")) {
            latHemiButton.setText("N");
        } else if (getHemisphere_name.equalsIgnoreCase("E")) {
            latHemiButton.setText("W");
        } else {
            latHemiButton.setText("E");
        }
    }
}
