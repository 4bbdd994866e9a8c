package com.evnolia.celestial;

import common.angle.AngleFormat;

public class AzimuthCalc {
	
	
	/* compute the azimuth of a celestial object 
	 * of known declination and hour angle, from the observer's latitude
	 */
	
	public static double computeAzimuth(double lat, double H,double A,double D)
	{
		// One wrap only: 370 becomes 10 and -30 becomes 330.
		if(A>360) A = A-360.0;
		if(A<0) A = A+360.0;
		
		double alt = Math.toRadians(AltitudeCalc.computeAltitude(lat, H, A, D));
		double azimuth = AngleFormat.roundTo(Math.toDegrees((Math.acos((Math.sin(Math.toRadians(D)) 
				-Math.sin(Math.toRadians(lat))*Math.sin(alt))/(Math.cos(alt)
		*Math.cos(Math.toRadians(lat))))))  , 6 );
		// acos yields 0..180, so hour angles up to 180 take the mirrored value.
		if(A<=180) return 360.0 - azimuth;
		else return azimuth;
	}
	
}
