package com.evnolia.celestial;

import net.sourceforge.novaforjava.api.LnHelioPosn;
import net.sourceforge.novaforjava.solarsystem.Jupiter;
import net.sourceforge.novaforjava.solarsystem.Mars;
import net.sourceforge.novaforjava.solarsystem.Saturn;
import net.sourceforge.novaforjava.solarsystem.Venus;

/**
 * Heliocentric position of a planet from the VSOP87 series of novaforjava: L and B in degrees,
 * referred to the ecliptic and equinox of date like SolarPosition's Earth, R in AU. T is in Julian
 * centuries from J2000, as PlanetPositions and SunAndPlanets count it.
 */
class HelioPosition {
	static final int VENUS = 0, MARS = 1, JUPITER = 2, SATURN = 3;

	static LnHelioPosn of(int planet, double T) {
		double jd = 2451545.0 + 36525.0 * T;
		LnHelioPosn position = new LnHelioPosn();
		switch (planet) {
			case VENUS: Venus.ln_get_venus_helio_coords(jd, position); break;
			case MARS: Mars.ln_get_mars_helio_coords(jd, position); break;
			case JUPITER: Jupiter.ln_get_jupiter_helio_coords(jd, position); break;
			default: Saturn.ln_get_saturn_helio_coords(jd, position);
		}
		precess(position, T);
		return position;
	}

	/** novaforjava gives the J2000 ecliptic: precess it to the ecliptic of date (Meeus, eq. 21.5). */
	private static void precess(LnHelioPosn p, double t) {
		double eta = Math.toRadians((47.0029 - 0.03302 * t + 0.000060 * t * t) * t / 3600);
		double pole = Math.toRadians(174.876384 - (869.8089 * t - 0.03536 * t * t) / 3600);
		double precession = (5029.0966 * t + 1.11113 * t * t - 0.000006 * t * t * t) / 3600;
		double l = Math.toRadians(p.L), b = Math.toRadians(p.B);
		double a = Math.cos(eta) * Math.cos(b) * Math.sin(pole - l) - Math.sin(eta) * Math.sin(b);
		double c = Math.cos(eta) * Math.sin(b) + Math.sin(eta) * Math.cos(b) * Math.sin(pole - l);
		double longitude = precession + Math.toDegrees(pole - Math.atan2(a, Math.cos(b) * Math.cos(pole - l)));
		p.L = (longitude % 360 + 360) % 360;
		p.B = Math.toDegrees(Math.asin(c));
	}
}
