/*
 * Computes the Moon's place in the sky for a civil date and time given as six doubles, and turns
 * it into the angles used for sight reduction. A date first becomes a day count from the 2000
 * January 1 12h epoch (JDE adds deltaT, JDEWDT does not) and then Julian centuries T. T drives the
 * angle polynomials (D, M, Md, F, Ld, A1–A3, E), which feed the periodic series in lunarlong,
 * lunarlat and lunardist. Longitude, latitude and the ecliptic obliquity give SHA and declination.
 * Adding apparent sidereal time gives GHA, and distance gives parallax, semidiameter and a
 * corrected altitude in lunartalt. No results are cached, so each call recomputes T and every
 * angle it needs from scratch.
 */
package com.evnolia.celestial;

import android.widget.Spinner;

import math.utils.MathUtils;

public class Lunar
{
    protected static double kappa=20.49552;
    /**
     * Degrees-to-radians factor used by sin and cos; dividing an angle in radians by the same
     * factor (rads) turns it back into degrees.
     */
    protected static double rad=Math.PI/180.0;
    protected static double rads=Math.PI/180.0;
    /**
     * Full turn in radians, used by trunc2 to wrap radian angles.
     */
    protected static double tpi=2*Math.PI;
    /**
     * Full Julian day number in the Gregorian calendar. Traced for 2000-01-01 12:00: y=1999, m=13,
     * d=1.5, c=19, e=-13, giving 2452653 + 428 - 1536 = 2451545.
     */
    static double julianday(double day,double month, double year,double hour,double min,double sec){
        int a,b,c;
        //julian day calculation
        double y = month > 2 ? year:year-1;
        a = (int)y;
        double m = month > 2 ? month: month+12;
        b = (int)m;
        double d = day + (hour + min/60.0 + sec/3600.0)/24.0;
        c = a / 100;
        // Gregorian century correction from integer division: c=19 gives 2-19+4 = -13. It is
        // applied to every date, including those before the Gregorian calendar.
        int e = 2 - c + c/4;
        return  (int)(365.25*(a+4716)) + (int)(30.6001*(b+1)) +(d+e-1524.5);

    }
    /**
     * Day count from the 2000 January 1 12h epoch plus deltaT converted from seconds to days. With
     * deltaT left out, 2000-01-01 12:00 gives a=3500, b=30, 734000-3500+30+1-730531.5 = -0.5, plus
     * 0.5 from the hour, which is 0.
     */
    public static double JDE(double day,double month,double year,double hour,double min,double sec){
        // The inner cast is 0 for January and February and 1 from March on, so early-year dates
        // are counted against the previous year. The outer cast truncates the quarter-day
        // fraction.
        double a = (int)((year + (int)((9.0+month)/12))*7/4);
        double b = (int) (275.0*month/9);
        double c = year;

        return (367*c) -a +b + day - 730531.5 + (sec/3600.0 + min/60.0 + hour)/24.0+deltaT(month,year)/86400;
    }



    /**
     * Julian centuries of 36525 days from the epoch. Every angle polynomial below is evaluated at
     * this value, so deltaT reaches all of them.
     */
    static double T(double day,double month,double year,double hour,double min,double sec){
        return JDE (day,month,year,hour,min,sec) / 36525;
    }

    /**
     * Polynomial in t (degrees, passed to MathUtils.MOD) that lunarlong uses as the base value its
     * periodic corrections are added to, and that lunarlat uses as the argument of its additive
     * terms.
     */
    static double Ld(double day,double month,double year,double hour,double min,double sec){
        double Tcube,Tsq;
        double t= T(day, month, year, hour, min, sec);
        Tsq=t*t;Tcube=t*Tsq;
        return MathUtils.MOD(218.3164591+481267.88134236*t-0.0013268*Tsq+Tcube/538841-Tcube*t/65194000);
    }

    /**
     * Polynomial in t used as the D argument of every periodic series.
     */
    static double D(double day,double month,double year,double hour,double min,double sec){
        double Tcube;
        double t=T(day, month, year, hour, min, sec);
        Tcube=t*t*t;
        return MathUtils.MOD(297.8502042+445267.1115168*t-0.00163*t*t+Tcube/545868-Tcube*t/113065000);
    }

    /**
     * Polynomial in t used as the M argument. The series scale terms containing one M by E and
     * terms containing two M by E2.
     */
    static double M(double day,double month,double year,double hour,double min,double sec){
        double Tsq=0;
        double t=T(day, month, year, hour, min, sec);
        Tsq=t*t;
        return MathUtils.MOD(357.5291092+35999.0502909*t-0.0001536*Tsq+t*t*t/24490000);
    }

    /**
     * Polynomial in t used as the Mdash argument of the periodic series.
     */
    static double Md(double day,double month,double year,double hour,double min,double sec){
        double Tcube,Tsq;
        double t=T(day, month, year, hour, min, sec);
        Tsq=t*t;Tcube=t*Tsq;
        return MathUtils.MOD(134.9634114+477198.8676313*t+0.008997*Tsq+Tcube/69699-Tcube*t/14712000);
    }

    /**
     * Polynomial in t used as the F argument of the series. lunarlong also subtracts it from Ld to
     * build B1.
     */
    static double F(double day,double month,double year,double hour,double min,double sec){
        double Tcube,Tsq;
        double t=T(day, month, year, hour, min, sec);
        Tsq=t*t; Tcube=t*Tsq;
        return MathUtils.MOD(93.2720993+483202.0175273*t-0.0034029*Tsq-Tcube/3526000+Tcube*t/863310000);
    }

    /**
     * Linear angle in t that lunarlong and lunarlat add as a separate sine term.
     */
    static double A1(double day,double month,double year,double hour,double min,double sec){
        double t= T(day, month, year, hour, min, sec);
        return MathUtils.MOD(119.75+131.849*t);
    }

