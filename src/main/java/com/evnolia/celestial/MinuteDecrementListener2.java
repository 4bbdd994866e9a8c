package com.evnolia.celestial;

import android.view.View;
import android.widget.EditText;

class MinuteDecrementListener2 implements View.OnClickListener {

	final SetUtcClickListener owner;
	final EditText secondInput;
	
	MinuteDecrementListener2(SetUtcClickListener owner, EditText secondInput )
	{
		this.owner = owner;
		this.secondInput = secondInput;
	}
	
	/**
	 * Steps the second down by one, wrapping 0 to 59 without changing any minute; blank or
	 * unparseable text counts as 0, as the dialog's OK button reads it.
	 */
	@Override
	public void onClick(View v) {
		int second = (int) AstroNew.ToDouble(secondInput.getText().toString());
		--second;
		int decrementedSecond = (second<0)? 59 : second;
		secondInput.setText(decrementedSecond +"");			
	}

}
