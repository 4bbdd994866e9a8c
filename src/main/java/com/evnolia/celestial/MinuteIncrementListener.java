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
        // The field must hold a plain integer; parseInt throws NumberFormatException otherwise.
        int current_value = Integer.parseInt(this.field.getText().toString());
        current_value++;
        // Wraps 59 to 0. The result is written unpadded, e.g. "5".
        if (current_value > 59) {
            current_value = 0;
        }
        this.field.setText("" + current_value);
    }
}
