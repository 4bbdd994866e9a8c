package com.evnolia.celestial;

import android.view.View;
import android.widget.EditText;

class MinuteDecrementListener2 implements View.OnClickListener {

	final SetUtcClickListener owner;
	final EditText minuteInput;
	
	MinuteDecrementListener2(SetUtcClickListener owner, EditText minuteInput )
	{
		this.owner = owner;
		this.minuteInput = minuteInput;
	}
	
	/**
	 * Steps the minute down by one, wrapping 0 to 59 without changing any hour; blank or
	 * unparseable text counts as 0, as the dialog's OK button reads it.
	 */
	@Override
	public void onClick(View v) {
		int minuteArgument = (int) AstroNew.ToDouble(minuteInput.getText().toString());
		--minuteArgument;
		int decrementedMinuteArgument = (minuteArgument<0)? 59 : minuteArgument;
		minuteInput.setText(decrementedMinuteArgument +"");			
	}

}
