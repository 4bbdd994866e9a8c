package com.evnolia.celestial;

public class AltitudeCalc {

	/* compute the altitude of a celestial object 
	 * of known declination and hour angle A (H is not used)
	 */
	
	public static double computeAltitude(double lat, double H, double A, double D){
		
		  // Angles in degrees; asin keeps the result between -90 and 90.
		  double altitude = Math.toDegrees(Math.asin(Math.sin(Math.toRadians(lat)) 
		    *Math.sin(Math.toRadians(D))
		      + Math.cos(Math.toRadians(lat))*Math.cos(Math.toRadians(D))
		       *Math.cos((Math.toRadians(A)))));
		  return altitude;
	}
	
}
