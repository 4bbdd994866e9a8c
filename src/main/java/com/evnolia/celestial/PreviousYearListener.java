/*
 * Click handler that subtracts one from the year in the year field, writes it back, and starts a
 * new PhaseTask for the month still shown and the new year.
 */
package com.evnolia.celestial;

import android.view.View;
import android.widget.TextView;

import com.evnolia.R;

class PreviousYearListener implements View.OnClickListener {
	
	final PhaseActivity phaseFragment;
	final View view;
	
	PreviousYearListener( PhaseActivity fragment, View view1)
	{
		phaseFragment = fragment;
		view = view1;
	}
	
	@Override
	public void onClick(View v) {
		int yy = Integer.parseInt(((TextView)view.findViewById(R.id.phaseyear)).getText().toString());
		yy = yy - 1;
		((TextView)view.findViewById(R.id.phaseyear)).setText(yy+"");
		String t = ((TextView)view.findViewById(R.id.phasemonth)).getText().toString();
		Integer[] monthAndYear = new Integer[2];
		monthAndYear[0] = phaseFragment.parseMonthNumber(t);
		monthAndYear[1] = yy;
		// The field is updated before the task starts, so it already shows the new year while the
		// task runs.
		phaseFragment.new PhaseTask().execute(monthAndYear);
	}

}
