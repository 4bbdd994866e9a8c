/*
 * Computes apparent sidereal time and true obliquity from a calendar date and time, with all
 * angles in degrees and normalized by AngleFormat. julianDay turns the date into a day count.
 * apparentSiderealTime scales that count to centuries and uses it for the mean sidereal angle and
 * the nutation terms. trueObliquity gets its centuries from EphemerisMath instead.
 * apparentSiderealTime multiplies its nutation correction by cosDeg of trueObliquity, so both
 * paths are called with the same six date arguments.
 */
package com.evnolia.celestial;

import common.angle.AngleFormat;

public class AstroMath {

    //degree  to radian
    private static double degToRad = Math.PI / 180;

    //cos of angle in degrees
    private static double cosDeg(double x) {
        return Math.cos(x * degToRad);
    }

    //sidereal angle in degrees, corrected for nutation
    public static double apparentSiderealTime(double day, double month, double year, double hour, double minute, double second)
    {
        double jd=julianDay(day, month, year, hour, minute, second);

        //julian centuries
        double jc=jd/36525.0;

        //mean sidereal angle
        double meanSiderealTime=280.46061837+360.98564736629*jd+0.000387933*jc*jc-(jc*jc*jc)/38710000.0;
        meanSiderealTime= AngleFormat.normalizeDegrees(meanSiderealTime);

        //longitude of ascending node
        double ascNodeLong=125.04452-1934.136261*jc+0.0020708*jc*jc+(jc*jc*jc)/450000.0;
        ascNodeLong=AngleFormat.normalizeDegrees(ascNodeLong); //degree

        //mean solar longitude
        double meanSolarLong=280.4665+36000.7698*jc;
        double meanSolarLongRad=AngleFormat.normalizeDegrees(meanSolarLong);

        //mean lunar longitude
        double meanLunarLong=218.3165+481267.8813*jc;
        double meanLunarLongRad=AngleFormat.normalizeDegrees(meanLunarLong);

        // These nutation terms are in arcseconds, so the sum is divided by 3600 only after the
        // obliquity cosine has been applied.
        double siderealTime=( (-17.20*sinDeg(ascNodeLong))-(1.32*sinDeg(2*meanSolarLongRad)) -(0.23*sinDeg(2*meanLunarLongRad))+(0.21*sinDeg(2*ascNodeLong)) );

        siderealTime*=cosDeg(trueObliquity(day , month , year , hour , minute , second));

        //convert to degree
        siderealTime/=3600.0;
        siderealTime+=meanSiderealTime;

        siderealTime=AngleFormat.normalizeDegrees(siderealTime);

        return siderealTime;
    }


    //degree sine
    private static double sinDeg(double x) {
        return Math.sin(x * degToRad);
    }

    //day number for the given date and time
    public static double julianDay(double day, double month, double year, double hour, double minute, double second)
    {
        // The int casts truncate, so months 1 and 2 give 0 here and months 3 to 12 give 1. Worked:
        // day 1, month 1, year 2000 at 12:00 gives 734000-3500+30+1-730531.5+0.5 = 0, so the
        // result counts days from that instant rather than being a full Julian Day.
        double modifier=(int)((month + 9)/12);
        double modifier2=(int)(7*(year+modifier)/4);
        double jd=367*year-modifier2+(int)(275*month/9)+day-730531.5+(hour+minute/60+second/3600)/24;
        return jd;
    }

    //true obliquity
    static double trueObliquity(double day, double month, double year, double hour, double minute, double second)
    {
        double centuries=EphemerisMath.julianCenturies(day,month,year,hour,minute,second);

        double ascNode_long=125.04452-1934.136261*centuries+0.0020708*centuries*centuries+(centuries*centuries*centuries)/450000.0;
        ascNode_long=AngleFormat.normalizeDegrees(ascNode_long); //degree

        double meanSolar_long=280.4665+36000.7698*centuries;
        meanSolar_long=AngleFormat.normalizeDegrees(meanSolar_long); //degree

        double meanLunar_long=218.3165+481267.8813*centuries;
        meanLunar_long=AngleFormat.normalizeDegrees(meanLunar_long); //degree

        // Mean obliquity in degrees. The century terms are in arcseconds, hence each is divided by
        // 3600.
        double obliquity=23.4392911111111 - (46.815 * centuries / 3600.0)
                -(0.00059*centuries*centuries/3600.0)+(0.001813*centuries*centuries*centuries/3600.0);

        double a_n=(+9.20 * cosDeg(ascNode_long))+(0.57*cosDeg(2*meanSolar_long))+(0.10*cosDeg(2*meanLunar_long))-(0.09*cosDeg(2*ascNode_long));
        a_n/=3600.0;

        obliquity+=a_n;

        return obliquity;
    }

}
