package com.evnolia;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Formats typed digits as HH:MM, or as HH:MM: followed by more digits when digits is 6. It strips
 * brackets, colons, dashes and spaces first.
 */
public class TimeConverter implements TextWatcher {
	private String fone;
	private boolean editando = false;
	private EditText et; 

	private int tamVelho =0;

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

		// editando blocks the callback that setTextKeepState triggers.
		if (!editando){
			editando = !editando;

			fone = et.getText().toString();

			fone = fone.replaceAll("\\(", "").replace(":", "").replaceAll("\\)", "").replaceAll("-", "").replaceAll(" ", "");



			// Formatting runs only while the text grows past tamVelho, so deleting characters is
			// not reformatted.
			if ( fone.length()>= 2 &&  fone.length()>tamVelho) {

				String ddd = fone.substring(0, 2);
				String num = fone.substring(2);

				if (fone.length() < 4) {
					tamVelho = fone.length();
					fone = ddd+":"+num;
				}else {
						String mins = fone.substring(2,4);
						num = ":"+fone.substring(4);
						tamVelho = digits == 6 ? fone.length() : 4;

						// With digits 6, "1234" gives "12:34:" and "12345" gives "12:34:5";
						// otherwise "1234" gives "12:34".
						if(digits==6)
							fone = ddd+":"+mins+num;
						else 
							fone = ddd+":"+mins;

					}
			} else{
				tamVelho = fone.length();
				fone = et.getText().toString();
			}
			// Only results of 3 to 6 characters are written back.
			if(fone.length()>2 && fone.length()<7){
				et.setTextKeepState(fone, TextView.BufferType.EDITABLE);

				et.setSelection(fone.length());
			}

			editando = !editando;
		}
	}


}
