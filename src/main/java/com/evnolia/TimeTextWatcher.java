/*
 * Inserts colons into a time typed as bare digits, giving HH:MM, or HH:MM followed by seconds when
 * maxLength is 6. Each change strips parentheses, colons, dashes and spaces, rebuilds the string
 * and writes it back if it is 3 to 6 characters long. The updating flag blocks re-entry caused by
 * that rewrite.
 */
package com.evnolia;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * This class listen for input on the field and add the colon automatically in TimeFormat
 *
 * */
public class TimeTextWatcher implements TextWatcher{
	private boolean updating = false;
	private EditText editText;
	private String text;
	private int lastLength = 0;
	/**
	 * Only the value 6 turns on the seconds part; any other value keeps HH:MM.
	 */
	int maxLength = 0;
	
	public TimeTextWatcher(EditText editTxt ,
			int maxLength)
	{
		this.editText = editTxt;
		this.maxLength = maxLength;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!updating) {
			updating = true;
			String time = editText.getText().toString();

			// Very simple and ugly algorithm ;)
			// Strip the separators before formatting again
			text = time.replaceAll("\\(", "").replace(":", "")
					.replaceAll("\\)", "")
					.replaceAll("-", "")
					.replaceAll(" ", "");
			if (text.length() >= 2 && (text.length() > lastLength)) {

				String hours, minuts,seconds;
				hours = text.substring(0, 2);
				minuts = text.substring(2);
				if (text.length() < 4)
				
					{
					lastLength = text.length();
					time = hours + ":" + minuts;
					}
				else
				{
					minuts = text.substring(2, 4);
					seconds = ":" + text.substring(4);
					// With seconds off, the stored length is fixed at 4. Input such as "12345" is
					// formatted as "12:34", which drops the fifth digit.
					lastLength = maxLength == 6 ? text.length() : 4;
					if(maxLength ==6)
					{
						time = hours + ":" + minuts + seconds;
					}
					else
					{
						time = hours + ":" + minuts;
					}
				}
			} else {
				lastLength = text.length();
			}
			text = time;

			// With seconds on, "1234" becomes "12:34:" and is written back. "123456" becomes
			// "12:34:56", which has 8 characters and so is not written back.
			if (text.length() > 2 && text.length() < 7) {
				editText.setTextKeepState(text, TextView.BufferType.EDITABLE);
				// Update the cursor location
				editText.setSelection(text.length());
			}

			updating = !updating;
		}
	}

}
