package com.evnolia.celestial;

/**
 * Heliocentric latitude and longitude (degrees) and radius vector (AU) at T, Julian centuries
 * from J2000.
 */
class MarsEphemeris {
	static double heliocentricLatitude(double T) { return HelioPosition.of(HelioPosition.MARS, T).B; }
	static double heliocentricLongitude(double T) { return HelioPosition.of(HelioPosition.MARS, T).L; }
	static double radiusVector(double T) { return HelioPosition.of(HelioPosition.MARS, T).R; }
}