    /**
     * Linear angle in t, used only as the 318 term in lunarlong.
     */
    static double A2(double day,double month,double year,double hour,double min,double sec){
        double t= T(day, month, year, hour, min, sec);
        return MathUtils.MOD(53.09+479264.290*t);
    }

    /**
     * Linear angle in t, used only as the 382 term in lunarlat.
     */
    static double A3(double day,double month,double year,double hour,double min,double sec){
        double t= T(day, month, year, hour, min, sec);
        return MathUtils.MOD(313.45+481266.484*t);
    }

    /**
     * Scale factor for series terms containing M. It is 1 at t=0; at t=0.2 it is
     * 1-0.0005032-0.0000003 = 0.9994965.
     */
    static double E(double day,double month,double year,double hour,double min,double sec){
        double t= T(day, month, year, hour, min, sec);
        return 1-0.002516*t-0.0000074*t*t;
    }

    /**
     * Square of E, for terms containing 2M.
     */
    static double E2(double day,double month,double year,double hour,double min,double sec){
        double t1= E(day,month,year,hour,min,sec);
        return t1*t1;
    }

    // nutation in longitude, degrees
    static double phi(double day,double month, double year,double hour,double min,double sec) {
        // The coefficients are in arcseconds and the sum is divided by 3600 to give degrees.
        // lunarlong recomputes the same value inline, and nutationlong computes it from t with
        // trunc and sind.
        double t= T(day,month,year,hour,min,sec);
        double Omega=MathUtils.MOD(125.04452-1934.136261*t+0.0020708*t*t+(t*t*t)/450000);
        double Ls=MathUtils.MOD(280.4665+36000.7698*t);
        double lm = MathUtils.MOD(218.3165+481267.8813*t);
        return  (-17.2*MathUtils.SIN(Omega)-1.32*MathUtils.SIN(2*Ls)-0.23*MathUtils.SIN(2*lm)+0.21*MathUtils.SIN(2*Omega))/
                3600;
    }

