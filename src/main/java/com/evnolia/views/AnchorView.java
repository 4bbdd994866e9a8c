/*
 * Draws a fixed 200-pixel circle centred in the view, a line up from the centre and a label. On
 * each draw it also computes the anchor-to-GPS distance from AnchorFragment's static fields
 * through AnchorService.distFrom.
 */
package com.evnolia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.evnolia.terrestrial.AnchorFragment;
import com.evnolia.terrestrial.AnchorService;

public class AnchorView extends View {
	
	Paint paint;
	Context cxt;
	
	double distance;
	public AnchorView(Context context) {
		super(context);
		cxt =  context;
		paint =  new Paint();
		
		paint.setAntiAlias(true);
		paint.setStrokeWidth(2f);
		paint.setTextSize(20);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.YELLOW);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int x =  this.getMeasuredWidth();
		int y =  this.getMeasuredHeight();
		canvas.drawCircle(x/2, y/2, 200, paint);
		canvas.drawLine(x/2, y/2,x/2, y/2-200, paint);
		canvas.drawText("AncPosn", x/2, y/2, paint);
		
		// Recomputed on every draw from the current static values, so the value follows the latest
		// fix whenever the view redraws.
		distance = AnchorService.distFrom(AnchorFragment.alat, AnchorFragment.along, AnchorFragment.glat,AnchorFragment.glong);
		distance*=5;
		canvas.drawLine(x/2, y/2, x/2, y/2+50, paint);
		
		
	}

}
