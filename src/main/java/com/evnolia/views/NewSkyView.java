/*
 * Draws a polar sky chart: the outer circle is the horizon, the centre is the zenith, and rings
 * mark 30° and 60°. A star bitmap and a name are drawn for each name, altitude and azimuth triple
 * passed to setSkyData. Each draw records the drawn positions in hv. A touch near a recorded point
 * shows that object's values in a Toast and in three text lines at the top left.
 */
package com.evnolia.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import common.angle.AngleFormat;
import com.evnolia.R;

import java.util.ArrayList;

public class NewSkyView extends View {

	/**
	 * Static, so it is shared by every instance; onDraw reloads and rescales it on each pass and
	 * recycles it at the end.
	 */
	static Bitmap starBitmap;
	int viewWidth;
	private ArrayList<String> skyData = new ArrayList<String> ();
	private float scale=1;
	String textToDisplay="";
	String textToDisplay2="";
	String textToDisplay3 = "";
	ArrayList<String> hv = new ArrayList<String>();
	/**
	 * Corners of the touch highlight box; onTouchEvent replaces them with a square around each
	 * touch.
	 */
	int left=500, top=500, right=300, bottom=400;
	Context context;
	private Paint skyPaint, severeLinePaint;
	int fontSize;

	@SuppressLint("NewApi")
	public NewSkyView(Context context) {
		super(context);
		this.context = context;
		starBitmap = loadBitmap(context,R.drawable.star);
		skyPaint = new Paint();
		severeLinePaint = new Paint();
		skyPaint.setAntiAlias(true);
		skyPaint.setStrokeWidth(1f);
		skyPaint.setTextSize(20f);
		skyPaint.setStyle(Style.FILL);
		skyPaint.setColor(Color.MAGENTA);
		severeLinePaint.setColor(Color.WHITE);
		severeLinePaint.setStyle(Style.STROKE);
		setSkyData(skyData, 0, scale);
		// Names are drawn at half of this size, which is one thirtieth of the display height.
		fontSize = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight()/30;
	}

