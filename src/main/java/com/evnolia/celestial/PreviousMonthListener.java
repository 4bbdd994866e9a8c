/*
 * Click handler for the previous-month button: it gets the month name before the shown one from
 * the PhaseActivity, subtracts a year when that name is December, and starts a new PhaseTask with
 * that month's number and year.
 */
package com.evnolia.celestial;

import android.view.View;
import android.widget.TextView;

import com.evnolia.R;

class PreviousMonthListener implements View.OnClickListener {
	
	final PhaseActivity phaseFragment;
	final View view;
	
	PreviousMonthListener( PhaseActivity fragment, View view1)
	{
		phaseFragment = fragment;
		view = view1;
	}
	
	@Override
	public void onClick(View v) {
		String t = ((TextView)view.findViewById(R.id.phasemonth)).getText().toString();
		t = phaseFragment.previousMonthName(t);
		int y = Integer.parseInt(((TextView)view.findViewById(R.id.phaseyear)).getText().toString());
		// January back to December moves back one year.
		if (t.equals("December")) {
			y = y - 1;
			((TextView)view.findViewById(R.id.phaseyear)).setText(y+"");
		}
		// Element 0 is the month number and element 1 the year.
		Integer[] monthAndYear = new Integer[2];
		monthAndYear[0] = phaseFragment.parseMonthNumber(t);
		monthAndYear[1] = y;
		phaseFragment.new PhaseTask().execute(monthAndYear);
	}

}
