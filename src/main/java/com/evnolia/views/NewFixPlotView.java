/*
 * Draws a fix plot centred on the view: crosshair axes, the dead-reckoning position as text, and
 * one coloured position line per observation. The constructor reads CelestialFixFragment's static
 * position and lists, so they must be set before the view is built; onDraw reads results in
 * azimuth/intercept pairs.
 */
package com.evnolia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.evnolia.celestial.CelestialFixFragment;

import java.util.ArrayList;

import math.utils.MathUtils;

public class NewFixPlotView  extends View {
	
	private Paint paint;
	private Paint north;
	private float scale=1.0f;
	private double lat=0,lon=0;
	private ArrayList<String> names;
	private ArrayList<String> znp;
	Context cxt;
	
    public NewFixPlotView(Context context) {
	super(context);
	lat=CelestialFixFragment.drLatitude;
	lon=CelestialFixFragment.drLongitude;
	// names and znp share CelestialFixFragment's lists, so list changes appear on the next draw.
	this.znp=CelestialFixFragment.resultValues;
	this.cxt=context;
	this.paint=new Paint();
	this.north=new Paint();
	this.paint.setAntiAlias(true);
	this.north.setAntiAlias(true);
	this.paint.setStrokeWidth(2f);
	this.north.setStrokeWidth(2f);
	this.paint.setTextSize(20f);
	this.north.setTextSize(20f);
	this.paint.setStyle(Paint.Style.FILL);
	this.north.setStyle(Paint.Style.FILL);
	this.paint.setColor(0xffffff00);//yellow
	this.north.setColor(0xffff00ff);//magenta
	this.names=CelestialFixFragment.starNames;
    }

    protected void onDraw(Canvas c)
    {
	int w=getMeasuredWidth();
	int h=getMeasuredHeight();
	int cx=w/2;
	int cy=h/2;
	c.drawCircle(cx,cy,2f,this.paint);
	c.drawLine(0,cy,w,cy,this.paint);
	c.drawLine(cx,0,cx,h,this.paint);
	
	c.drawText(""+MathUtils.LatDMS(lat, 1),0f,cy,this.paint);
	c.drawText(""+MathUtils.LongDMS(lon, 1),cx,h,this.paint);
	
	// An odd trailing entry is ignored; names needs at least szNP entries or names.get throws.
	int szNP=(znp.size()/2);
	if (szNP!=0)
	{
		for (int i=0;i <szNP;i++)
		{
			double Zn=MathUtils.ToDouble(znp.get(i*2));
			double Dn=MathUtils.ToDouble(znp.get(i*2+1));
			
			// A negative intercept points the other way: Zn 30 with Dn -2 becomes Zn 210, Dn 2.
			if (Dn<0)
			{
				Zn=(Zn+180)%360;
				Dn=Math.abs(Dn);
			}
			String name=names.get(i);
			// Multiples of 4 get green, other multiples of 3 cyan, other even indices red, the
			// rest magenta; i=6 is cyan.
			if (i%4==0)
		    	this.north.setColor(0xff00ff00);
		    else if (i%3==0)
		    	this.north.setColor(0xff00ffff);
		    else if (i%2==0)
		    	this.north.setColor(0xffff0000);
		    else
		    	this.north.setColor(0xffff00ff);
			//from center of screen
			double Alt=Dn*scale*60;
			double tan=Math.tan(Math.toRadians(Zn));
			double sin=Math.sin(Math.toRadians(Zn));
			double cos=Math.cos(Math.toRadians(Zn));
			// n is the x offset from centre where the line at right angles to the azimuth, Alt
			// out, meets the horizontal axis: Zn 30 with Alt 120 gives n 240.
			double n=Alt/sin;
			// x where the position line crosses the horizontal axis
			double xr=cx+n;

			// The line has slope tan, so at x=w it lies (w-xr)*tan from cy, and at x=cx it lies
			// Alt/cos above cy.
			int yw=(int)(cy+(cx-n)*tan);
			int yc=(int)(cy-Alt/cos);
			c.drawLine(w,yw,cx,yc,this.north);
			
			int xt=(int)(xr-cy/tan);
			c.drawLine(xt,0,(int)xr,cy,this.north);
			
			c.drawLine(w,yw,xt,0,this.north);
			c.drawLine((int)xr,cy,0,(int)(cy-tan*xr),this.north);
			c.drawLine(cx,cy,(int)(cx+sin*Alt),(int)(cy-Alt*cos),this.north);
			c.drawText(name, cx, yc-30, this.north);	
			
		}
	}
	
    }

}