	@SuppressLint("NewApi")
	public NewSkyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		skyPaint = new Paint();
		severeLinePaint = new Paint();
		skyPaint.setAntiAlias(true);
		starBitmap = loadBitmap(context,R.drawable.star);
		skyPaint.setTextSize(20f);
		skyPaint.setStyle(Style.FILL);
		skyPaint.setColor(Color.YELLOW);
		severeLinePaint.setColor(Color.WHITE);
		severeLinePaint.setStyle(Style.STROKE);
		setSkyData(skyData, 0, scale);
		fontSize = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight()/30;
	}

	@SuppressLint("NewApi")
	public NewSkyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		starBitmap = loadBitmap(context,R.drawable.star);
		skyPaint = new Paint();
		severeLinePaint = new Paint();
		skyPaint.setAntiAlias(true);
		skyPaint.setStrokeWidth(1f);
		skyPaint.setTextSize(20f);
		skyPaint.setStyle(Style.FILL);
		skyPaint.setColor(Color.YELLOW);
		severeLinePaint.setColor(Color.WHITE);
		severeLinePaint.setStyle(Style.STROKE);
		setSkyData(skyData, 0, scale);
		fontSize = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight()/30;
	}

	/**
	 * Before Lollipop the drawable is wrapped and mutated, so drawing uses its own copy of the
	 * drawable state.
	 */
	public static Bitmap loadBitmap(Context context, int id) {
		Drawable bitmapDrawable = ContextCompat.getDrawable(context, id);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			bitmapDrawable = DrawableCompat.wrap(bitmapDrawable).mutate();
		}

		// render the drawable into a new bitmap of its intrinsic size
		Bitmap bitmap = Bitmap.createBitmap(bitmapDrawable.getIntrinsicWidth(),
				bitmapDrawable.getIntrinsicHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		bitmapDrawable.setBounds(0, 0, c.getWidth(), c.getHeight());
		bitmapDrawable.draw(c);
		return bitmap;
	}

	/**
	 * Keeps a reference to the given list, so later edits to it appear on the next draw.
	 */
	public void setSkyData(ArrayList<String> skyData, float zoom, float scale){
		this.skyData = skyData;
		this.scale = scale;
		invalidate();
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas c){
		hv.clear();
		int w = getWidth(), h = getHeight();
		int min = (w < h ? w : h);
		int r = (int) (min * 0.5);  // radius of the chart circle
		int xCenter = w/2;
		int yCenter = h/2;
		String celest="";
		viewWidth = w;
		starBitmap = loadBitmap(context,R.drawable.star);
		starBitmap = Bitmap.createScaledBitmap(starBitmap, w/40+5, w/40+5, true);
		c.drawCircle(xCenter, yCenter, r, severeLinePaint);
		c.drawText("90\u00b0", xCenter, yCenter, skyPaint);
		c.drawText("0\u00b0", xCenter+r, yCenter, skyPaint);
		c.drawText("E", xCenter+r, yCenter+30, skyPaint);
		c.drawLine(xCenter-r, yCenter, xCenter+r, yCenter, skyPaint);
		c.drawText("W", xCenter-r, yCenter, skyPaint);
		c.drawText("N", xCenter, yCenter-r+20, skyPaint);
		c.drawText("S", xCenter, yCenter+r, skyPaint);
		c.drawLine(xCenter, yCenter-r, xCenter, yCenter+r, skyPaint);

		c.drawCircle(xCenter, yCenter, r/3, severeLinePaint);
		c.drawText("60\u00b0", xCenter+r/3, yCenter, skyPaint);

		// Ring radii follow newR below: 60° gives r·30/90 = r/3 and 30° gives r·60/90 = 2r/3.
		c.drawCircle(xCenter, yCenter, 6*r/9, severeLinePaint);
		c.drawText("30\u00b0", xCenter+2*r/3, yCenter, skyPaint);
		severeLinePaint.setTextSize(fontSize/2);

		// skyData holds triples of name, altitude and azimuth
		for (int i=0; i<skyData.size()/3; i++) {
			double az = AngleFormat.parseAngle(skyData.get(3*i+2));
			double h1 = AngleFormat.parseAngle(skyData.get(3*i+1));
			double x = Math.cos(Math.toRadians(az));
			double y = Math.sin(Math.toRadians(az));
			// Zenith distance scaled to the radius: altitude 45 gives r/2, 0 the outer circle, and
			// a negative altitude lands outside it.
			double newR = r*(90.0-h1)/90.0;
			double x0 = xCenter;
			double y0 = yCenter;
			celest = skyData.get(3*i);
			// Azimuth 0 puts the point straight up and 90 to the right, matching the N and E
			// labels.
			int xPoint = (int) (x0+newR*y);
			int yPoint = (int) (y0-newR*x);
			c.drawBitmap(NewSkyView.starBitmap, xPoint, yPoint, null);
			c.drawText(celest, xPoint, yPoint, severeLinePaint);
			// hv receives the name, x and y as strings, three entries per object, in draw order.
			hv.add(celest);
			hv.add(xPoint+"");
			hv.add(yPoint+"");
		}
		skyPaint.setStyle(Style.STROKE);
		Paint p = new Paint();
		p.setColor(Color.CYAN);
		p.setStyle(Style.STROKE);
		int fontS;
		// Box text is one fortieth of the width but not below 10: w = 320 gives 10 rather than 8.
		if (w/40 < 10) fontS=10;
		else fontS=w/40;
		p.setTextSize(fontS);
		c.drawRect(left, top, right, bottom, p);
		c.drawText(textToDisplay, 0, 20, p);
		c.drawText(textToDisplay2, 0, 50, p);
		c.drawText(textToDisplay3, 0, 80, p);
		NewSkyView.starBitmap.recycle();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		String t="";

		final int action = e.getActionMasked();

		switch ( action ) {
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_DOWN:
				int x = (int) e.getX();
				int y = (int) e.getY();
				// The box half-side is viewWidth/40 + 5, equal to the star bitmap's side;
				// viewWidth stays 0 until the first draw.
				right = viewWidth/40+x+5;
				left = x-viewWidth/40-5;
				bottom = viewWidth/40+y+5;
				top = y-viewWidth/40-5;

				int hvSize = hv.size();
				for (int i=0; i<hvSize/3; i++) {
					// A hit is a touch inside the 25-pixel square right of and below a drawn
					// point, where the bitmap's corner sits; each hit overwrites the text, so the
					// last match wins.
					if (x>=Integer.parseInt(hv.get(3*i+1).trim()) && x<Integer.parseInt(hv.get(3*i+1).trim())+25 &&
							y>=Integer.parseInt(hv.get(3*i+2).trim()) && y<Integer.parseInt(hv.get(3*i+2).trim())+25) {
						t = hv.get(3*i);
						// indexOf finds the first skyData entry equal to the name, and the next
						// two entries are read as its altitude and azimuth.
						int ind = skyData.indexOf(t);
						Toast.makeText(context, t+"\nAlt:"+skyData.get(ind+1)+"\nZn: "+skyData.get(ind+2), Toast.LENGTH_LONG).show();
						textToDisplay = t;
						// Zn is rounded to whole degrees and H is cut to three decimals: 12.34567
						// gives 12.345.
						textToDisplay3 = "Zn: "+Math.round(Double.parseDouble(skyData.get(ind+2)))+"\u00b0";
						textToDisplay2 = "H:  "+Math.floor(Double.parseDouble(skyData.get(ind+1))*1000)/1000.0 + "\u00b0" ;
					}
				}

				invalidate();
				break;
		}
		// Returning false on a down event tells Android the gesture is not consumed, so its later
		// events are not delivered here.
		return false;
	}

}
