/*
 * Steps an hour text field down by one and wraps it to stay within 0 to 23.
 */
package com.evnolia.celestial;

import android.view.View;
import android.widget.EditText;

class HourDecrementListener implements View.OnClickListener {
    final EditText field;
    final SetUtcClickListener owner;

    HourDecrementListener(SetUtcClickListener owner, EditText editText) {
        this.owner = owner;
        this.field = editText;
    }

    @Override
    public void onClick(View v) {
        // Blank or unparseable text counts as 0, as the dialog's OK button reads it.
        int current_value = (int) AstroNew.ToDouble(this.field.getText().toString());
        current_value--;
        // Only the low end wraps, so 0 becomes 23. A typed value above 23, such as 30, just drops
        // to 29. The int cast truncates, so "5.7" reads as 5.
        if (current_value < 0) {
            current_value = 23;
        }
        // The value is written back without padding, so 9 shows as "9".
        this.field.setText("" + current_value);
    }
}
