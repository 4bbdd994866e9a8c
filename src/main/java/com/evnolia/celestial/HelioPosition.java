package com.evnolia.celestial;

import net.sourceforge.novaforjava.api.LnHelioPosn;
import net.sourceforge.novaforjava.solarsystem.Jupiter;
import net.sourceforge.novaforjava.solarsystem.Mars;
import net.sourceforge.novaforjava.solarsystem.Saturn;
import net.sourceforge.novaforjava.solarsystem.Venus;

/**
 * Heliocentric position of a planet from the VSOP87 series of novaforjava: L and B in degrees, R
 * in AU. T is in Julian centuries from J2000, as PlanetPositions and SunAndPlanets count it.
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
		return position;
	}
}
