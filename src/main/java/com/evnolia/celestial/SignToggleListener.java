/*
 * Flips the longitude sign button on the AstroNew screen between W and E on each click.
 */
package com.evnolia.celestial;

import android.view.View;
import android.widget.Button;

import com.evnolia.R;

class SignToggleListener implements View.OnClickListener {
    final AstroNew owner;
    final View root;

    SignToggleListener(AstroNew owner, View view) {
        this.owner = owner;
        this.root = view;
    }

    @Override
    public void onClick(View v) {
        Button button = (Button) this.root.findViewById(R.id.longsign_name);
        // Case is ignored, so "w" also becomes "E". Any other text, including blank, becomes "W".
        if (button.getText().toString().equalsIgnoreCase("W")) {
            button.setText("E");
        } else {
            button.setText("W");
        }
    }
}
