/*
 * Reformats a longitude field as the user types, putting a degree sign after three degree digits
 * and an apostrophe after the rest. Brackets, degree signs, hyphens and spaces are stripped first,
 * and the text is rebuilt only when there are at least three characters and more than last time,
 * so deleting is not undone. lastLength carries the previous count, and isFormatting blocks the
 * nested callback from setTextKeepState.
 */
package com.evnolia;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class LongitudeInputWatcher implements TextWatcher {
    private EditText editText;
    private boolean isFormatting = false;
    private String formattedText;
    private int lastLength = 0;

    public LongitudeInputWatcher(EditText t) {
        editText = t;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!isFormatting){
            isFormatting = !isFormatting;
            String text = this.editText.getText().toString();
            formattedText = text.replaceAll("\\(", "").replace("°", "").replaceAll
                    ("\\)", "").replaceAll("-", "").replaceAll(" ", "");
            // E.g. "07312" becomes "073°12" and "073123" becomes "073°123'".
            if((formattedText.length() >= 3) && (formattedText.length() > lastLength)){
                String tempDegrees = formattedText.substring(0, 3);
                String tempMinutes = formattedText.substring(3);

                if(formattedText.length() < 6) {
                    lastLength = formattedText.length();
                    text = tempDegrees+"°"+tempMinutes;
                } else {
                    tempMinutes = formattedText.substring(3,5);
                    String tempRest = formattedText.substring(5);
                    lastLength = formattedText.length();
                    text = tempDegrees+"°"+tempMinutes+tempRest+"'";
                }
            } else {
                lastLength = formattedText.length();
            }
            // without new digits the text is written back as typed
            formattedText = text;
            // Written back only at 4 to 8 characters, with the cursor moved to the end.
            if((formattedText.length() > 3) && (formattedText.length() < 9)) {
                this.editText.setTextKeepState(formattedText, TextView
                        .BufferType.EDITABLE);
                this.editText.setSelection(formattedText.length());
            }
            isFormatting = !isFormatting;
        }
    }

    public void afterTextChanged(Editable s) {}
}