    /**
     * Ecliptic longitude in degrees: the Ld base plus the sum of the periodic terms converted from
     * millionths of a degree, plus nutation. The result is not reduced to one turn here.
     */
    static double lunarlong(double day,double month, double year,double hour,double min,double sec) {
        double M=M(day,month,year,hour,min,sec);
        double Mdash=Md(day,month,year,hour,min,sec);
        double D=D(day,month,year,hour,min,sec);
        double F=F(day,month,year,hour,min,sec);
        double E=E(day,month,year,hour,min,sec);
        double E2=E*E;
        double A1=A1(day,month,year,hour,min,sec);
        double A2=A2(day,month,year,hour,min,sec);
        double lm = Ld(day,month,year,hour,min,sec);
        // Extra argument for the 1962 additive term below.
        double B1=lm-F;

        // periodic terms in units of 1e-6 degree
        double Sigma1=  6288774 *MathUtils.SIN((0*D)+(0*M)+(1*Mdash)+(0*F))
                +       1274027 *MathUtils.SIN((2*D)+(0*M)+(-1*Mdash)+(0*F))
                +       +658314 *MathUtils.SIN((2*D)+(0*M)+(0*Mdash)+(0*F))
                +       +213618 *MathUtils.SIN((0*D)+(0*M)+(2 *Mdash)+(0*F))
                +       -185116 *E *MathUtils.SIN((0*D)+(1*M)+(0*Mdash)+(0*F))
                +       -114332 *MathUtils.SIN((0*D)+(0*M)+(0*Mdash)+(2*F))
                +       +58793 *MathUtils.SIN((2*D)+(0*M)+(-2*Mdash)+(0*F))
                +       +57066 *E *MathUtils.SIN((2*D)+(-1*M)+(-1*Mdash)+(0*F))
                +       +53322 *MathUtils.SIN((2*D)+(0*M)+(1*Mdash)+(0*F))
                +       +45758 *E *MathUtils.SIN((2*D)+(-1*M)+(0*Mdash)+(0*F))
                +       -40923 *E *MathUtils.SIN((0*D)+(1*M)+(-1*Mdash)+(0*F))
                +       -34720 *MathUtils.SIN((1*D)+(0*M)+(0*Mdash)+(0*F))
                +       -30383 *E *MathUtils.SIN((0*D)+(1*M)+(1*Mdash)+(0*F))
                +       +15327 *MathUtils.SIN((2*D)+(0*M)+(0*Mdash)+(-2*F))
                +       -12528 *MathUtils.SIN((0*D)+(0*M)+(1*Mdash)+(2*F))
                +       +10980 *MathUtils.SIN((0*D)+(0*M)+(1*Mdash)+(-2*F))
                +       +10675 *MathUtils.SIN((4*D)+(0*M)+(-1*Mdash)+(0*F))
                +       +10034 *MathUtils.SIN((0*D)+(0*M)+(3*Mdash)+(0*F))
                +       +8548 *MathUtils.SIN((4*D)+(0*M)+(-2*Mdash)+(0*F))
                +       -7888 *E *MathUtils.SIN((2*D)+(1*M)+(-1*Mdash)+(0*F))
                +       -6766 *E *MathUtils.SIN((2*D)+(1*M)+(0*Mdash)+(0*F))
                +       -5163 *MathUtils.SIN((1*D)+(0*M)+(-1*Mdash)+(0*F))
                +       +4987 *E *MathUtils.SIN((1*D)+(1*M)+(0*Mdash)+(0*F))
                +       +4036 *E *MathUtils.SIN((2*D)+(-1*M)+(1*Mdash)+(0*F))
                +       +3994 *MathUtils.SIN((2*D)+(0*M)+(2*Mdash)+(0*F))
                +       +3861 *MathUtils.SIN((4*D)+(0*M)+(0*Mdash)+(0*F))
                +       +3665 *MathUtils.SIN((2*D)+(0*M)+(-3*Mdash)+(0*F))
                +       -2689 *E *MathUtils.SIN((0*D)+(1*M)+(-2*Mdash)+(0*F))
                +       -2602 *MathUtils.SIN((2*D)+(0*M)+(-1*Mdash)+(2*F))
                +       +2390  *E *MathUtils.SIN((2*D)+(-1*M)+(-2*Mdash)+(0*F))
                +       -2348 *MathUtils.SIN((1*D)+(0*M)+(1*Mdash)+(0*F))
                +       +2236 *E2 *MathUtils.SIN((2*D)+(-2*M)+(0*Mdash)+(0*F))
                +       -2120 *E *MathUtils.SIN((0*D)+(1*M)+(2*Mdash)+(0*F))
                +       -2069 *E2 *MathUtils.SIN((0*D)+(2*M)+(0*Mdash)+(0*F))
                +       +2048 *E2 *MathUtils.SIN((2*D)+(-2*M)+(-1*Mdash)+(0*F))
                +       -1773 *MathUtils.SIN((2*D)+(0*M)+(1*Mdash)+(-2*F))
                +       -1595 *MathUtils.SIN((2*D)+(0*M)+(0*Mdash)+(2*F))
                +       +1215 *E *MathUtils.SIN((4*D)+(-1*M)+(-1*Mdash)+(0*F))
                +       -1110 *MathUtils.SIN((0*D)+(0*M)+(2*Mdash)+(2*F))
                +       -892 *MathUtils.SIN((3*D)+(0*M)+(-1*Mdash)+(0*F))
                +       -810 *E *MathUtils.SIN((2*D)+(1*M)+(1*Mdash)+(0*F))
                +       +759 *E *MathUtils.SIN((4*D)+(-1*M)+(-2*Mdash)+(0*F))
                +       -713 *E2 *MathUtils.SIN((0*D)+(2*M)+(-1*Mdash)+(0*F))
                +       -700 *E2 *MathUtils.SIN((2*D)+(2*M)+(-1*Mdash)+(0*F))
                +       +691 *E *MathUtils.SIN((2*D)+(1*M)+(-2*Mdash)+(0*F))
                +       +596 *E *MathUtils.SIN((2*D)+(-1*M)+(0*Mdash)+(-2*F))
                +       +549 *MathUtils.SIN((4*D)+(0*M)+(1*Mdash)+(0*F))
                +       +537 *MathUtils.SIN((0*D)+(0*M)+(4*Mdash)+(0*F))
                +       +520 *E *MathUtils.SIN((4*D)+(-1*M)+(0*Mdash)+(0*F))
                +       -487 *MathUtils.SIN((1*D)+(0*M)+(-2*Mdash)+(0*F))
                +       -399 *E *MathUtils.SIN((2*D)+(1*M)+(0*Mdash)+(-2*F))
                +       -381 *MathUtils.SIN((0*D)+(0*M)+(2*Mdash)+(-2*F))
                +       +351 *E *MathUtils.SIN((1*D)+(1*M)+(1*Mdash)+(0*F))
                +       -340 *MathUtils.SIN((3*D)+(0*M)+(-2*Mdash)+(0*F))
                +       +330 *MathUtils.SIN((4*D)+(0*M)+(-3*Mdash)+(0*F))
                +       +327 *E *MathUtils.SIN((2*D)+(-1*M)+(2*Mdash)+(0*F))
                +       -323 *E2 *MathUtils.SIN((0*D)+(2*M)+(1*Mdash)+(0*F))
                +       +299 *E *MathUtils.SIN((1*D)+(1*M)+(-1*Mdash)+(0*F))
                +       +294 *MathUtils.SIN((2*D)+(0*M)+(3*Mdash)+(0*F));

        // Recomputes t and the three nutation angles exactly as phi does, so phiDash equals phi
        // for the same arguments.
        double t= T(day, month, year, hour, min, sec);
        double Omega=MathUtils.MOD(125.04452-1934.136261*t+0.0020708*t*t+(t*t*t)/450000);
        double Ls=MathUtils.MOD(280.4665+36000.7698*t);
        double lMoon = MathUtils.MOD(218.3165+481267.8813*t);
        // nutation in longitude, degrees
        double phiDash = (-17.2*MathUtils.SIN(Omega)-1.32*MathUtils.SIN(2*Ls)-0.23*MathUtils.SIN(2*lMoon)+0.21*MathUtils.SIN(2*Omega))/
                3600;

        // Additive terms that are not built from D, M, Mdash and F; they share Sigma1's
        // millionth-degree units.
        Sigma1=Sigma1+3958*MathUtils.SIN(A1)
                      +1962*MathUtils.SIN(B1)
                      +318 *MathUtils.SIN(A2);

        // Sigma1 is in millionths of a degree: a Sigma1 of 6288774 adds 6.288774 degrees to lm.
        return phiDash+Sigma1/1000000+lm;
    }

