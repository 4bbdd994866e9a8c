/*
 * Flips the variation button, found through rootView rather than the clicked view, between W and E
 * on each click.
 */
package com.evnolia.celestial;

import android.view.View;
import android.widget.Button;

import com.evnolia.R;

//for variation direction button
class VariationToggleListener implements View.OnClickListener {
    final AstroNew owner;
    final View rootView;

    VariationToggleListener(AstroNew owner, View rootView) {
        this.owner = owner;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v)
    {
        Button variationButton = (Button) rootView.findViewById(R.id.variationbutton);
        String variation_name = variationButton.getText().toString();
        // The match ignores case. Any text other than W, including empty, becomes W.
        if (variation_name.equalsIgnoreCase("W")) {
            variationButton.setText("E");
        } else {
            variationButton.setText("W");
        }
    }
}
