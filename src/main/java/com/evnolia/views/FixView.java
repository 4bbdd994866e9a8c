package com.evnolia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.evnolia.celestial.CelestialFixFragment;

import java.util.ArrayList;

import math.utils.MathUtils;

public class FixView extends View {
	
	private Paint paint;
	private Paint north;
	private float scale=1.0f;
	private double lat=0,lon=0;
	private ArrayList<String> names;
	private ArrayList<String> znp;
	Context cxt;
	
	public FixView(Context context) {
		super(context);
		lat=CelestialFixFragment.drLatitude;
		lon=CelestialFixFragment.drLongitude;
		// znp and names share the list objects CelestialFixFragment holds at construction, so later changes
		// to those lists show on the next draw; lat and lon are copied once.
		znp=CelestialFixFragment.resultValues;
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
	protected void oLDonDraw(Canvas c)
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
		
		
		// znp holds azimuth and distance strings in pairs. An odd trailing entry is ignored, and
		// names needs one entry per pair.
		int szNP=(znp.size()/2);
		if (szNP!=0)
		{
			for (int i=0;i <szNP;i++)
			{
				double Zn=MathUtils.ToDouble(znp.get(i*2));
				double Dn=MathUtils.ToDouble(znp.get(i*2+1));
				
				if (Dn<0)
				{
					// A negative distance is drawn the opposite way: Zn 30, Dn -2 becomes Zn 210,
					// Dn 2.
					Zn=(Zn+180)%360;
					Dn=Math.abs(Dn);
				}
				String name=names.get(i);
				
				// Dn is measured in half view heights, so Dn 1 at Zn 0 reaches the top edge.
				double hl=Dn*h/2.0;
			
				int x1=cx;
				int y1=cy;
				
				int x2=(int)(cx+hl*Math.sin(((Zn*Math.PI)/180)));
				int y2=(int)(cy-hl*Math.cos(((Zn*Math.PI)/180)));
				
				c.drawLine(x1, y1, x2, y2, this.paint);
				
				c.drawText(name, x2, y2, this.north);
				
				// perpendicular through the end point
				c.drawLine(x2-(y2-cy)+(int)(scale*Math.sin(Math.PI)),
						y2+x2-cx+(int)(scale*Math.cos(2*Math.PI)),
						x2+(y2-cy)+(int)(scale*Math.sin(Math.PI)),
						y2-x2+cx+(int)(scale*Math.cos(Math.PI)), this.north);
			
			}
		}
		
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
		
		int szNP=(znp.size()/2);
		if (szNP!=0)
		{
			for (int i=0;i <szNP;i++)
			{
				double Zn=MathUtils.ToDouble(znp.get(i*2));
				double Dn=MathUtils.ToDouble(znp.get(i*2+1));
				
				if (Dn<0)
				{
					Zn=(Zn+180)%360;
					Dn=Math.abs(Dn);
				}
				String name=names.get(i);
				// The shared north paint is recoloured per line. Because %4 is tested first,
				// i=0,4,8 are green, 3 and 9 are cyan, 2,6,10 are red, and the rest are magenta.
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
				// With scale 1, Dn 2 gives Alt 120 pixels. Due north the sine is exactly zero, so
				// it takes the tiny value it has due south (and the tangent with it); the crossings
				// there and due east or west lie far off, so they are kept as floats, not ints.
				if (sin==0) { sin=Math.sin(Math.PI); tan=sin; }
				double n=Alt/sin;
				// x where the position line crosses the horizontal axis
				double xr=cx+n;

				// Every segment lies on one line at distance Alt from the centre, perpendicular to
				// Zn. yw is where it meets the right edge, yc the vertical axis, xt the top edge.
				float yw=(float)(cy+(cx-n)*tan);
				float yc=(float)(cy-Alt/cos);
				c.drawLine(w,yw,cx,yc,this.north);
				
				float xt=(float)(xr-cy/tan);
				c.drawLine(xt,0,(float)xr,cy,this.north);
				
				c.drawLine(w,yw,xt,0,this.north);
				
				c.drawLine((float)xr,cy,0,(float)(cy-tan*xr),this.north);
				c.drawLine(cx,cy,(int)(cx+sin*Alt),(int)(cy-Alt*cos),this.north);
				c.drawText(name, cx, yc-30, this.north);	
			}
		}
		
	}
	
}