    /**
     * Ecliptic latitude in degrees from a single sine series, with no base value and no nutation
     * term.
     */
    static double lunarlat(double day,double month, double year,double hour,double min,double sec) {
        double M=M(day,month,year,hour,min,sec);
        double Mdash=Md(day,month,year,hour,min,sec);
        double D=D(day,month,year,hour,min,sec);
        double F=F(day,month,year,hour,min,sec);
        double E=E(day,month,year,hour,min,sec);
        double E2=E*E;
        double A1=A1(day,month,year,hour,min,sec);
        double A3=A3(day,month,year,hour,min,sec);
        double lm = Ld(day,month,year,hour,min,sec);
        // periodic terms in units of 1e-6 degree
        double Sigma2=5128122*MathUtils.SIN((0*D)+(0*M)+(0*Mdash)+(1*F))
                      +280602*MathUtils.SIN((0*D)+(0*M)+(1*Mdash)+(1*F))
                      +277693*MathUtils.SIN((0*D)+(0*M)+(1*Mdash)+(-1*F))
                      +173237*MathUtils.SIN((2*D)+(0*M)+(0*Mdash)+(-1*F))
                      +55413*MathUtils.SIN((2*D)+(0*M)+(-1*Mdash)+(1*F))
                      +46271*MathUtils.SIN((2*D)+(0*M)+(-1*Mdash)+(-1*F))
                      +32573*MathUtils.SIN((2*D)+(0*M)+(0*Mdash)+(1*F))
                      +17198*MathUtils.SIN((0*D)+(0*M)+(2*Mdash)+(1*F))
                      +9266*MathUtils.SIN((2*D)+(0*M)+(1*Mdash)+(-1*F))
                      +8822*MathUtils.SIN((0*D)+(0*M)+(2*Mdash)+(-1*F))
                      +8216*E*MathUtils.SIN((2*D)+(-1*M)+(0*Mdash)+(-1*F))
                      +4324*MathUtils.SIN((2*D)+(0*M)+(-2*Mdash)+(-1*F))
                      +4200*MathUtils.SIN((2*D)+(0*M)+(1*Mdash)+(1*F))
                      -3359*E*MathUtils.SIN((2*D)+(1*M)+(0*Mdash)+(-1*F))
                      +2463*E*MathUtils.SIN((2*D)+(-1*M)+(-1*Mdash)+(1*F))
                      +2211*E*MathUtils.SIN((2*D)+(-1*M)+(0*Mdash)+(1*F))
                      +2065*E*MathUtils.SIN((2*D)+(-1*M)+(-1*Mdash)+(-1*F))
                      -1870*E*MathUtils.SIN((0*D)+(1*M)+(-1*Mdash)+(-1*F))
                      +1828*MathUtils.SIN((4*D)+(0*M)+(-1*Mdash)+(-1*F))
                      -1794*E*MathUtils.SIN((0*D)+(1*M)+(0*Mdash)+(1*F))
                      -1749*MathUtils.SIN((0*D)+(0*M)+(0*Mdash)+(3*F))
                      -1565*E*MathUtils.SIN((0*D)+(1*M)+(-1*Mdash)+(1*F))
                      -1491*MathUtils.SIN((1*D)+(0*M)+(0*Mdash)+(1*F))
                      -1475*E*MathUtils.SIN((0*D)+(1*M)+(1*Mdash)+(1*F))
                      -1410*E*MathUtils.SIN((0*D)+(1*M)+(1*Mdash)+(-1*F))
                      -1344*E*MathUtils.SIN((0*D)+(1*M)+(0*Mdash)+(-1*F))
                      -1335*MathUtils.SIN((1*D)+(0*M)+(0*Mdash)+(-1*F))
                      +1107*MathUtils.SIN((0*D)+(0*M)+(3*Mdash)+(1*F))
                      +1021*MathUtils.SIN((4*D)+(0*M)+(0*Mdash)+(-1*F))
                      +833*MathUtils.SIN((4*D)+(0*M)+(-1*Mdash)+(1*F))
                      +777*MathUtils.SIN((0*D)+(0*M)+(1*Mdash)+(-3*F))
                      +671*MathUtils.SIN((4*D)+(0*M)+(-2*Mdash)+(1*F))
                      +607*MathUtils.SIN((2*D)+(0*M)+(0*Mdash)+(-3*F))
                      +596*MathUtils.SIN((2*D)+(0*M)+(2*Mdash)+(-1*F))
                      +491*E*MathUtils.SIN((2*D)+(-1*M)+(1*Mdash)+(-1*F))
                      -451*MathUtils.SIN((2*D)+(0*M)+(-2*Mdash)+(1*F))
                      +439*MathUtils.SIN((0*D)+(0*M)+(3*Mdash)+(-1*F))
                      +422*MathUtils.SIN((2*D)+(0*M)+(2*Mdash)+(1*F))
                      +421*MathUtils.SIN((2*D)+(0*M)+(-3*Mdash)+(-1*F))
                      -366*E*MathUtils.SIN((2*D)+(1*M)+(-1*Mdash)+(1*F))
                      -351*E*MathUtils.SIN((2*D)+(1*M)+(0*Mdash)+(1*F))
                      +331*MathUtils.SIN((4*D)+(0*M)+(0*Mdash)+(1*F))
                      +315*E *MathUtils.SIN((2*D)+(-1*M)+(1*Mdash)+(1*F))
                      +302*E2*MathUtils.SIN((2*D)+(-2*M)+(0*Mdash)+(-1*F))
                      -283*MathUtils.SIN((0*D)+(0*M)+(1*Mdash)+(3*F))
                      -229*E*MathUtils.SIN((2*D)+(1*M)+(1*Mdash)+(-1*F))
                      +223*E*MathUtils.SIN((1*D)+(1*M)+(0*Mdash)+(-1*F))
                      +223*E*MathUtils.SIN((1*D)+(1*M)+(0*Mdash)+(1*F))
                      -220*E*MathUtils.SIN((0*D)+(1*M)+(-2*Mdash)+(-1*F))
                      -220*E*MathUtils.SIN((2*D)+(1*M)-1*Mdash-1*F)
                      -185*MathUtils.SIN((1*D)+(0*M)+1*Mdash+1*F)
                      +181*E*MathUtils.SIN((2*D)+(-1*M)-2*Mdash-1*F)
                      -177*E*MathUtils.SIN((0*D)+(1*M)+(2*Mdash)+(1*F))
                      +176*MathUtils.SIN((4*D)+(0*M)+(-2*Mdash)+(-1*F))
                      +166*E*MathUtils.SIN((4*D)+(-1*M)+(-1*Mdash)+(-1*F))
                      -164*MathUtils.SIN((1*D)+(0*M)+(1*Mdash)-1*F)
                      +132*MathUtils.SIN((4*D)+(0*M)+(1*Mdash)+(-1*F))
                      -119*MathUtils.SIN((1*D)+(0*M)-1*Mdash-1*F)
                      +115*E*MathUtils.SIN((4*D)+(-1*M)+(0*Mdash)+(-1*F))
                      +107*E2*MathUtils.SIN((2*D)-2*M+(0*Mdash)+(1*F));

        // Additive terms using Ld, A1, A3 and Mdash, in the same units as the series.
        Sigma2 += -2235 * MathUtils.SIN(lm)
                +382 * MathUtils.SIN(A3)
                +175 * MathUtils.SIN(A1-F)
                +175 * MathUtils.SIN(A1+F)
                +127 * MathUtils.SIN(lm-Mdash)
                -115 * MathUtils.SIN(lm + Mdash);

        // Converts millionths of a degree to degrees; for example, 5128122 becomes 5.128122.
        return Sigma2/1000000;
    }

