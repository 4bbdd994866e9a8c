package com.evnolia.celestial;

/**
 * Heliocentric latitude and longitude (degrees) and radius vector (AU) at T, Julian centuries
 * from J2000.
 */
class VenusEphemeris {
	static double heliocentricLatitude(double T) { return HelioPosition.of(HelioPosition.VENUS, T).B; }
	static double heliocentricLongitude(double T) { return HelioPosition.of(HelioPosition.VENUS, T).L; }
	static double radiusVector(double T) { return HelioPosition.of(HelioPosition.VENUS, T).R; }
}
