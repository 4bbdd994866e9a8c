/*
 * Computes the Greenwich hour angle of Aries in degrees: JDEWDT counts days from J2000.0, and GHAY
 * adds a nutation correction, using the obliquity from ecliptic, to the mean sidereal angle.
 */
package com.evnolia.celestial;

import math.utils.MathUtils;

public class GhaAries {
    public static
    double GHAY(double date, double month, double year, double hrs,
                double min, double sec) {
        double JD = JDEWDT(date, month, year, hrs, min, sec);
        // T is Julian centuries of 36525 days.
        double T = JD / 36525;


        // Mean sidereal angle in degrees, gaining about 361 degrees per day.
        double L = 280.46061837 + 360.98564736629 * JD + 0.000387933 * T
                * T - (T * T * T) / 38710000;
        L = MathUtils.MOD(L);

        double omega = 125.04452 - 1934.136261 * T + 0.0020708 * T * T + (T
                * T * T) / 450000;
        omega = MathUtils.MOD(omega);

        double gs = 280.4665 + 36000.7698 * T;
        gs = MathUtils.MOD(gs);

        double Ls = 218.3165 + 481267.8813 * T;

        Ls = MathUtils.MOD(Ls);

        // Nutation in longitude, in arcseconds.
        double dPsi = -17.2 * SIN(omega) - 1.32 * SIN(2 * gs) - .23 * SIN(2 * Ls)
                + .21 * SIN(2 * omega);

        double epsilon = ecliptic(date, month, year, hrs, min, sec);

        // Multiplying by cos(epsilon) and dividing by 3600 gives degrees, turning mean into
        // apparent angle.
        double GHAA = L + (dPsi * (COS(epsilon)) / 3600);

        GHAA = MathUtils.MOD(GHAA);

        return GHAA;
    }


    private static double SIN(double deg) {
        return Math.sin(deg * radiansPerDegree);
    }

    private static double radiansPerDegree = 0.017453292519943295;

    static double ecliptic(double date, double month, double year,
                                  double hrs, double min, double sec) {

        double T = Lunar.T(date, month, year, hrs, min, sec);

        double omega = 125.04452 - 1934.136261 * T + 0.0020708 * T * T + (T * T *
                T) / 450000;
        omega = MathUtils.MOD(omega);

        double gs = 280.4665 + 36000.7698 * T;
        gs = MathUtils.MOD(gs);

        double Ls = 218.3165 + 481267.8813 * T;
        Ls = MathUtils.MOD(Ls);

        // Mean obliquity near 23.44 degrees plus nutation terms given in arcseconds, hence the
        // division by 3600.
        double epsilon = 23.4392911111111 - 46.815 * T / 3600 - 0.00059 * T * T / 3600
                + 0.001813 * T * T * T / 3600
                + (9.2 * COS(omega) + 0.57 * COS(2 * gs) + .10 * COS(2 * Ls) - .09 *
                COS(2 * omega)) / 3600;

        return epsilon;


    }

    private static double COS(double deg) {
        return Math.cos(deg * radiansPerDegree);
    }

    static public
    double JDEWDT(double date, double month, double year, double hrs,
                  double min, double sec) {
        int A = (int) (275 * month / 9);

        // The (int) casts truncate. For 1 January 2000 at 12:00 this is 734000 - 3500 + 30 + 1 -
        // 730531.5 + 0.5 = 0.
        double D = 367 * year - (int) ((year + (int) ((month + 9) / 12)) * 7.0 / 4.0)
                + A
                + date - 730531.5 + (hrs + min / 60 + sec / 3600) / 24;

        return D;
    }
}
