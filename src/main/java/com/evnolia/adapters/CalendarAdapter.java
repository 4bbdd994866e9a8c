/*
 * Builds one calendar row for a list from a CalendarItem, with fourteen text cells and seven image
 * cells. Each cell is sized from the current screen size. For each position, getView reuses or
 * inflates the row layout and measures the display. It then sets the image and text widths and
 * fills each cell from the item's numbered column text and image resource. The list passed in is
 * held, not copied, so later changes to it are seen on the next redraw.
 */
package com.evnolia.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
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

public class CalendarAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<CalendarItem> items;
	
   
    public CalendarAdapter(Context context, ArrayList<CalendarItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids change if the list is reordered.
        return position;
    }

    @SuppressLint("NewApi")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        
        // A recycled row is reused. Only a missing one is inflated, with no parent, so layout
        // parameters come from later measurement.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.calendar_items, null);
        }

        int width, height;
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Point size = new Point();
		// Display.getSize exists from API 13. Older devices read the deprecated width and height
		// getters instead.
		if (Build.VERSION.SDK_INT >= 13)
		{
			wm.getDefaultDisplay().getSize(size);
			width = size.x;
			height = size.y;
			
		}
		else
		{
			Display display = wm.getDefaultDisplay(); 
			width = display.getWidth();
			height = display.getHeight();
		}

		TextView s1 = (TextView) view.findViewById(R.id.s1);
		TextView s2 = (TextView) view.findViewById(R.id.s2);
		TextView s3 = (TextView) view.findViewById(R.id.s3);
		TextView s4 = (TextView) view.findViewById(R.id.s4);
		TextView s5 = (TextView) view.findViewById(R.id.s5);
		TextView s6 = (TextView) view.findViewById(R.id.s6);
		TextView s7 = (TextView) view.findViewById(R.id.s7);
		TextView s8 = (TextView) view.findViewById(R.id.s8);
		TextView s9 = (TextView) view.findViewById(R.id.s9);
		TextView s10 = (TextView)view.findViewById(R.id.s10);
		TextView s11 = (TextView)view.findViewById(R.id.s11);
		TextView s12 = (TextView)view.findViewById(R.id.s12);
		TextView s13 = (TextView)view.findViewById(R.id.s13);
		TextView s14 = (TextView)view.findViewById(R.id.s14);
		
		ImageView v1 = (ImageView) view.findViewById(R.id.v1);
		ImageView v2 = (ImageView) view.findViewById(R.id.v2);
		ImageView v3 = (ImageView) view.findViewById(R.id.v3);
		ImageView v4 = (ImageView) view.findViewById(R.id.v4);
		ImageView v5 = (ImageView) view.findViewById(R.id.v5);
		ImageView v6 = (ImageView) view.findViewById(R.id.v6);
		ImageView v7 = (ImageView) view.findViewById(R.id.v7);

		// Images take a twelfth of the screen width. For example, at 1080 pixels wide each image
		// is at most 90 pixels wide.
		int imgWidth = width/12;
		boolean isLandscape = (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)?true:false;
		
		// In landscape the twelfth is taken from the height, and it caps the image height as well
		// as the width.
		if(isLandscape)
		{
			imgWidth = height/12;
			v1.setMaxHeight(imgWidth);
			v2.setMaxHeight(imgWidth);
			v3.setMaxHeight(imgWidth);
			v4.setMaxHeight(imgWidth);
			v5.setMaxHeight(imgWidth);
			v6.setMaxHeight(imgWidth);
			v7.setMaxHeight(imgWidth);
		}
		v1.setMaxWidth(imgWidth);
		v2.setMaxWidth(imgWidth);
		v3.setMaxWidth(imgWidth);
		v4.setMaxWidth(imgWidth);
		v5.setMaxWidth(imgWidth);
		v6.setMaxWidth(imgWidth);
		v7.setMaxWidth(imgWidth);
		
		// Text cells take a tenth of the width, which is 108 pixels at 1080. Fourteen of them can
		// therefore be wider than the screen.
		width = width/10;
		s1.setWidth(width);
		s2.setWidth(width);
		s3.setWidth(width);
		s4.setWidth(width);
		s5.setWidth(width);
		s6.setWidth(width);
		s7.setWidth(width);
		s8.setWidth(width);
		s9.setWidth(width);
		s10.setWidth(width);
		s11.setWidth(width);
		s12.setWidth(width);
		s13.setWidth(width);
		s14.setWidth(width);
		
		
		// Set the text string in each column in a row
		s1.setText((items.get(position)).getColumnText(1));
		s2.setText((items.get(position)).getColumnText(2));
		s3.setText((items.get(position)).getColumnText(3));
		s4.setText((items.get(position)).getColumnText(4));
		s5.setText((items.get(position)).getColumnText(5));
		s6.setText((items.get(position)).getColumnText(6));
		s7.setText((items.get(position)).getColumnText(7));
		s8.setText((items.get(position)).getColumnText(8));
		s9.setText((items.get(position)).getColumnText(9));
		s10.setText((items.get(position)).getColumnText(10));
		s11.setText((items.get(position)).getColumnText(11));
		s12.setText((items.get(position)).getColumnText(12));
		s13.setText((items.get(position)).getColumnText(13));
		s14.setText((items.get(position)).getColumnText(14));
		
		v1.setImageResource((items.get(position)).getImageResource(1));
		v2.setImageResource((items.get(position)).getImageResource(2));
		v3.setImageResource((items.get(position)).getImageResource(3));
		v4.setImageResource((items.get(position)).getImageResource(4));
		v5.setImageResource((items.get(position)).getImageResource(5));
		v6.setImageResource((items.get(position)).getImageResource(6));
		v7.setImageResource((items.get(position)).getImageResource(7));

        return view;
    }

}