    /**
     * Sidereal hour angle in degrees. Right ascension comes from longitude, latitude and obliquity
     * through atan2, and the result is 360 minus it. All three inputs recompute the full series.
     */
    public static double lunarsha(double day,double month, double year,double hour,double min,double sec) {
        double lon = lunarlong(day,month,year,hour,min,sec);
        double lat = lunarlat(day,month,year,hour,min,sec);
        double eps = ecliptic(day,month,year,hour,min,sec);
        double ra= Math.atan2(MathUtils.SIN(lon)*MathUtils.COS(eps)-MathUtils.TAN(lat)*MathUtils.SIN(eps),MathUtils.COS(lon))/rads;
        // atan2 returns (-180,180]; mapping 0 and negatives up by 360 keeps ra in (0,360], so the
        // result lies in [0,360). For example, ra=-30 becomes 330, giving an SHA of 30, and ra=0
        // becomes 360, giving 0.
        if (ra<=0)  ra = ra+360;
        return 360-ra;

    }

    /**
     * Declination in degrees, between -90 and 90 as returned by Math.asin, from the same
     * longitude, latitude and obliquity as lunarsha.
     */
    public static double lunardec(double day,double month, double year,double hour,double min,double sec) {
        double lon = lunarlong(day,month,year,hour,min,sec);
        double lat = lunarlat(day,month,year,hour,min,sec);
        double eps = ecliptic(day,month,year,hour,min,sec);
        return Math.asin(MathUtils.SIN(lat)*MathUtils.COS(eps)+MathUtils.COS(lat)*MathUtils.SIN(eps)*MathUtils.SIN(lon))/rads;
    }

    /**
     * Greenwich hour angle in degrees: SHA from lunarsha plus apparent sidereal time. The sidereal
     * time here duplicates the computation in GHAY, except that its nutation angles use jdec.
     */
    static  double lunargha(double day,double month,double year,double hour,double min,double sec){
        double jde;
        jde = JDEWDT(day,month,year,hour,min,sec);
        // jdec is built from the deltaT-free day count, so it differs slightly from T; the
        // obliquity below still uses T through ecliptic.
        double jdec = jde/36525;
        // sidereal time
        double gmst = MathUtils.MOD(280.46061837 + 360.98564736629*jde + 0.000387933*jdec*jdec - (jdec*jdec*jdec)/38710000);
        // nutation in longitude, arc seconds
        double mOmega = MathUtils.MOD(125.04452-1934.136261*jdec);
        double mL = MathUtils.MOD(280.4665 + 36000.7698*jdec);
        double mlDash = MathUtils.MOD(218.3165 + 481267.8813*jdec);
        // Left in arcseconds; the division by 3600 happens in the return statement after scaling
        // by cos of the obliquity.
        double phi = -17.2*MathUtils.SIN(mOmega)-1.32*MathUtils.SIN(2*mL)-0.23*MathUtils.SIN(2*mlDash)+0.21*MathUtils.SIN(2*mOmega);
        double eps = ecliptic(day,month,year,hour,min,sec);
        // GHA = SHA + apparent sidereal time
        double lsha = lunarsha(day,month,year,hour,min,sec);
        // Both the sidereal time and the final sum go through MOD, so an SHA near 360 added to
        // sidereal time does not leave the range.
        return MathUtils.MOD(lsha + MathUtils.MOD(gmst + phi*MathUtils.COS(eps)/3600));
    }

    /**
     * Apparent Greenwich sidereal time in degrees, that is, the GHA of the zero point that
     * lunargha adds SHA to.
     */
    public static double GHAY(double day,double month,double year,double hour,double min,double sec){
        double t;

        // As in lunargha, sidereal time takes its day count from JDEWDT, so it leaves out deltaT.
        t=JDEWDT(day,month,year,hour,min,sec);
        // Unlike lunargha, the nutation angles here use T, which includes deltaT, while theta's
        // day term uses the deltaT-free count.
        double jc = T(day, month, year, hour, min, sec);

        //theta(gmst)
        double theta= MathUtils.MOD(280.46061837+360.98564736629*t+0.000387933*jc*jc - (jc*jc*jc)/38710000);
        double omega = MathUtils.MOD(125.04452-1934.136261*jc);
        double Ls = MathUtils.MOD(280.4665+36000.7698*jc);
        double lm = MathUtils.MOD(218.3165+481267.8813*jc);
        // apparent sidereal time: add nutation in longitude times cos of obliquity
        return MathUtils.MOD(theta + (-17.2*MathUtils.SIN(omega)-1.32*MathUtils.SIN(2*Ls)-0.23*MathUtils.SIN(2*lm)+0.21*MathUtils.SIN(2*omega))
                *MathUtils.COS(ecliptic(day,month,year,hour,min,sec))/3600);
    }

