package com.evnolia.celestial;

import android.view.View;
import android.widget.TextView;

import com.evnolia.R;

class PreviousMonthListener implements View.OnClickListener {
	
	final PhaseActivity aclv;
	final View view;
	
	PreviousMonthListener( PhaseActivity aclv1, View view1)
	{
		aclv = aclv1;
		view = view1;
	}
	
	@Override
	public void onClick(View v) {
		String t = ((TextView)view.findViewById(R.id.phasemonth)).getText().toString();
		// The month field text is not set here, and the year goes unchanged to the task.
		t = aclv.previousMonth(t);
		int y = Integer.parseInt(((TextView)view.findViewById(R.id.phaseyear)).getText().toString());
		Integer[] itgr = new Integer[2];
		itgr[0] = aclv.monthIndex(t);
		itgr[1] = y;
		aclv.new PhaseTask().execute(itgr);
	}

}
