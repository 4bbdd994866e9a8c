package com.evnolia.celestial;

import android.view.View;
import android.widget.TextView;

import com.evnolia.R;

class NextMonthListener implements View.OnClickListener {
	
	final PhaseActivity aclv;
	final View view;
	
	NextMonthListener( PhaseActivity aclv1, View view1)
	{
		aclv = aclv1;
		view = view1;
	}
	
	@Override
	public void onClick(View v) {
		String t = ((TextView)view.findViewById(R.id.phasemonth)).getText().toString();
		t = aclv.nextMonthName(t);
		int y = Integer.parseInt(((TextView)view.findViewById(R.id.phaseyear)).getText().toString());
		// December to January moves on one year.
		if (t.equals("January")) {
			y = y + 1;
			((TextView)view.findViewById(R.id.phaseyear)).setText(y+"");
		}
		Integer[] itgr = new Integer[2];
		itgr[0] = aclv.parseMonthNumber(t);
		itgr[1] = y;
		aclv.new PhaseTask().execute(itgr);
	}

}
