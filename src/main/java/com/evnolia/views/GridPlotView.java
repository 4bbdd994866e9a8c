/*
 * Draws lines for each azimuth and altitude pair in CelestialFixFragment's static lists around
 * crossed axes, which are labelled with that fragment's latitude and longitude. The constructor
 * and the field initializer read those static fields once. Later reassignments of those fields are
 * therefore not seen, but entries added to the same list objects are. onDraw walks the pairs,
 * colouring each set of lines and labelling it with the matching star name.
 */
package com.evnolia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.view.View;

import common.angle.AngleFormat;
import com.evnolia.celestial.CelestialFixFragment;

import java.util.ArrayList;

public class GridPlotView extends View {
	Context context;
	private Paint	axisPaint, curvePaint;
	private double longitudeValue=0;
	private float scaleFactor=1;
	private double latitudeValue = CelestialFixFragment.drLatitude;
	private ArrayList<String> angles;
	private ArrayList<String> labels;
	public GridPlotView(Context context) {

		super(context);
		longitudeValue = CelestialFixFragment.drLongitude;
		angles = CelestialFixFragment.resultValues ;
		this.context = context;
		axisPaint = new Paint();
		curvePaint = new Paint();
		axisPaint.setAntiAlias(true);
		curvePaint.setAntiAlias(true);
		axisPaint.setStrokeWidth(2f);
		curvePaint.setStrokeWidth(2f);
		axisPaint.setTextSize(20f);
		curvePaint.setTextSize(20f);
		axisPaint.setStyle(Style.FILL);
		curvePaint.setStyle(Style.FILL);
		axisPaint.setColor(Color.YELLOW);
		curvePaint.setColor(Color.MAGENTA);
		labels = CelestialFixFragment.starNames;
	}
	 
	@Override
	protected void onDraw(Canvas canvas) {
		int width = getMeasuredWidth();
	    int height = getMeasuredHeight();
	    int xCenter = width/2;
	    int yCenter = height/2;
	    canvas.drawCircle(xCenter, yCenter, 2f, axisPaint);
	    canvas.drawLine(0, 0+yCenter, width, yCenter, axisPaint);
	    canvas.drawLine(xCenter, 0, xCenter, height, axisPaint);
	    canvas.drawText(""+AngleFormat.formatLatitude(latitudeValue,1), 0, yCenter, axisPaint);
	    canvas.drawText(""+AngleFormat.formatLongitude(longitudeValue,1), 0+xCenter, height, axisPaint);
	    // angles holds pairs of azimuth and altitude
	    int numAngles = angles.size()/2;
	    if (numAngles!=0) {
	    	
	    	for (int j=0; j<numAngles; j++) {
		    	double az = AngleFormat.parseAngle(angles.get(2*j));
		    	double alt = AngleFormat.parseAngle(angles.get(2*j+1));
		    	// A negative altitude is drawn as its absolute value on the opposite azimuth: az
		    	// 30, alt −5 becomes az 210, alt 5.
		    	if (alt<0) {
		    		az = (az+180)%360;
		    		alt = Math.abs(alt);
		    	}
		    	// labels must hold at least as many names as there are pairs.
		    	String l = labels.get(j);
		    	// Colours by index: j = 0..6 gives green, magenta, red, cyan, green, magenta,
		    	// cyan, because 4 is tested before 3 and 2.
		    	if (j%4==0) curvePaint.setColor(Color.GREEN);
		    	else if (j%3==0) curvePaint.setColor(Color.CYAN);
		    	else if (j%2==0) curvePaint.setColor(Color.RED);
		    	else curvePaint.setColor(Color.MAGENTA);
		    	// Length is 60 pixels per degree of altitude at scaleFactor 1, so 2° becomes 120
		    	// px.
		    	double p = alt*scaleFactor*60;
		    	double tanAz = Math.tan(Math.toRadians(az));
		    	double sinAz = Math.sin(Math.toRadians(az));
		    	double cosAz = Math.cos(Math.toRadians(az));
		    	double y0 = yCenter;
		    	double x1 = xCenter;
		    	double x2 = x1+p/sinAz;
		    	float alt_x, alt_y0, alt_x1, alt_y1, sun_x, sun_y;
		    	alt_y0 = (int) (y0+(x1-p/sinAz)*tanAz);
		    	alt_y1 = (int) (y0-p/cosAz);
				canvas.drawLine(width, alt_y0, xCenter, alt_y1, curvePaint);
				
				alt_x = (int) (x2-y0/tanAz);
				alt_x1 = (int) x2;
				canvas.drawLine(alt_x, 0, alt_x1, yCenter, curvePaint);
				
				canvas.drawLine(width, alt_y0, alt_x, 0, curvePaint);
				
				canvas.drawLine(alt_x1, yCenter, 0, (int) (y0-tanAz*x2), curvePaint);
				
				// The final segment runs p pixels from the centre toward the azimuth, with 0°
				// straight up and 90° to the right.
				sun_x = (int) (x1+p*sinAz);
	    		sun_y = (int) (y0-p*cosAz);
	    		canvas.drawLine(xCenter, yCenter, sun_x, sun_y, curvePaint);
	    		canvas.drawText(l, xCenter, alt_y1-30, curvePaint);
		    }
	    }
	}

}
