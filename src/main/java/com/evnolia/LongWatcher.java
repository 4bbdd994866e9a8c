package com.evnolia;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Formats a typed longitude. It strips brackets, degree signs, dashes and spaces, puts ° after
 * three digits and, from six characters on, adds a trailing '.
 */
public class LongWatcher implements TextWatcher {
	private String fone;
	private boolean editando = false;
	private EditText et;

	private int tamVelho =0;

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
		// setTextKeepState fires this callback again, so editando blocks the reentry.
		if (!editando){
			editando = !editando;
			fone = et.getText().toString();
			fone = fone.replaceAll("\\(", "").replace("°", "").replaceAll("\\)", "").replaceAll("-", "").replaceAll(" ", "");

			// Formatting runs only while the text grows past tamVelho, so deleting characters is
			// not reformatted.
			if ( fone.length()>= 3 &&  fone.length()>tamVelho) {
				String ddd = fone.substring(0, 3);
				String num = fone.substring(3);

				if (fone.length() < 6) {
					tamVelho = fone.length();
					fone = ddd+"°"+num;
				}else {
					String mins = fone.substring(3,5);
					num = fone.substring(5);
					tamVelho = fone.length();
					// "123456" becomes "123°456'"; "12345" becomes "123°45".
					fone = ddd+"°"+mins+num+"'";

				}
			} else{
				tamVelho = fone.length();
				fone = et.getText().toString();
			}
			// Only results of 4 to 8 characters are written back.
			if(fone.length()>3 && fone.length()<9){
				et.setTextKeepState(fone, TextView.BufferType.EDITABLE);
				et.setSelection(fone.length());
			}
			editando = !editando;
		}
	}
}
