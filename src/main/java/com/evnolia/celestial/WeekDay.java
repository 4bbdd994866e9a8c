/*
 * Names the weekday, with a leading space, for a day, month and year by building a day count and
 * taking it modulo 7.
 */
package com.evnolia.celestial;

public class WeekDay {

	public static String showWeekDay(double d, double m, double y) 
	{

		if (m <= 2) {
			m = m + 12;
			y = y - 1;
		}

		int A = (int) Math.floor(y / 100);
		int B = (int) (2 - A + Math.floor(A / 4));
		double utdat =

		Math.floor((y + 4716) * 365.25) + Math.floor((m + 1) * 30.6001) + d + B - 1524.5;

		// For a whole day the count ends in .5, so adding 1.5 makes Wd a whole number 0..6; a
		// fractional d matches no test and yields Saturday.
		double Wd = utdat + 1.5 - 7 * Math.floor((utdat + 1.5) / 7);

		 if (Wd==0) { return " Sunday";}
		 else if (Wd==1){ return" Monday";}
		 else if (Wd==2){ return" Tuesday";}
		 else if (Wd==3){ return" Wednesday";}
		 else if (Wd==4){ return  " Thursday";}
	 else if (Wd==5){ return " Friday";}
		 else return " Saturday";
	}
	
	
}
