/*
 * Flips the latsign_name button between N and S, finding it through rootView rather than using the
 * clicked view.
 */
package com.evnolia.celestial;

import android.view.View;
import android.widget.Button;

import com.evnolia.R;

//for latitude N/S button
class LatSignToggleListener implements View.OnClickListener {
    final AstroNew owner;
    final View rootView;

    LatSignToggleListener(AstroNew owner, View rootView) {
        this.owner = owner;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v)
    {
        Button signButton = (Button) rootView.findViewById(R.id.latsign_name);
        String sign = signButton.getText().toString();

        // The match ignores case, so s also becomes N; any other text, including empty, becomes S.
        if (sign.equalsIgnoreCase("S")) {
            signButton.setText("N");
        } else {
            signButton.setText("S");
        }
    }
}
