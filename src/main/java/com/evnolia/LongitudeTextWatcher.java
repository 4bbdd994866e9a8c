/*
 * Formats a longitude as digits are typed: three digit degrees, a degrees mark, two minute digits
 * and a closing "'.". The separators are stripped on every change, the string is rebuilt from the
 * bare digits and written back if it is 4 to 8 characters long. The updating flag keeps the
 * watcher's own rewrite from being reformatted again.
 */
package com.evnolia;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class LongitudeTextWatcher implements TextWatcher {
	private boolean updating = false;
	private EditText editText;
	private String text;
	private int lastLength = 0;

	public LongitudeTextWatcher(EditText editTxt) {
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
					.replaceAll("\\)", "").replaceAll("-", "")
					.replaceAll(" ", "").replaceAll("'.", "");
			
			// Three degree digits are needed here, unlike two for latitude. Deleting characters
			// only records the new length.
			if (text.length() >= 3 && (text.length() > lastLength)) {

				String degrees, minutes, rest;
				degrees = text.substring(0, 3);
				minutes = text.substring(3);
				if (text.length() < 5) {
					lastLength = text.length();
					time = degrees + "°" + minutes;
				} else {
					minutes = text.substring(3, 5);
					rest = text.substring(5);
					lastLength = text.length();
					// E.g. "12345" becomes "123°45'.", which is 8 characters and so still written
					// back.
					time = degrees + "°" + minutes + rest + "'.";

				}
			} else {
				lastLength = text.length();
			}
			text = time;

			if (text.length() > 3 && text.length() < 9) {
				editText.setTextKeepState(text, TextView.BufferType.EDITABLE);
				// Update the cursor location
				editText.setSelection(text.length());
			}

			updating = !updating;
		}
	}
}
