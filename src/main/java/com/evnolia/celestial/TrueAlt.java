/*
 * Turns a measured altitude, given as degrees d and minutes m, into a corrected altitude for the
 * body chosen in a Spinner. TrueAltitude computes all three candidates on every call and returns
 * the one matching the selected item: the lunar result from Lunar.lunartalt, the sun-limb result
 * from solarsext2truealt, or the plain result from truealtitude. Only solarsext2truealt needs the
 * date, which DateConv turns into a day count. In both non-lunar paths a zero temperature or
 * pressure is read as missing and replaced by 10 and 1010.
 */
package com.evnolia.celestial;

import android.widget.Spinner;

public class TrueAlt {

	/**
	 * Degrees-to-radians factor (pi/180), applied to every angle before Math.tan or Math.cos in
	 * this class.
	 */
	private static final double TORADS = 0.017453292519943295;

	/***
	 * Returns the true altitude for the selected body: moon limbs use the lunar
	 * correction, sun limbs the solar correction, anything else the plain
	 * refraction and dip correction.
	 */
	public static double TrueAltitude(double day, double mon, double year, double hours, double minutes, double second, double d, double m, double hopt, Spinner CelposSpin, double dtemp, double bp) {
		// The lunar call combines degrees and minutes; the other two take them apart.
		final double moontal = Lunar.lunartalt(day, mon, year, hours, minutes, second, d + m / 60, hopt, CelposSpin, dtemp, bp);

		final double trueAlt = truealtitude(d, m, hopt, dtemp, bp);
		final double trueaitude2 = solarsext2truealt(day, mon, year, hours, minutes, second, d, m, hopt, CelposSpin, dtemp, bp);

		double finaltrue = moontal;

		// Item text is compared ignoring case; any text other than the four limb names, including
		// an empty label, gets the truealtitude result.
		if (CelposSpin.getSelectedItem().toString().equalsIgnoreCase("moonul")) {
			finaltrue = moontal;
		} else if (CelposSpin.getSelectedItem().toString().equalsIgnoreCase("moonll")) {
			finaltrue = moontal;
		} else if (CelposSpin.getSelectedItem().toString().equalsIgnoreCase("sunul")) {
			finaltrue = trueaitude2;
		} else if (CelposSpin.getSelectedItem().toString().equalsIgnoreCase("sunll")) {
			finaltrue = trueaitude2;
		} else {
			finaltrue = trueAlt;
		}
		return finaltrue;
	}

	/**
	 * Example with temp 0, bar 0, hopt 0, d 30, m 0: a = 30, refraction 0.0167 / tan(30.2133°) ≈
	 * 0.0287, scale factor 1, result ≈ 29.9713. A negative hopt makes Math.sqrt return NaN.
	 */
	public static double truealtitude(double d, double m, double hopt, double temp, double bar) {
		double a = 0.0;
		double b = 0.0;
		double f = 0.0;

		double H0 = 1010;
		double T0 = 283;

		// When bar is nonzero, H0 stays 1010, so the pressure factor is bar / 1010; when bar is
		// zero, both become 1010 and the factor is exactly 1.
		if (bar == 0) {
			bar = 1010;
			H0 = bar;
		}

		if (temp == 0) {
			temp = 10;
			T0 = temp + 273;
		}

		f = 0.0293;

		a = d + m / 60 - f * (Math.sqrt(hopt));

		b = 0.0167 / Math.tan((a + 7.32 / (4.32 + a)) * TORADS);
		a = a - b * (bar / H0) * (T0 / (273 + temp));

		return a;
	}

	public static double solarsext2truealt(final double day, final double mon, final double year, final double hours, final double minutes, final double second,
			final double d, final double m, final double hopt, final Spinner CelposSpin, final double dtemp, final double bp) {

		double meanAnomaly;
		double parallax;
		double semidiameter;
		double finalTrueAlt = 0;
		double j;
		double ql;
		double qu;

		String choice = CelposSpin.getSelectedItem().toString();

		double a = 0.0;
		double f = 0.0;
		double b = 0.0;
		double T = 10;
		double H1 = 1010;

		if (dtemp == 0) {
			T = 10;
		} else {
			T = dtemp;
		}

		if (bp == 0) {
			H1 = 1010;
		} else {
			H1 = bp;
		}

		a = d + m / 60;
		f = 0.0293;
		a = a - f * Math.sqrt(hopt);

		j = DateConv(day, mon, year, hours, minutes, second);
		j = j - 1.5;
		// meanAnomaly grows linearly with j and is never reduced to 0..360, which Math.cos does
		// not need.
		meanAnomaly = 358.475 + 35999.05 * (j / 36525);
		// semidiameter stays within 0.26696 ± 0.00447 degrees; it is added for SunLL and
		// subtracted otherwise.
		semidiameter = 0.00447 * Math.cos(meanAnomaly * TORADS) + 0.26696;
		// Parallax uses a before refraction is taken off below; moving this after the reassignment
		// of a would change its value.
		parallax = 0.00244 * Math.cos(a * TORADS);

		b = 7.31 / (a + 4.4);
		b = 1.0 / Math.tan((a + b) * TORADS);
		a = a - (b / 60.0) * (H1 / 1010.0) * (283.0 / (273.0 + T));

		qu = a + semidiameter + parallax;
		ql = a - semidiameter + parallax;

		// Any selected text other than SunLL, such as SunUL, gets ql.
		if (choice.equalsIgnoreCase("SunLL")) {
			finalTrueAlt = qu;
		} else {
			finalTrueAlt = ql;
		}

		return finalTrueAlt;

	}

	public static double DateConv(double day, double mon, double year, double hours, double minutes, double second) {
		double jd;
		int JD;
		int I;
		int J;
		int K;

		I = (int) year;
		J = (int) mon;
		K = (int) day;

		int A = (14 - J) / 12;
		int B = I + 4800 - A;
		// Integer division makes A 1 for January and February and 0 otherwise; 1 Jan 2000 at 0h
		// gives JD 2451545 and a result of 36526. Fractional day, month and year inputs are
		// truncated.
		JD = K + (153 * (J + 12 * A - 3) + 2) / 5 + 365 * B + B / 4 - B / 100 + B / 400 - 32045;

		jd = JD + (hours / 24.0) + (minutes / 1440.0) + (second / 86400.0);
		jd = jd - 2415019.0;

		return jd;
	}
}
