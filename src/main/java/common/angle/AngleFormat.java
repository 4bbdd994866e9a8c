/*
 * Gives a second set of names to the MathUtils helpers for parsing, rounding, degree trigonometry
 * and latitude, longitude and angle formatting. Each method passes its arguments unchanged to a
 * single MathUtils method and returns that method's result. Several names share one target, so a
 * change in MathUtils shows up under every name that forwards to it, and behaviour on bad or empty
 * input is whatever MathUtils does.
 */
package common.angle;

import android.view.View;
import android.widget.Button;

import math.utils.MathUtils;

/**
 * The names the newer screens give to the angle and number helpers of {@link MathUtils}; each
 * method hands on to the MathUtils method that the older screens call at the same spot.
 */
public class AngleFormat {

	/**
	 * Same value as MathUtils.rads, read when this class is initialised.
	 */
	public static final double degToRad = MathUtils.rads;

	public static double toDouble(String s) { return MathUtils.ToDouble(s); }
	public static double parseDouble(String s) { return MathUtils.ToDouble(s); }
	public static double parseAngle(String s) { return MathUtils.ToDouble(s); }
	public static double parseValue(String s) { return MathUtils.ToDouble(s); }
	public static double parseNumber(String s) { return MathUtils.ToDouble(s); }

	/**
	 * Both int parsers lead to ToInteger.
	 */
	public static int toInt(String s) { return MathUtils.ToInteger(s); }
	public static int parseInt(String s) { return MathUtils.ToInteger(s); }

	public static double round(double d, int places) { return MathUtils.Round(d, places); }
	public static double formatRounded(double d, int places) { return MathUtils.Round(d, places); }
	/**
	 * round and formatRounded lead to MathUtils.Round, while roundTo and roundLongitude lead to
	 * MathUtils.RoundTo, a different method, so the two pairs are not interchangeable.
	 */
	public static double roundTo(double d, int places) { return MathUtils.RoundTo(d, places); }
	public static double roundLongitude(double d, int places) { return MathUtils.RoundTo(d, places); }

	public static double normalizeDegrees(double x) { return MathUtils.MOD(x); }
	public static double sinDeg(double d) { return MathUtils.SIN(d); }
	public static double cosDeg(double d) { return MathUtils.COS(d); }
	public static double tanDeg(double d) { return MathUtils.TAN(d); }

	/**
	 * Latitude and longitude each have two names for one formatter, LatDMS or LongDMS, and places
	 * is passed through untouched.
	 */
	public static String formatLatitude(double latitude, int places) { return MathUtils.LatDMS(latitude, places); }
	public static String angleToDegrees(double latitude, int places) { return MathUtils.LatDMS(latitude, places); }
	public static String formatLongitude(double longitude, int places) { return MathUtils.LongDMS(longitude, places); }
	public static String angleToLongitude(double longitude, int places) { return MathUtils.LongDMS(longitude, places); }
	/**
	 * formatDegrees and formatAngle both lead to LhaDMS, while formatBearing uses DegNotation
	 * instead.
	 */
	public static String formatDegrees(double a) { return MathUtils.LhaDMS(a); }
	public static String formatAngle(double a) { return MathUtils.LhaDMS(a); }
	public static String formatBearing(double n) { return MathUtils.DegNotation(n); }

	/**
	 * These read their value through latconvert or longconvert from the given view and button, so
	 * the result depends on what those methods read from the two widgets.
	 */
	public static double parseLatitude(View v, Button b) { return MathUtils.latconvert(v, b); }
	public static double readLatitude(View v, Button b) { return MathUtils.latconvert(v, b); }
	public static double parseLongitude(View v, Button b) { return MathUtils.longconvert(v, b); }
	public static double readLongitude(View v, Button b) { return MathUtils.longconvert(v, b); }
}
