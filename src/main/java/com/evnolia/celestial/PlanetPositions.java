/*
 * Computes apparent equatorial coordinates of Venus, Mars, Jupiter or the Sun picked in a Spinner,
 * and of the Sun alone, from heliocentric ephemeris values. planetPosition subtracts the Earth's
 * heliocentric vector from the body's and looks the body up again at a light-time-shifted time. It
 * then applies aberration, an FK5 adjustment and nutation before transformCoordinates yields
 * equatorial angles. The time argument enters every polynomial directly as Julian centuries. The
 * protected static fields are not final, and the trigonometric helpers read degToRad.
 */
package com.evnolia.celestial;

import android.widget.Spinner;

public class PlanetPositions {

	protected static double	degToRad = Math.PI/180.0;
	protected static double	Aberration = 20.49552;
	protected static double	PI2 = 2.0*Math.PI;
	protected static double Rad2Deg2 = 360.0/PI2;
	protected static double	Obliquity=23.43929027777778;
	
	
	
	static double cosDegrees(double value)
	{
		double radians = degToRad * value;
		return (Math.cos(radians));
	}
	
	static double sinDegrees(double value)
	{
		double radians = degToRad * value;
		return ((Math.sin(radians))); // Math.sin needs a radian argument
	}
	// Converts ecliptic coordinates (alpha = latitude, delta = longitude, ep = obliquity, all in degrees)
	// to equatorial ones: OM == 1 gives 360 minus the right ascension, otherwise the declination
	
	
	static double transformCoordinates(double alpha, double delta,
		      double ep,int OM)
		    {
			// atan2 takes the quadrant from the signs of both terms, giving an angle in (-180,
			// 180] after the division below; tanDegrees(alpha) grows without bound as the latitude
			// nears ±90.
			double alpha2=Math.atan2((sineDegrees(delta)*cosineDegrees(ep)-tanDegrees(alpha)*sineDegrees(ep)),cosineDegrees(delta));
		        alpha2/=degToRad;
			
			// wrap into (0, 360]
			
			if(!(alpha2>0))
			{
			alpha2=alpha2 + 360;
			}

			
			double delta2=Math.asin(Math.sin(degToRad*alpha)*Math.cos(degToRad*ep)+(Math.cos(alpha*degToRad)*Math.sin(degToRad*ep)*Math.sin(degToRad*delta)));

			
			// Example: an atan2 result of -90 becomes 270 above, so OM 1 returns 90; an exact 0
			// becomes 360 and OM 1 returns 0.
			if(OM==1){
				
			return (360.0  - alpha2);
			}
			
			
			return delta2/degToRad;
			
		    }
	
	
	private static double cosineDegrees(double i) {
		return Math.cos(degToRad * i);
	}
	private static double sineDegrees(double i) {
		return Math.sin(degToRad * i);
	}
	private static double tanDegrees(double i) {
		return Math.tan(degToRad * i);
	}	

	
	
	
	// NORMALIZE ANGLE IN DEGREES
	static double wrapDegrees(double ang)
	    {
	      double res, normAngle;
	      res = ang/360.0;
	      // Takes the fractional part of the turn count times 360, so results lie in [0, 360): -30
	      // gives res -0.0833, floor -1 and 330, while 725 gives 5.
	      normAngle = 360*(res - Math.floor(res));
	      return normAngle;
	    }
	  
	
	static double truncateDecimals(double value, int dd)
	{
		double  result, power;
		
		  //  Separate the places to be kept from rest of decimals
			  power = Math.pow(10.0, dd);
		          // floor rounds toward negative infinity, so negative values move away from zero:
		          // -1.23456 with dd 2 gives -1.24, while 1.23456 gives 1.23.
		          result = Math.floor(value * power) / power;
		  return result;
	}
	  	