    /**
     * Distance from Earth in kilometres: a base of 385000.56 km plus a cosine series over the same
     * D, M, Mdash and F arguments, with E and E2 scaling terms that contain M.
     */
    static double lunardist(double day,double month, double year,double hour,double min,double sec) {
        // Moon's distance from Earth
        double D,M,Mdash,F,E, E2;
        D = D(day,month,year,hour,min,sec);
        M = M(day,month,year,hour,min,sec);
        Mdash = Md(day,month,year,hour,min,sec);
        F = F(day,month,year,hour,min,sec);
        E = E(day,month,year,hour,min,sec);
        E2 = E2(day,month,year,hour,min,sec);

        // periodic terms in metres
        double Sigma2 = -20905355 * MathUtils.COS((0 * D) + (0 * M) + (1 * Mdash) + (0 * F))
                - 3699111 * MathUtils.COS((2 * D) + (0 * M) + (-1 * Mdash) + (0 * F))
                - 2955968 * MathUtils.COS((2 * D) + (0 * M) + (0 * Mdash) + (0 * F))
                - 569925 * MathUtils.COS((0 * D) + (0 * M) + (2 * Mdash) + (0 * F))
                + 48888 * E * MathUtils.COS((0 * D) + (1 * M) + (0 * Mdash) + (0 * F))
                - 3149 * MathUtils.COS((0 * D) + (0 * M) + (0 * Mdash) + (2 * F))
                + 246158 * MathUtils.COS((2 * D) + (0 * M) + (-2 * Mdash) + (0 * F))
                - 152138 * E * MathUtils.COS((2 * D) + (-1 * M) + (-1 * Mdash) + (0 * F))
                - 170733 * MathUtils.COS((2 * D) + (0 * M) + (1 * Mdash) + (0 * F))
                - 204586 * E * MathUtils.COS((2 * D) + (-1 * M) + (0 * Mdash) + (0 * F))
                - 129620 * E * MathUtils.COS((0 * D) + (1 * M) + (-1 * Mdash) + (0 * F))
                + 108743 * MathUtils.COS((1 * D) + (0 * M) + (0 * Mdash) + (0 * F))
                + 104755 * E * MathUtils.COS((0 * D) + (1 * M) + (1 * Mdash) + (0 * F))
                + 10321 * MathUtils.COS((2 * D) + (0 * M) + (0 * Mdash) + (-2 * F))
                + 79661 * MathUtils.COS((0 * D) + (0 * M) + (1 * Mdash) + (-2 * F))
                - 34782 * MathUtils.COS((4 * D) + (0 * M) + (-1 * Mdash) + (0 * F))
                - 23210 * MathUtils.COS((0 * D) + (0 * M) + (3 * Mdash) + (0 * F))
                - 21636 * MathUtils.COS((4 * D) + (0 * M) + (-2 * Mdash) + (0 * F))
                + 24208 * E * MathUtils.COS((2 * D) + (1 * M) + (-1 * Mdash) + (0 * F))
                + 30824 * E * MathUtils.COS((2 * D) + (1 * M) + (0 * Mdash) + (0 * F))
                - 8379 * MathUtils.COS((1 * D) + (0 * M) + (-1 * Mdash) + (0 * F))
                - 16675 * E * MathUtils.COS((1 * D) + (1 * M) + (0 * Mdash) + (0 * F))
                - 12831 * E * MathUtils.COS((2 * D) + (-1 * M) + (1 * Mdash) + (0 * F))
                - 10445 * MathUtils.COS((2 * D) + (0 * M) + (2 * Mdash) + (0 * F))
                - 11650 * MathUtils.COS((4 * D) + (0 * M) + (0 * Mdash) + (0 * F))
                + 14403 * MathUtils.COS((2 * D) + (0 * M) + (-3 * Mdash) + (0 * F))
                - 7003 * E * MathUtils.COS((0 * D) + (1 * M) + (-2 * Mdash) + (0 * F))
                + 10056 * E * MathUtils.COS((2 * D) + (-1 * M) + (-2 * Mdash) + (0 * F))
                + 6322 * MathUtils.COS((1 * D) + (0 * M) + (1 * Mdash) + (0 * F))
                - 9884 * E2 * MathUtils.COS((2 * D) + (-2 * M) + (0 * Mdash) + (0 * F))
                + 5751 * E * MathUtils.COS((0 * D) + (1 * M) + (2 * Mdash) + (0 * F))
                - 4950 * E2 * MathUtils.COS((2 * D) + (-2 * M) + (-1 * Mdash) + (0 * F))
                + 4130 * MathUtils.COS((2 * D) + (0 * M) + (1 * Mdash) + (-2 * F))
                - 3958 * E * MathUtils.COS((4 * D) + (-1 * M) + (-1 * Mdash) + (0 * F))
                + 3258 * MathUtils.COS((3 * D) + (0 * M) + (-1 * Mdash) + (0 * F))
                + 2616 * E * MathUtils.COS((2 * D) + (1 * M) + (1 * Mdash) + (0 * F))
                - 1897 * E * MathUtils.COS((4 * D) + (-1 * M) + (-2 * Mdash) + (0 * F))
                - 2117 * E2 * MathUtils.COS((0 * D) + (2 * M) + (-1 * Mdash) + (0 * F))
                + 2354 * E2 * MathUtils.COS((2 * D) + (2 * M) + (-1 * Mdash) + (0 * F))
                - 1423 * MathUtils.COS((4 * D) + (0 * M) + (1 * Mdash) + (0 * F))
                - 1117 * MathUtils.COS((0 * D) + (0 * M) + (4 * Mdash) + (0 * F))
                - 1571 * E * MathUtils.COS((4 * D) + (-1 * M) + (0 * Mdash) + (0 * F))
                - 1739 * MathUtils.COS((1 * D) + (0 * M) + (-2 * Mdash) + (0 * F))
                - 4421 * MathUtils.COS((0 * D) + (0 * M) + (2 * Mdash) + (-2 * F))
                + 1165 * E2 * MathUtils.COS((0 * D) + (2 * M) + (1 * Mdash) + (0 * F))
                + 8752 * MathUtils.COS((2 * D) + (0 * M) + (-1 * Mdash) + (-2 * F));

        // The sum is in metres, so it is added to 385000560 and divided by 1000. With a zero
        // series the result is 385000.56 km.
        return (385000560 + Sigma2) / 1000;

    }

