package com.evnolia;

import net.sourceforge.novaforjava.Transform;
import net.sourceforge.novaforjava.api.LnEquPosn;
import net.sourceforge.novaforjava.api.LnHrzPosn;
import net.sourceforge.novaforjava.api.LnLnlatPosn;
import net.sourceforge.novaforjava.solarsystem.Lunar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper, independent of the app's own series. Sun: the NOAA solar calculator's
 * low-precision sun (Meeus, Astronomical Algorithms ch. 25, and the equation of time), iterated
 * on the event time; for 25 June 1990 at Wayne NJ (40.9 N, 74.3 W) it gives sunrise 09:26 UT
 * (05:26 EDT), as the worked example of the Almanac for Computers 1990. Moon: libnova's ELP 2000
 * position (novaforjava).
 */
public final class SkyTimes {
    private static final double R = Math.PI / 180;

    /** Julian day at 0h UT (1901 to 2099). */
    private static double julianDay0h(int day, int month, int year) {
        return 367 * year - 7 * (year + (month + 9) / 12) / 4 + 275 * month / 9 + day + 1721013.5;
    }

    /** Minutes after local midnight (zone hours east) of sunrise (sign -1) or sunset (+1). */
    public static double event(int day, int month, int year, double lat, double lonEast, double zone, int sign) {
        double jd0 = julianDay0h(day, month, year);
        double t = 720 - 4 * lonEast;
        for (int i = 0; i < 3; i++) {
            double T = (jd0 + t / 1440 - 2451545) / 36525;
            double L0 = 280.46646 + 36000.76983 * T, M = 357.52911 + 35999.05029 * T;
            double e = 0.016708634 - 0.000042037 * T, om = 125.04 - 1934.136 * T;
            double C = Math.sin(M * R) * (1.914602 - 0.004817 * T) + Math.sin(2 * M * R) * (0.019993 - 0.000101 * T)
                    + Math.sin(3 * M * R) * 0.000289;
            double lambda = L0 + C - 0.00569 - 0.00478 * Math.sin(om * R);
            double eps = 23.439291 - 0.0130042 * T + 0.00256 * Math.cos(om * R);
            double dec = Math.asin(Math.sin(eps * R) * Math.sin(lambda * R)) / R;
            double y = Math.pow(Math.tan(eps * R / 2), 2);
            double eot = 4 / R * (y * Math.sin(2 * L0 * R) - 2 * e * Math.sin(M * R)
                    + 4 * e * y * Math.sin(M * R) * Math.cos(2 * L0 * R) - 0.5 * y * y * Math.sin(4 * L0 * R)
                    - 1.25 * e * e * Math.sin(2 * M * R));
            double H = Math.acos((Math.sin(-0.833 * R) - Math.sin(lat * R) * Math.sin(dec * R))
                    / (Math.cos(lat * R) * Math.cos(dec * R))) / R;
            t = 720 - 4 * lonEast - eot + sign * 4 * H;
        }
        return t + zone * 60;
    }

    /** Minutes after midnight of an "HH:mm" text (the first such time in it). */
    public static double minutes(String text) {
        Matcher m = Pattern.compile("(\\d\\d):(\\d\\d)").matcher(text);
        if (!m.find()) throw new AssertionError("no time in \"" + text + "\"");
        return Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
    }

    private static double moonAltitude(double jd, double lat, double lonEast) {
        LnEquPosn moon = new LnEquPosn();
        Lunar.ln_get_lunar_equ_coords(jd, moon);
        LnLnlatPosn place = new LnLnlatPosn();
        place.lat = lat;
        place.lng = lonEast;
        LnHrzPosn h = new LnHrzPosn();
        Transform.ln_get_hrz_from_equ(moon, place, jd, h);
        // +0.125: the standard altitude of the Moon's centre at rise and set (0.7275 x parallax - 34')
        return h.alt - 0.125;
    }

    /**
     * Minutes from the first "dd/mm/yyyy ... HH:mm" local time (zone hours east) in the text to
     * the moment the Moon stands at the horizon nearby.
     */
    public static double moonMinutesOff(String text, double zone, double lat, double lonEast) {
        Matcher m = Pattern.compile("(\\d\\d)/(\\d\\d)/(\\d{4})\\s+(\\d\\d):(\\d\\d)").matcher(text);
        if (!m.find()) throw new AssertionError("no date and time in \"" + text + "\"");
        double jd = julianDay0h(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)))
                + (Integer.parseInt(m.group(4)) + Integer.parseInt(m.group(5)) / 60.0 - zone) / 24;
        double now = moonAltitude(jd, lat, lonEast);
        return now / (now - moonAltitude(jd + 1 / 1440.0, lat, lonEast));
    }
}