	/**
	 * When cv is 1, returns the OM 1 result of transformCoordinates (360 minus right ascension),
	 * and for any other cv returns the declination, truncated to 6 places either way. Any selected
	 * name other than Venus, Mars or Jupiter, compared ignoring case, falls through to
	 * SunEphemeris.
	 */
	static double planetPosition(double jd,int cv,Spinner sp) {
		// Code to Compute the apparent Right Ascension and Declination of the Planets
		
		double L00,B00,R00,X,Y,Z,dJ,earthLon,earthR,earthLat;
		double X0,Y0;
		   
		  // Both ephemeris chains below repeat the same name tests, so a new body must be added to
		  // both.
		  String name_planet = sp.getSelectedItem().toString();
		  if(name_planet.equalsIgnoreCase("Venus")){
		  
		  // L00 enters the rectangular formulas as the latitude angle and B00 as the longitude,
		  // matching the calls that fill them.
		  L00 = VenusEphemeris.heliocentricLatitude(jd);
		  B00 = VenusEphemeris.heliocentricLongitude(jd);
		  R00 = VenusEphemeris.radiusVector(jd);
		  }
		  
		  else if(name_planet.equalsIgnoreCase("Mars")){
				  
		  L00 = MarsEphemeris.heliocentricLatitude(jd);
		  B00 = MarsEphemeris.heliocentricLongitude(jd);
		  R00 = MarsEphemeris.radiusVector(jd);
		  }
		  else if(name_planet.equalsIgnoreCase("Jupiter")){
		  
		  L00 = JupiterEphemeris.heliocentricLatitude(jd);
		  B00 = JupiterEphemeris.heliocentricLongitude(jd);
		  R00 = JupiterEphemeris.radiusVector(jd);
		  }
		  else
		  {
			  L00 = SunEphemeris.heliocentricLatitude(jd);
			  B00 = SunEphemeris.heliocentricLongitude(jd);
			  R00 = SunEphemeris.radiusVector(jd);
		  }
		  
		  // heliocentric position of the Earth
		  earthR = SolarPosition.radiusVector(jd);
		  earthLon = SolarPosition.heliocentricLongitude(jd);
		  earthLat = SolarPosition.heliocentricLatitude(jd);
		
		  // geocentric rectangular coordinates
		  X0 = (R00*cosineDegrees(L00)*cosineDegrees(B00));
		  X = X0 - (earthR*cosineDegrees(earthLat)*cosineDegrees(earthLon));
		  Y0 = (R00*cosineDegrees(L00)*sineDegrees(B00));
		  Y = Y0 - (earthR*cosineDegrees(earthLat)*sineDegrees(earthLon));
		  Z = (R00*sineDegrees(L00)) - (earthR*sineDegrees(earthLat));
		  
		  // light-time correction
		  dJ = truncateDecimals(jd - Math.sqrt((X*X)+(Y*Y)+(Z*Z))*0.0057755183/36525,10);
		  
		  // The second lookup at dJ moves the body back by the light time, while the Earth values
		  // stay at jd.
		  if(name_planet.equalsIgnoreCase("Venus")){
			  
			  L00 = VenusEphemeris.heliocentricLatitude(dJ);
			  B00 = VenusEphemeris.heliocentricLongitude(dJ);
			  R00 = VenusEphemeris.radiusVector(dJ);
			  }
			  
			  else if(name_planet.equalsIgnoreCase("Mars")){
					  
			  L00 = MarsEphemeris.heliocentricLatitude(dJ);
			  B00 = MarsEphemeris.heliocentricLongitude(dJ);
			  R00 = MarsEphemeris.radiusVector(dJ);
			  }
			  else if(name_planet.equalsIgnoreCase("Jupiter")){
			  
			  L00 = JupiterEphemeris.heliocentricLatitude(dJ);
			  B00 = JupiterEphemeris.heliocentricLongitude(dJ);
			  R00 = JupiterEphemeris.radiusVector(dJ);
			  }
			  else
			  {
				  L00 = SunEphemeris.heliocentricLatitude(dJ);
				  B00 = SunEphemeris.heliocentricLongitude(dJ);
				  R00 = SunEphemeris.radiusVector(dJ);
			  }
		  
		  X = truncateDecimals(R00*cosineDegrees(L00)*cosineDegrees(B00) - earthR*cosineDegrees(earthLat)*cosineDegrees(earthLon),6);
		  Y = truncateDecimals(R00*cosineDegrees(L00)*sineDegrees(B00) - earthR*cosineDegrees(earthLat)*sineDegrees(earthLon),6);
		  Z = truncateDecimals((R00*sineDegrees(L00)) - (earthR*sineDegrees(earthLat)),6);
		  double XY = (X*X)+(Y*Y);
		  
		  // dJ is recomputed from the truncated vector without another body lookup. This value
		  // feeds trueObliquity, the eccentricity and the perihelion below, while nutation uses
		  // jd.
		  dJ= truncateDecimals(jd - Math.sqrt((Z*Z)+XY)*0.0057755183/36525,10);
		  
		  // geocentric ecliptic longitude and latitude
		  double lambda = wrapDegrees((Math.atan2(Y,X))/degToRad);
		  double beta = ((Math.atan(Z/Math.sqrt(XY)))/degToRad);
		  
		  // geocentric longitude of the Sun
		  double sunLon = wrapDegrees(earthLon+180.0);
		  double C2 = nutationLongitudeDegrees(jd);
		  double eps = trueObliquity(dJ);
		  
		  // aberration
		  double e = 0.016708617-4.2037e-05*dJ-1.236e-07*dJ*dJ;
		  double k = Aberration*e;
		  // This already subtracts lambda, so cosDegrees(perihelion) is the cosine of the
		  // difference.
		  double perihelion = 1.71953*dJ+102.93735+0.00046*dJ*dJ-lambda;
		  double kCosPerihelion = k*cosDegrees(perihelion);
		  double aberration = Aberration;
		  double sunDiff = sunLon-lambda;
		  // The aberration terms are in arcseconds, so dividing by 3600 gives degrees; dividing by
		  // cos(beta) enlarges dLambda as beta nears ±90.
		  double dLambda = (kCosPerihelion-aberration*cosDegrees(sunDiff))/cosDegrees(beta)/3600.0;
		  double dBeta = -Aberration*sinDegrees(beta)*(sinDegrees(sunDiff)-e*sinDegrees(perihelion))/3600.0;
		  double lambda1 = lambda+dLambda;
		  double beta1 = beta+dBeta;
		  
		  // conversion to the FK5 system
		  double lambdaPrime = lambda1-1.397*jd-0.00031*jd*jd;
		  // This correction is in arcseconds; lambdaFk5 divides it by 3600 and adds the nutation
		  // C2.
		  double dLambdaFk5 = (sinDegrees(lambdaPrime)+cosDegrees(lambdaPrime))*0.03916*Math.tan(degToRad*beta1)+-0.09033;
		  double betaFk5 = beta1+(cosDegrees(lambdaPrime)-sinDegrees(lambdaPrime))*0.03916/3600.0;
		  double lambdaFk5 = lambda1+dLambdaFk5/3600.0+C2;
		  
		  double RA = transformCoordinates(betaFk5,lambdaFk5,eps,1);
		  double DEC = transformCoordinates(betaFk5,lambdaFk5,eps,2);
		 
				if(cv ==1 ){
		      return truncateDecimals(RA,6);
				}
				else
		    	  return truncateDecimals(DEC,6);
		  	
		  }
	
