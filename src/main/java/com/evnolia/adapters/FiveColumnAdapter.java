/*
 * Supplies list rows of five text cells, filled from the getColumn1 to getColumn5 accessors of
 * each AlmanacRow. getView reuses or inflates the row layout and reads the display width. It gives
 * every cell the same share of that width and clears each cell's padding before setting the text.
 * The column count and list are fixed at construction, and the list is used in place.
 */
package com.evnolia.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnolia.R;

import java.util.ArrayList;

/*
 * Adapter class for arraylists with 5 columns; each column gets the screen width
 * divided by the given column count
 * 
 */
public class FiveColumnAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<AlmanacRow> items;
	/**
	 * The divisor for cell width. A value of zero makes the integer division in getView throw
	 * ArithmeticException.
	 */
	private int columns = 1;
	
    public FiveColumnAdapter(Context context, ArrayList<AlmanacRow> items, int columns) {
        this.context = context;
        this.items = items;
        this.columns = columns;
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
        // Ids are positions, not stable keys.
        return position;
    }

    @SuppressLint("NewApi")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        
        // Rows are inflated only when no recycled view is given, and without a parent.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.fivelist_item, null);
        }

        int width;
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// This uses the deprecated width getter on every API level, with no branch for newer ones.
		width = wm.getDefaultDisplay().getWidth();

		TextView s1 = (TextView) view.findViewById(R.id.s1);
		TextView s2 = (TextView) view.findViewById(R.id.s2);
		TextView s3 = (TextView) view.findViewById(R.id.s3);
		TextView s4 = (TextView) view.findViewById(R.id.s4);
		TextView s5 = (TextView) view.findViewById(R.id.s5);

		// For example, 1080 pixels over 5 columns gives 216 pixels per cell. A smaller count than
		// 5 gives cells that together overflow the screen.
		width = width/columns;
		s1.setWidth(width);
		s2.setWidth(width);
		s3.setWidth(width);
		s4.setWidth(width);
		s5.setWidth(width);
		
		// Padding is zeroed so that it does not reduce the space the text gets inside the width
		// set above.
		s1.setPadding(0, 0, 0, 0);
		s2.setPadding(0, 0, 0, 0);
		s3.setPadding(0, 0, 0, 0);
		s4.setPadding(0, 0, 0, 0);
		s5.setPadding(0, 0, 0, 0);
		
		
		// Set the text string in each column in a row
		s1.setText((items.get(position)).getColumn1());
		s2.setText((items.get(position)).getColumn2());
		s3.setText((items.get(position)).getColumn3());
		s4.setText((items.get(position)).getColumn4());
		s5.setText((items.get(position)).getColumn5());

        return view;
    }

}
