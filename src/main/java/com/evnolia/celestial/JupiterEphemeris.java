package com.evnolia.celestial;

/**
 * Heliocentric latitude and longitude (degrees) and radius vector (AU) at T, Julian centuries
 * from J2000.
 */
class JupiterEphemeris {
	static double heliocentricLatitude(double T) { return HelioPosition.of(HelioPosition.JUPITER, T).B; }
	static double heliocentricLongitude(double T) { return HelioPosition.of(HelioPosition.JUPITER, T).L; }
	static double radiusVector(double T) { return HelioPosition.of(HelioPosition.JUPITER, T).R; }
}
