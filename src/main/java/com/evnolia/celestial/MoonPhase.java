/*
 * Estimates the Moon's age in days for a calendar date and maps an integer age to a phase label, a
 * visibility percentage and a string resource. moonAge turns the date into a day count, measures
 * it from a fixed epoch in mean lunar months and keeps only the fractional month, so its result
 * lies in [0, 29.530588853). moonPhaseText and moonPhaseStringRes use the same bands: 0, 1-6, 7,
 * 8-14, 15, 16-22, 23, and everything else, including negatives.
 */
package com.evnolia.celestial;

import com.evnolia.R;

public class MoonPhase {

    /**
     * Thirty images, indexed 0 to 29, which is the range of a moonAge result truncated to int.
     */
    public static final int[] MOON_IMAGES = {R.drawable.moon0, R.drawable.moon1, R.drawable.moon2,
            R.drawable.moon3, R.drawable.moon4, R.drawable.moon5, R.drawable.moon6,
            R.drawable.moon7, R.drawable.moon8, R.drawable.moon9, R.drawable.moon10,
            R.drawable.moon11, R.drawable.moon12, R.drawable.moon13, R.drawable.moon14,
            R.drawable.moon15, R.drawable.moon16, R.drawable.moon17, R.drawable.moon18,
            R.drawable.moon19, R.drawable.moon20, R.drawable.moon21, R.drawable.moon22,
            R.drawable.moon23, R.drawable.moon24, R.drawable.moon25, R.drawable.moon26,
            R.drawable.moon27, R.drawable.moon28, R.drawable.moon29};

    public static double moonAge(int day, int month, int year) {

        double MOON_CONST = 29.530588853;
        double EPOCH_DATE = 2451550.1;
        // Integer division: (12 - month)/10 is 1 only for months 1 and 2, so January and February
        // count in the previous year.
        double va = (year - Math.floor((12 - month) / 10));

        // Shifts the month so March is 0, December is 9, January is 10 and February is 11.
        int k = month + 9;
        if (k >= 12) {
            k -= 12;
        }
        double f = Math.floor(365.25 * (4712 + va));
        double b = Math.floor(30.6 * k + .5);
        double c = Math.floor((Math.floor((va / 100) + 49) * .75)) - 38;
        double julianDate = f + b + day + 59;
        // Counts above 2299160 subtract the century correction c, while smaller counts stay as
        // computed.
        if (julianDate > 2299160)
            julianDate -= c;
        double cycles = (julianDate - EPOCH_DATE) / MOON_CONST;
        double cycleFraction = cycles - Math.floor(cycles);
        if (cycleFraction < 0)
            cycleFraction += 1;
        return cycleFraction * MOON_CONST;
    }

    /**
     * visibility falls from 100 at age 0 toward 0 near 29.5, e.g. age 7 gives 76. Ages 0..14
     * print 100 minus it.
     */
    public static String moonPhaseText(int age) {
        /*
         * 0 ~ New Moon 7 ~ First Quarter 15 ~ Full Moon 23 ~ Last Quarter
		 */
        String phase;
        // Truncates after the division, so age 15 gives 100 - 50.79, which becomes 49. Ages 0 to
        // 14 print 100 minus this value, and 15 onward print it as is.
        int visibility = (int) (100 - (age / 29.530588853) * 100);
        if (age == 0) {
            phase = "New Moon" + "  Vis: " + (100 - visibility) + " %";
        } else if (age > 0 && age < 7) {
            phase = "Waxing Crescent" + "  Vis: " + (100 - visibility) + " %";
        } else if (age == 7) {
            phase = "First Quarter"+"  Vis: "+(100 - visibility)+"%";
        } else if (age > 7 && age < 15) {
            phase = "Waxing Gibbous" + "  Vis: " + (100 - visibility) + " %";
        } else if (age == 15) {
            phase = "Full Moon" + "  Vis:" + visibility+"%";
        } else if (age > 15 && age < 23) {
            phase = "Waning Gibbous" + "  Vis: " + visibility + " %";
        } else if (age == 23) {
            phase = "Third Quarter" + "  Vis: " + visibility + " %";
        } else {
            phase = "Waning Crescent" + "\t" + "  Vis: " + visibility + " %";
        }
        return phase;
    }

    public static int moonPhaseStringRes(int age) {
        if (age == 0) return R.string.new_moon;
        else if (age > 0 && age < 7) return R.string.waxing_crescent;
        else if (age == 7) return R.string.first_quarter;
        else if (age > 7 && age < 15) return R.string.waxing_gibbous;
        else if (age == 15) return R.string.full_moon;
        else if (age > 15 && age < 23) return R.string.waning_gibbous;
        else if (age == 23) return R.string.third_quarter;
        else return R.string.waning_crescent;
    }

}
