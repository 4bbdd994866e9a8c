package com.evnolia.celestial;

/**
 * Heliocentric latitude and longitude (degrees) and radius vector (AU) at T, Julian centuries
 * from J2000. It stands for Saturn, the fourth of planets_array, where PlanetPositions falls
 * through.
 */
class SunEphemeris {
	static double heliocentricLatitude(double T) { return HelioPosition.of(HelioPosition.SATURN, T).B; }
	static double heliocentricLongitude(double T) { return HelioPosition.of(HelioPosition.SATURN, T).L; }
	static double radiusVector(double T) { return HelioPosition.of(HelioPosition.SATURN, T).R; }
}
