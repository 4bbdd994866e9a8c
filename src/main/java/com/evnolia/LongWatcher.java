/*
 * Reformats an angle typed into an EditText while the user types. It puts a degree sign after the
 * first three characters and, once six or more characters are present, adds a trailing apostrophe.
 * onTextChanged reads the field, strips separators, rebuilds the string and writes it back, using
 * a flag to skip the nested callback its own write causes.
 */
package com.evnolia;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class LongWatcher implements TextWatcher {
	private String text;
	/**
	 * Set while onTextChanged rewrites the field, so the callback fired by setTextKeepState
	 * returns at once instead of formatting again.
	 */
	private boolean editando = false;
	private EditText et;

	private int lastLength =0;

	public LongWatcher(EditText et){
		this.et=et;
	}

	@Override
	public void afterTextChanged(Editable arg0) { }
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
	int after) { } 
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!editando){
			editando = !editando;
			text = et.getText().toString();
			text = text.replaceAll("\\(", "").replace("°", "").replaceAll("\\)", "").replaceAll("-", "").replaceAll(" ", "");

			// Formatting runs only while the text grows past lastLength, so deleting characters is
			// not reformatted.
			if ( text.length()>= 3 &&  text.length()>lastLength) {
				String degrees = text.substring(0, 3);
				String rest = text.substring(3);

				if (text.length() < 6) {
					lastLength = text.length();
					text = degrees+"°"+rest;
				}else {
					String mins = text.substring(3,5);
					rest = text.substring(5);
					lastLength = text.length();
					// For example, stripped "123456" becomes "123°456'", while "12345" takes the
					// shorter branch and becomes "123°45".
					text = degrees+"°"+mins+rest+"'";

				}
			} else{
				lastLength = text.length();
				text = et.getText().toString();
			}
			if(text.length()>3 && text.length()<9){
				et.setTextKeepState(text, TextView.BufferType.EDITABLE);
				et.setSelection(text.length());
			}
			editando = !editando;
		}
	}
}
