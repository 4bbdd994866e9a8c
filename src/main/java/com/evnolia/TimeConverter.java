/*
 * Formats a clock time typed into an EditText while the user types. It puts a colon after the two
 * hour characters and, when built for six digits, a second colon before the seconds. onTextChanged
 * strips separators, rebuilds the string and writes it back, guarded by a flag so that its own
 * write does not trigger formatting again.
 */
package com.evnolia;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class TimeConverter implements TextWatcher {
	private String text;
	private boolean editando = false;
	private EditText et; 

	private int lastLength =0;

	/**
	 * Six keeps everything after the minutes as seconds; any other value cuts the text to hours
	 * and minutes.
	 */
	int digits = 0;



	public TimeConverter(EditText et,int d){

		this.et=et;
		this.digits=d;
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

			text = text.replaceAll("\\(", "").replace(":", "").replaceAll("\\)", "").replaceAll("-", "").replaceAll(" ", "");



			// Formatting runs only while the text grows past lastLength, so deleting characters is
			// not reformatted.
			if ( text.length()>= 2 &&  text.length()>lastLength) {

				String hours = text.substring(0, 2);
				String rest = text.substring(2);

				if (text.length() < 4) {
					lastLength = text.length();
					text = hours+":"+rest;
				}else {
						String mins = text.substring(2,4);
						rest = ":"+text.substring(4);
						// With digits 4, "12345" yields "12:34"; with digits 6, "123456" yields
						// "12:34:56".
						lastLength = digits == 6 ? text.length() : 4;

						if(digits==6)
							text = hours+":"+mins+rest;
						else 
							text = hours+":"+mins;

					}
			} else{
				lastLength = text.length();
				text = et.getText().toString();
			}
			// Only results of three to six characters are written back.
			if(text.length()>2 && text.length()<7){
				et.setTextKeepState(text, TextView.BufferType.EDITABLE);

				et.setSelection(text.length());
			}

			editando = !editando;
		}
	}


}
