/*
 * Static helpers that correct a sextant altitude for height of eye and refraction, and for the
 * Sun's limb using a day count built from a calendar date and time. trueAltitude computes all of
 * these corrections and returns one, chosen by the spinner's selected text.
 */
package com.evnolia.celestial;

import android.widget.Spinner;

public class Refraction {

	public Refraction()
	{
		
	}
	
	/* 
	 * Compute the 'refracted' altitude of an object, 
	 * given the sextant reading H and the temperature and pressure.
	 */
	
	public static double refractedAltitude (double d, double m, double ht, double temp, double pressure){
	      double pres=0.0, temper = 0.0, h=0.0;
	     
	      // A pressure or temperature of exactly 0 is read as unset and replaced by 1010 or 10, so
	      // a real reading of 0 also gets the default.
	      if (pressure==0){
	        pres=1010;
	      }
	      else {
	        pres=pressure;
	      }
	      
	      if (temp==0){
	        temper=10;
	      }
	      else {
	        temper=temp;
	      }
	      
	      double Pres = pres/1010;
	      // Both factors equal 1 at the defaults: 1010/1010 and 283/(273+10).
	      double Temp = 283/(273+temper);
	      
	      double h0=d, h_=0.0;
	      h0 = h0 + m/60.0;
	      h = h0 - 0.0293*Math.sqrt(ht);
	      // Example: h = 10 gives tan(10 + 7.32/14.32 = 10.511°) ≈ 0.1855, so the subtracted term
	      // at default conditions is about 0.090.
	      h_ = h - .0167/Math.tan(Math.toRadians((h+7.32/(h+4.32))))*Pres*Temp;
	      return h_;
	}
	
	/*
	 * compute the Julian Day Number offset by 2415019,
	 * including the fraction of the day
	 */
	
	public static double julianDay(double d, double m, double y, double h, double min, double sec){
		  // integer casts keep the calendar divisions integral
		  double JD;
		  // Integer day number from day, month and year: for 1 January 2000 the terms sum to
		  // 2451545, so with a time of 0 the result is 2451545 − 2415019 = 36526.
		  JD =(int)d+(153*((int)m+12*((14-(int)m)/12)-3)+2)/5+365*((int)y+4800-((14-(int)m)/12))+((int)y+4800-((14-(int)m)/12))/4
			-((int)y+4800-((14-(int)m)/12))/100+((int)y+4800-((14-(int)m)/12))/400-32045;
		  JD=JD+h/24.0+min/1440.0+sec/86400.0-2415019;
		  return JD;
	}
	
	public static double trueAltitude (double d, double m, double y, double h, double min, double sec, 
			double altDeg, double altMin, double ht, Spinner spinner ,double temp, double pressure){
		  double plainAlt=0.0, lunarT=0.0;
		  double limbT=0.0;
		  // Each call receives altDeg and altMin. All three are computed whatever is selected.
		  plainAlt = refractedAltitude(altDeg, altMin, ht, temp, pressure);
		  double ll = altDeg+(altMin/60.0);
		  limbT = sunLimbAltitude(d, m, y, h, min, sec, altDeg, altMin, ht, spinner, temp, pressure);
		  lunarT = EphemerisMath.lunarAltitude(d, m, y, h, min, sec, ll, ht, spinner, temp, pressure);
		  // moonUL and moonLL both return lunarT, and sunUL and sunLL both return limbT; any other
		  // text gets the plain refracted altitude.
		  if(spinner.getSelectedItem().toString().equalsIgnoreCase("moonUL")) {
			  return lunarT;
		  }
		  else if(spinner.getSelectedItem().toString().equalsIgnoreCase("moonLL")) 
			  return lunarT;
		  else if(spinner.getSelectedItem().toString().equalsIgnoreCase("sunUL")) 
			  return limbT;
		  else if(spinner.getSelectedItem().toString().equalsIgnoreCase("sunLL")) 
			  return limbT;
		  return plainAlt;
	}

    public static double sunLimbAltitude (double d, double m, double y, double h, double min, double sec, 
			double altDeg, double altMin, double ht, Spinner spinner ,double temp, double pressure){
    	String s = spinner.getSelectedItem().toString();
    	double temper=0.0, pres=0.0;
    	if(temp==0) temper=10.0;
    	else temper = temp;
    	if(pressure==0) pres = 1010.0;
    	else pres = pressure;
    	double h0 = altDeg+altMin/60.0, h_=0.0;
    	h_ = h0 - 0.0293*Math.sqrt(ht);
    	double D = julianDay(d,m,y,h,min, sec);
    	double T = (D-1.5)/36525.0;
    	double L = 358.475 + 35999.05*T;
    	// T is centuries from D − 1.5; p ranges from 0.26249 to 0.27143 as cos(L) goes from −1 to
    	// 1.
    	double p = 0.00447*Math.cos(Math.toRadians(L))+0.26696;
    	String sunLL = "SunLL";
    	double II = 1.0/Math.tan(Math.toRadians((h_+7.31/(h_+4.4))))*(pres/1010)*(283/(temper+273))/60;
    	double b=0.0;
    	b = 0.00244 *Math.cos(Math.toRadians(h_));
    	// Only the text SunLL, in any letter case, adds p; every other selection, sunUL included,
    	// subtracts it.
    	if(s.equalsIgnoreCase(sunLL)) 
    		return h_-II + p + b;
        else  return h_-II - p + b;
    }
		 
}
