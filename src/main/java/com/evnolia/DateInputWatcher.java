/*
 * Reformats a date field as the user types, putting a slash after the day digits and after the
 * month digits. onTextChanged strips brackets, slashes, hyphens and spaces, then rebuilds the text
 * only when there are at least two digits and more than last time, so deleting is not undone.
 * lastLength carries the previous digit count between calls, and isFormatting blocks the nested
 * callback that setTextKeepState causes.
 */
package com.evnolia;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class DateInputWatcher implements TextWatcher {
    private EditText editText;
    private boolean isFormatting = false;
    private String formattedText;
    private int lastLength = 0;

    public DateInputWatcher(EditText t) {
        editText = t;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!isFormatting){
            isFormatting = !isFormatting;
            String text = this.editText.getText().toString();
            formattedText = text.replaceAll("\\(", "").replace("/", "").replaceAll
                    ("\\)", "").replaceAll("-", "").replaceAll(" ", "");
            // E.g. "123" becomes "12/3" and "1234" becomes "12/34/".
            if((formattedText.length() >= 2) && (formattedText.length() > lastLength)){
                String tempDay = formattedText.substring(0, 2);
                String tempMonth = formattedText.substring(2);

                if(formattedText.length() < 4) {
                    lastLength = formattedText.length();
                    text = tempDay+"/"+tempMonth;
                } else {
                    tempMonth = formattedText.substring(2,4);
                    String tempYear = formattedText.substring(4);
                    lastLength = formattedText.length();
                    text = tempDay+"/"+tempMonth+tempYear+"/";
                }
            } else {
                lastLength = formattedText.length();
            }
            // without new digits the text is written back as typed
            formattedText = text;
            // Text is written back only at 3 to 6 characters, so "12/34/" is set while "12/345/"
            // is not, and the cursor moves to the end.
            if((formattedText.length() > 2) && (formattedText.length() < 7)) {
                this.editText.setTextKeepState(formattedText, TextView
                        .BufferType.EDITABLE);
                this.editText.setSelection(formattedText.length());
            }
            isFormatting = !isFormatting;
        }
    }

    public void afterTextChanged(Editable s) {}
}
