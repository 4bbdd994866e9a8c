/*
 * Steps a minute text field up by one and wraps it to stay within 0 to 59.
 */
package com.evnolia.celestial;

import android.view.View;
import android.widget.EditText;

class MinuteIncrementListener implements View.OnClickListener {
    final EditText field;
    final SetUtcClickListener owner;

    MinuteIncrementListener(SetUtcClickListener owner, EditText editText) {
        this.owner = owner;
        this.field = editText;
    }

    @Override
    public void onClick(View v) {
        // Blank or unparseable text counts as 0, as the dialog's OK button reads it.
        int current_value = (int) AstroNew.ToDouble(this.field.getText().toString());
        current_value++;
        // Only the high end wraps, so 59 becomes 0. A typed negative such as -5 just rises to -4.
        // The int cast truncates, so "5.7" reads as 5.
        if (current_value > 59) {
            current_value = 0;
        }
        // The value is written back without padding, so 7 shows as "7".
        this.field.setText("" + current_value);
    }
}
