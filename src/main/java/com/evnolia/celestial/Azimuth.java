package com.evnolia.celestial;

import math.utils.MathUtils;

public class Azimuth {
	/*
	 * Returns the azimuth in degrees (rounded to 6 decimals) for the given
	 * hour angle HA, using the altitude from CalcAlt.calcalt.
	 */
	public static double azimuth(double h, double a, double HA, double L) {
		double Z;
		double degs = 0.017453292519943295; 
		Z=0;
		// Only one turn is added or removed, so HA must start between -360 and 720.
		if (HA > 360) {
			HA = HA - 360;
		}
		if (HA < 0) {
			HA = HA + 360;
		}
		double alt = CalcAlt.calcalt(h, a, HA, L) * degs;
		h = h * degs;
		Z=(Math.acos((Math.sin(L * degs) - Math.sin(h) * Math.sin(alt))/(Math.cos(alt) * Math.cos(h)))/degs);
		Z=MathUtils.RoundTo(Z, 6);
		// acos gives 0 to 180 only, so hour angles up to 180 are mirrored.
		if (HA <= 180) {
			Z = 360 - Z;
		}
		return Z;
	}

}