    /**
     * Horizontal parallax in degrees, the arcsine of 6378.140 km over the distance. At 385000.56
     * km the ratio is 0.0165666, giving 0.9492 degrees.
     */
    public static double lunarhp(double day,double month, double year,double hour,double min,double sec) {

        double dist = lunardist(day,month,year,hour,min,sec);
        return Math.asin(6378.140/dist)/rads;

    }

    /**
     * Semidiameter from distance; the division by 60 leaves arcminutes, and lunartalt divides by
     * 60 again to get degrees. At 385000.56 km this is 358473400/23100033.6 = 15.518.
     */
    static double lunarsd(double day,double month, double year,double hour,double min,double sec) {
        double dist = lunardist(day,month,year,hour,min,sec);
        return 358473400/(dist*60);

    }

    /**
     * Corrects a sextant altitude for dip, refraction, parallax in altitude and semidiameter. T
     * here is the temperature parameter, which shadows the method T inside this body. The
     * Spinner's current selection picks which limb the altitude was measured from.
     */
    public static double lunartalt(double day,double month, double year,double hour,double min,double sec, double altitude, double heightOfEye, Spinner s,double T,double P) {

        // A zero pressure or temperature is read as not given and replaced by 1010 and 10, so a
        // true 0 degrees temperature is also replaced.
        if (P==0) P=1010.0;
        if (T==0) T=10.0;
        double dip,ff,trf;
        double deh=altitude;
        ff=0.0293;
        // The dip is 0.0293 degrees times the square root of heightOfEye. heightOfEye must not be
        // negative, or sqrt gives NaN and so does the returned altitude.
        dip=-ff*Math.sqrt(heightOfEye);
        // altitude is the sextant altitude in degrees that dip, refraction, parallax and semidiameter are
        // applied to. Refraction is 0.0167/tan(deh + 7.32/(deh + 4.32)) degrees, scaled by P/1010
        // and 283/(273+T). At deh 10, P 1010 and T 10 it is 0.0167/tan(10.511) = 0.0900 degrees. A
        // deh of -4.32 divides by zero.
        deh=0+deh+dip;
        // refraction
        trf=(0.0167/Math.tan(((7.32/(4.32+deh))+deh)*(Math.PI/180)))*(P/1010.0)*(283/(273+T));
        // Semidiameter in degrees, cut down (not rounded) to 8 decimals by round.
        double landia = lunarsd(day,month,year,hour,min,sec)/60;
        landia=Lunar.round(landia,8);
        // The spinner must have a selected item, because its text is read directly.
        String limb = s.getSelectedItem().toString();
        // Parallax in altitude is horizontal parallax times cos of the dip-corrected altitude,
        // truncated to 3 decimals, and refraction is then subtracted.
        double alt = deh+Lunar.round((Lunar.lunarhp(day,month,year,hour,min,sec)*MathUtils.COS(deh)),3)-trf;
        // The case-insensitive text "moonLL" adds the semidiameter; any other selection subtracts
        // it.
        return limb.equalsIgnoreCase("moonLL")?alt+landia:alt-landia;
    }

    /**
     * Wraps a degree angle into [0,360) with floor, so negatives wrap up: -30 gives a=-0.0833,
     * floor -1, 0.9167, which is 330.
     */
    static double trunc(double k) {
        double a = k/360.0;
        a -= Math.floor(a);
        a *= 360.0;
        return a;
    }

    /**
     * Radian counterpart of trunc, wrapping into [0, 2*pi).
     */
    static double trunc2(double k) {

        k = tpi*(k/tpi - Math.floor(k/tpi));
        return k;
    }

    /**
     * Cosine of a radian angle after wrapping it with trunc2.
     */
    static double cost(double a) {
        return Math.cos(trunc2(a));
    }

