/*
 * Converts h, L and HA from degrees to radians, returns asin(sin L·sin h + cos L·cos h·cos HA) in
 * degrees.
 */
package com.evnolia.celestial;

public class CalcAlt {
	public static double calcalt(double h, double a, double HA, double L) 
	{ 

		L=L * 0.017453292519943295; 
		h=(((h * Math.PI) / 180)); 
		return ((Math.asin(Math.sin(L)*Math.sin(h)+(Math.cos(L)*Math.cos(h)*Math.cos(HA * 0.017453292519943295)))/(Math.PI/180))); 
	} 
}
