/*
 * Formats a latitude as the user types digits: the digits are turned into a degrees mark after two
 * of them, then the minutes, then a closing "'." once minutes begin. On each change it strips the
 * separators from the field, rebuilds the string from the bare digits and writes it back when the
 * result is 3 to 7 characters long. The updating flag stops the watcher's own rewrite from being
 * handled as new input.
 */
package com.evnolia;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class LatitudeTextWatcher implements TextWatcher{
	private boolean updating = false;
	private EditText editText;
	private String text;
	/**
	 * Digit count from the previous pass; a change is reformatted only when the count grew, so a
	 * deletion is left as typed.
	 */
	private int lastLength = 0;
	
	
	public LatitudeTextWatcher(EditText editTxt)
	{
		this.editText = editTxt;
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
			text = time.replaceAll("\\(", "").replace("°", "")
					.replaceAll("\\)", "")
					.replaceAll("-", "")
					.replaceAll("'.", "")
					.replaceAll(" ", "");
			// E.g. "45" becomes "45°", and "4512" becomes "45°12'." (7 characters, still inside
			// the window written back).
			if (text.length() >= 2 && (text.length() > lastLength)) {

				String degrees, minutes,rest;
				degrees = text.substring(0, 2);
				minutes = text.substring(2);
				if (text.length() < 4)
				
					{
					lastLength = text.length();
					time = degrees + "°" + minutes;
					}
				else
				{
					minutes = text.substring(2, 4);
					rest = text.substring(4);
					lastLength = text.length();
					time = degrees + "°" + minutes+rest+"'.";
				
				
				}
			} else {
				lastLength = text.length();
			}
			text = time;

			if (text.length() > 2 && text.length() < 8) {
				editText.setTextKeepState(text, TextView.BufferType.EDITABLE);
				// Update the cursor location
				editText.setSelection(text.length());
			}

			// Resets the flag to false, since it was set to true at the start of this pass.
			updating = !updating;
		}
	}

}