    /**
     * Tangent of a degree angle, used by toequ.
     */
    private static double tand(double x) {
        return Math.tan(rads*x);
    }
    /**
     * Obliquity of the ecliptic in degrees: a cubic in t (coefficients in arcseconds divided by
     * 3600) plus a nutation term in cosines of the same three angles phi uses, also in arcseconds.
     */
    static double ecliptic(double day,double month,double year,double hour,double min,double sec) {
        double t = T(day,month,year,hour,min,sec);
        double omega = MathUtils.MOD(125.04452-1934.136261*t+0.0020708*t*t+(t*t*t)/450000);
        double Ls = MathUtils.MOD(280.4665+36000.7698*t);
        double lm = MathUtils.MOD(481267.8813*t+218.3165);
        return 23.4392911111111 - 46.815*t/3600 - 0.00059*t*t/3600 + 0.001813*t*t*t/3600
                + (9.2*MathUtils.COS(omega) + 0.57*MathUtils.COS(2*Ls) + 0.1*MathUtils.COS(2*lm) - 0.09*MathUtils.COS(2*omega))/3600;
    }
    /**
     * Same obliquity as the six-argument overload, but it takes centuries t directly and wraps the
     * angles with trunc and cosd instead of MathUtils.
     */
    static double ecliptic(double t) {
        double omega,Ls,lm,d;
        double Tsq = t*t;

        omega = trunc(125.04452-1934.136261*t+0.0020708*Tsq+(t*t*t)/450000);
        Ls=trunc(280.4665+36000.7698*t);
        lm = trunc(481267.8813*t+218.3165);
        d = 23.4392911111111 - (46.815/3600)*t - (0.00059/3600)*Tsq + (0.001813/3600)*t*t*t+ (9.2 * cosd(omega) + 0.57*cosd(2*Ls) + 0.1*cosd(2*lm) - 0.09*cosd(2*omega))/3600;
        return  d;
    }
    /**
     * Sine of a degree angle.
     */
    private static double sind(double x) {
        return Math.sin(rads*x);
    }
    /**
     * Cosine of a degree angle.
     */
    private static double cosd(double x) {
        return Math.cos(rads*x);
    }
    /**
     * Same nutation value as phi, taking t directly.
     */
    static double nutationlong(double t) {
        // all angles in degrees
        double omega = trunc(125.04452-1934.136261*t+0.0020708*t*t+(t*t*t)/450000);
        double Ls=trunc(280.4665+36000.7698*t);
        double lm = trunc(481267.8813*t+218.3165);
        return (-17.2 * sind(omega) - 1.32*sind(2*Ls) - 0.23*sind(2*lm) + 0.21 * sind(2*omega))/3600;
    }
    /**
     * Converts latitude l, longitude m and obliquity d, all in degrees, to equatorial form with
     * the same formulas as lunarsha and lunardec. Both results are computed, and j chooses the one
     * returned.
     */
    static  double toequ(double l, double m, double d, int j) {
        double y = Math.atan2(sind(m)*cosd(d)-tand(l)*sind(d), cosd(m))/rads;
        if (y<=0)  y = y+360;
        double x = Math.asin(Math.sin(rads *l)* Math.cos(rads *d)+ Math.cos(rads *l) * Math.sin(rads *d)* Math.sin(rads *m))/rads;
        // j equal to 1 returns 360 minus right ascension, in [0,360); any other j returns the
        // declination.
        return j==1?360-y:x;

    }
    /**
     * Sine and cosine for degree arguments, using rad.
     */
    static double sin(double k) {
        return Math.sin(k*rad);
    }
    static double cos(double k) {
        return Math.cos(k*rad);
    }


    /**
     * Cuts a value down to b decimals with floor rather than rounding to nearest: round(2.345,2)
     * is 2.34 and round(-1.25,1) is -1.3.
     */
    static double round(double a,int b) {
        return Math.floor(a*Math.pow(10.0,b))/Math.pow(10.0,b);
    }

    /**
     * Same day count as JDE without deltaT, so 2000-01-01 12:00 gives exactly 0. The sidereal time
     * code uses this count.
     */
    static double JDEWDT(double day,double month,double year,double hour,double min,double sec){
        double a = (int)((year + (int)((9.0+month)/12))*7/4);
        double b = (int) (275.0*month/9);
        double c = year;

        return (367*c) -a +b + day - 730531.5 + (sec/3600.0 + min/60.0 + hour)/24.0;
    }

    // Delta T in seconds from polynomial fits for the given epoch
    public static double deltaT(double month,double year){
        // Decimal year at the middle of the month: June 2020 gives 2020 + 5.5/12 = 2020.458.
        double y = year + (month-0.5)/12;
        double t = y - 2000;
        // Each fit applies only inside its half-open range of decimal years; anything outside
        // 1986–2050 falls through to the parabola below.
        if (1986 < y && y <= 2005) {
            return t*((((0.00002373599*t + 0.000651814)*t + 0.0017275)*t - 0.060374)*t + 0.3345) + 63.86;
        }
        // For June 2020, t=20.458 gives 20.458*(0.11434+0.32217)+62.92, which is about 71.85
        // seconds.
        if (2005 < y && y <= 2050) {
            return t*(0.005589*t + 0.32217) + 62.92;
        }
        // Fallback for y up to 1986 or above 2050, a quadratic in centuries from 1820 minus a
        // linear term.
        double u = (y-1820)/100;
        return 32*u*u - 20 - (2150-y)*0.5628;
    }

    static double lunarCalc(double a,int t) {
        return t;
    }

    /**
     * Formats a signed degree value as a hemisphere letter, a newline, then whole degrees, whole
     * minutes and seconds cut down to 0.1. Since dom and d are both 1, a becomes simply its
     * absolute value.
     */
    static String DMS(double a){
        double d, m, s;
        int dom;
        String sn;

		dom = 1;d=1;
        double va = Math.abs(a);
        // Only a strictly positive value gets N; zero and negatives get S.
        sn = Math.signum(a)>0 ?"N":"S";
        a = va*dom/d;
        d = (int) a;
		m = (a-d)*60;
        m = (int) m;
		// Seconds come from the fraction left after whole minutes. For -12.515625: d=12, m=30.9375
		// truncated to 30, s=56.25, printed as S, 12°30'56.2''.
		s = (((a-d)*60) - m)*60;

        return sn+"\n"+(int)d+"\u00b0"+(int)m+"'"+round(s,1)+"''";
    }

    /**
     * Same degree, minute and second format as DMS, without the hemisphere letter, so the sign of
     * the input is dropped.
     */
    static String LDMS(double a){
        double d, m, s;
        int dom;

        dom = 1;
        d = 1;
        double va = Math.abs(a);
        a = va*dom/d;
        d = (int) a;
        m = (a-d)*60;
        m = (int) m;
        s = (((a-d)*60) - m)*60;
        return (int)d+"\u00b0"+(int)m+"'"+round(s,1)+"''";
    }

}
