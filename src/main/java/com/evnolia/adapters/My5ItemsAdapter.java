/*
 * Backs a list with one row per AlmanacRow, reusing a fivelist_item row when one is passed in.
 * getView reads the default display width and divides it by the count given to the constructor. It
 * gives that width to all five text cells, with their padding removed, and sets each cell from the
 * matching getColumn method of the entry at that position.
 */
package com.evnolia.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnolia.R;

import java.util.ArrayList;

/**
 * Fills five text cells per row from a AlmanacRow entry, each given an equal share of the screen
 * width.
 */
public class My5ItemsAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<AlmanacRow> listItems;
	/**
	 * Divisor for the screen width; the default 1 is always replaced by the constructor argument.
	 * A value of 0 makes getView throw ArithmeticException.
	 */
	private int number = 1;

	public My5ItemsAdapter(Context c, ArrayList<AlmanacRow> li, int n) {
		this.context = c;
		listItems = li;
		number = n;
	}

	public int getCount() {
		return listItems.size();
	}

	public Object getItem(int position) {
		return listItems.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v;

		// If this is a new View, inflate the view with the ListView_Item
		// resource
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.fivelist_item, null);
		} else
			v = convertView;
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width;
		// Only the width is needed here; API 13 and later use getSize, older levels use getWidth.
		if (android.os.Build.VERSION.SDK_INT >= 13) {
			Point size = new Point();
			display.getSize(size);
			width = size.x;
		} else {
			width = display.getWidth();
		}
		TextView tv1 = (TextView) v.findViewById(R.id.s1);
		TextView tv2 = (TextView) v.findViewById(R.id.s2);
		TextView tv3 = (TextView) v.findViewById(R.id.s3);
		TextView tv4 = (TextView) v.findViewById(R.id.s4);
		TextView tv5 = (TextView) v.findViewById(R.id.s5);
		// With n = 5 on a 1080 px screen each cell gets 216 px. The divisor is not tied to the
		// five cells, so n = 4 would give 270 px each.
		width = width / number;
		tv1.setWidth(width);
		tv2.setWidth(width);
		tv3.setWidth(width);
		tv4.setWidth(width);
		tv5.setWidth(width);
		// Padding is zeroed so that each cell's whole assigned width is left for its text.
		tv1.setPadding(0, 0, 0, 0);
		tv2.setPadding(0, 0, 0, 0);
		tv3.setPadding(0, 0, 0, 0);
		tv4.setPadding(0, 0, 0, 0);
		tv5.setPadding(0, 0, 0, 0);
		// Every cell is rewritten on each call, so a recycled row shows only this position's
		// values.
		tv1.setText(listItems.get(position).getColumn1());
		tv2.setText(listItems.get(position).getColumn2());
		tv3.setText(listItems.get(position).getColumn3());
		tv4.setText(listItems.get(position).getColumn4());
		tv5.setText(listItems.get(position).getColumn5());
		return v;
	}

}
