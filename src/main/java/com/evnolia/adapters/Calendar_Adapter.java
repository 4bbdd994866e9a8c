/*
 * Backs a list with one row per CalendarItem: getCount, getItem and getItemId index straight into
 * the list given to the constructor. getView inflates a calendar_items row or reuses the one
 * passed in, and measures the default display on every call. It caps seven images and sets
 * fourteen text cells to sizes taken from that measurement. It then fills them from the item at
 * that position. Because nothing is cached, a rotated screen gives new sizes for the next row
 * built.
 */
package com.evnolia.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnolia.R;
import com.evnolia.celestial.CalendarItem;

import java.util.ArrayList;

/**
 * Each CalendarItem entry fills one row of fourteen text cells and seven images, all sized from
 * the screen dimensions.
 */
public class Calendar_Adapter extends BaseAdapter {

	/**
	 * Used on each getView call for the inflater service, the window service and the current
	 * orientation.
	 */
	private Context context;
	/**
	 * Kept as passed, so getCount follows the list's current size, and position must stay below
	 * calItems.size() in getItem and getView.
	 */
	private ArrayList<CalendarItem> calItems;

	public Calendar_Adapter(Context c, ArrayList<CalendarItem> cl) {
		this.context = c;
		calItems = cl;
	}

	public int getCount() {
		return calItems.size();
	}

	public Object getItem(int position) {
		return calItems.get(position);
	}

	/**
	 * The id is just the position, so an entry's id changes if items are inserted or removed
	 * before it.
	 */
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
			v = inflater.inflate(R.layout.calendar_items, null);
		} else
			v = convertView;
		// Screen size is read fresh for every row. API 13 and later use getSize; older levels use
		// the getWidth and getHeight calls.
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width, height;
		if (android.os.Build.VERSION.SDK_INT >= 13) {
			Point size = new Point();
			display.getSize(size);
			width = size.x;
			height = size.y;
		} else {
			width = display.getWidth();
			height = display.getHeight();
		}
		TextView tv1 = (TextView) v.findViewById(R.id.s1);
		TextView tv2 = (TextView) v.findViewById(R.id.s2);
		TextView tv3 = (TextView) v.findViewById(R.id.s3);
		TextView tv4 = (TextView) v.findViewById(R.id.s4);
		TextView tv5 = (TextView) v.findViewById(R.id.s5);
		TextView tv6 = (TextView) v.findViewById(R.id.s6);
		TextView tv7 = (TextView) v.findViewById(R.id.s7);
		TextView tv8 = (TextView) v.findViewById(R.id.s8);
		TextView tv9 = (TextView) v.findViewById(R.id.s9);
		TextView tv10 = (TextView) v.findViewById(R.id.s10);
		TextView tv11 = (TextView) v.findViewById(R.id.s11);
		TextView tv12 = (TextView) v.findViewById(R.id.s12);
		TextView tv13 = (TextView) v.findViewById(R.id.s13);
		TextView tv14 = (TextView) v.findViewById(R.id.s14);
		ImageView im1 = (ImageView) v.findViewById(R.id.v1);
		ImageView im2 = (ImageView) v.findViewById(R.id.v2);
		ImageView im3 = (ImageView) v.findViewById(R.id.v3);
		ImageView im4 = (ImageView) v.findViewById(R.id.v4);
		ImageView im5 = (ImageView) v.findViewById(R.id.v5);
		ImageView im6 = (ImageView) v.findViewById(R.id.v6);
		ImageView im7 = (ImageView) v.findViewById(R.id.v7);
		// In portrait the images are capped at a twelfth of the screen width, and their height is
		// left uncapped; for example, a screen 1080 px wide gives 90 px.
		int imgsize = width / 12;
		// In landscape the cap comes from the height instead, and it is applied to both height and
		// width below; for example, 1920x1080 gives 1080 / 12 = 90 px.
		if ((context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
			imgsize = height / 12;
			im1.setMaxHeight(imgsize);
			im2.setMaxHeight(imgsize);
			im3.setMaxHeight(imgsize);
			im4.setMaxHeight(imgsize);
			im5.setMaxHeight(imgsize);
			im6.setMaxHeight(imgsize);
			im7.setMaxHeight(imgsize);
		}
		im1.setMaxWidth(imgsize);
		im2.setMaxWidth(imgsize);
		im3.setMaxWidth(imgsize);
		im4.setMaxWidth(imgsize);
		im5.setMaxWidth(imgsize);
		im6.setMaxWidth(imgsize);
		im7.setMaxWidth(imgsize);

		// Each text cell gets a tenth of the full screen width, whatever the orientation; for
		// example, 1080 px gives 108 px and 1920 px gives 192 px.
		width = width / 10;
		tv1.setWidth(width);
		tv2.setWidth(width);
		tv3.setWidth(width);
		tv4.setWidth(width);
		tv5.setWidth(width);
		tv6.setWidth(width);
		tv7.setWidth(width);
		tv8.setWidth(width);
		tv9.setWidth(width);
		tv10.setWidth(width);
		tv11.setWidth(width);
		tv12.setWidth(width);
		tv13.setWidth(width);
		tv14.setWidth(width);
		// Every cell is rewritten on each call, so a recycled row never shows the previous
		// position's values. getColumnText takes indices from 1.
		tv1.setText(calItems.get(position).getColumnText(1));
		tv2.setText(calItems.get(position).getColumnText(2));
		tv3.setText(calItems.get(position).getColumnText(3));
		tv4.setText(calItems.get(position).getColumnText(4));
		tv5.setText(calItems.get(position).getColumnText(5));
		tv6.setText(calItems.get(position).getColumnText(6));
		tv7.setText(calItems.get(position).getColumnText(7));
		tv8.setText(calItems.get(position).getColumnText(8));
		tv9.setText(calItems.get(position).getColumnText(9));
		tv10.setText(calItems.get(position).getColumnText(10));
		tv11.setText(calItems.get(position).getColumnText(11));
		tv12.setText(calItems.get(position).getColumnText(12));
		tv13.setText(calItems.get(position).getColumnText(13));
		tv14.setText(calItems.get(position).getColumnText(14));
		// getImageResource takes indices 1 to 7 and its result is used as a drawable resource id.
		im1.setImageResource(calItems.get(position).getImageResource(1));
		im2.setImageResource(calItems.get(position).getImageResource(2));
		im3.setImageResource(calItems.get(position).getImageResource(3));
		im4.setImageResource(calItems.get(position).getImageResource(4));
		im5.setImageResource(calItems.get(position).getImageResource(5));
		im6.setImageResource(calItems.get(position).getImageResource(6));
		im7.setImageResource(calItems.get(position).getImageResource(7));
		
		// The returned view is the recycled one when convertView was given, so the caller gets
		// back the same object with all cells overwritten.
		return v;
	}

}