	// obliquity of the ecliptic including nutation (degrees)
	static double trueObliquity(double T)
	{
		// omega, L and Lm are angle polynomials wrapped into [0, 360), and dEps sums their cosine
		// terms in arcseconds. At T 0 the secular terms vanish, leaving Obliquity plus dEps/3600.
		double omega = wrapDegrees(125.04452-1934.136261*T+0.0020708*T*T+T*T*T/450000.0);
		double L = wrapDegrees(36000.7698*T+280.4665);
		double Lm = wrapDegrees(481267.8813*T+218.3165);
		double dEps = cosineDegrees(omega)*9.2+cosineDegrees(L*2.0)*0.57+cosineDegrees(Lm*2.0)*0.1-cosineDegrees(omega*2.0)*0.09;
		return Obliquity-46.815*T/3600.0-0.00059*T*T/3600.0+0.001813*T*T*T/3600.0+dEps/3600.0;
	}
	
	// apparent position of the Sun: 1 = 360 minus RA, 2 = declination, 3 = obliquity,
	// 10 = apparent longitude, otherwise nutation in longitude
	static double sunPosition(double jd,int cv)
	{
		double lon = SolarPosition.heliocentricLongitude(jd);
		double lat = SolarPosition.heliocentricLatitude(jd);
		double R = SolarPosition.radiusVector(jd);
		double sunLon = lon+180.0;
		double lambdaPrime = sunLon-1.397*jd-0.00031*jd*jd;
		double sunLat = lat*-1.0+(Math.cos(degToRad*lambdaPrime)-Math.sin(degToRad*lambdaPrime))*0.03916/3600.0;
		double dpsi = nutationLongitudeDegrees(jd);
		double eps = trueObliquity(jd);
		// 2.5091666666666666e-05 degrees equals planetPosition's 0.09033 arcsecond FK5 constant
		// divided by 3600. sunLon is not wrapped, so apparentLon, which is returned raw for cv 10,
		// is not reduced to [0, 360).
		double apparentLon = sunLon-2.5091666666666666e-05+dpsi+-20.4898/(R*3600.0);
		double RA = transformCoordinates(sunLat,apparentLon,eps,1);
		double DEC = transformCoordinates(sunLat,apparentLon,eps,2);
		if(cv==1){
			return truncateDecimals(RA,6);
		}
		if(cv==2){
			return truncateDecimals(DEC,6);
		}
		if(cv==3){
			return truncateDecimals(eps,6);
		}
		if(cv==10){
			return apparentLon;
		}
		return truncateDecimals(dpsi,6);
	}
	
	// nutation in longitude (degrees)
	static double nutationLongitudeDegrees(double T)
	{
		double omega = wrapDegrees(125.04452-1934.136261*T+0.0020708*T*T+T*T*T/450000.0);
		double L = wrapDegrees(36000.7698*T+280.4665);
		double Lm = wrapDegrees(T*481267.8813+218.3165);
		// At T 0 the terms sum to about -14.03 arcseconds, so about -0.0039 degrees is returned.
		return (sineDegrees(omega)*-17.2-sineDegrees(L*2.0)*1.32-sineDegrees(Lm*2.0)*0.23+sineDegrees(omega*2.0)*0.21)/3600.0;
	}
	
	 /**
	  * Returns 959.63 divided by Delta: 1.0 gives 959.63, 2.0 gives 479.815, and 0 gives infinity
	  * under double division.
	  */
	 public static double solarSemidiameter(double Delta) {
		    double g = 959.63/Delta;
		            return(g);
		    }
		  
		 
}
