/*
 * Computes the day's civil twilights, sunrise, solar transit, sunset and the moon's rise, transit
 * and set for a date and place, and lists them as rows of five strings. onCreateView stores the
 * widgets in static fields and wires the listeners. calculate reads the date, coordinates and zone
 * hours from the form or from the GPS fix that onCheckedChanged saved, then calls the static solar
 * and lunar routines. Those routines return a day number plus a day fraction, which formatTime and
 * formatDateTime turn into text before each row is appended to the static results list and handed
 * to a new adapter. Because the fields are static, they hold the widgets of the view inflated
 * last, and results must be created by onCreateView before calculate or resetForm runs.
 */
package com.evnolia.celestial;

import android.app.DatePickerDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.clans.fab.FloatingActionMenu;
import com.evnolia.DateInputWatcher;
import com.evnolia.LatitudeInputWatcher;
import com.evnolia.LongitudeInputWatcher;
import com.evnolia.R;
import com.evnolia.adapters.AlmanacRow;
import com.evnolia.adapters.FiveColumnAdapter;

import common.angle.AngleFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Serves as the listener for the GPS check box (onCheckedChanged) and for the two hemisphere
 * buttons (onClick); other buttons get separate listener objects that receive this fragment.
 */
public class EphemerisFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Degrees-to-radians factor used by every trigonometric step; dividing by it turns radians
     * back into degrees.
     */
    private static double DEG_TO_RAD = Math.PI / 180.0;
    /**
     * Rows shown in the list, created in onCreateView, cleared at the start of calculate and
     * resetForm, then refilled in display order.
     */
    private static ArrayList <AlmanacRow> results;
    protected static EditText dayText;
    protected static EditText latDegText;
    protected static EditText lonDegText;
    protected static EditText timeZoneText;
    protected static Button latSignButton;
    protected static Button lonSignButton;
    /**
     * GPS coordinates in degrees, north and east positive as Location reports them; only
     * onCheckedChanged writes them, so they stay 0.0 until a fix is stored, and calculate reads
     * them when the GPS box is checked.
     */
    protected static double longitude;
    protected static double latitude;
    /**
     * Default zone offset in milliseconds, taken when the view was created; onCheckedChanged
     * divides it by 3600000 to show hours.
     */
    protected static double timeZoneOffset;
    /**
     * Today's date with a 1-based month, used to fill the date field in GPS mode.
     */
    protected static int today;
    protected static int thisMonth;
    protected static int thisYear;
    protected Location lastLocation;
    protected LocationManager locationManager;
    protected CheckBox useGpsCheck;

    Context appContext;
    FloatingActionMenu fabMenu;
    ListView resultList;

    /**
     * Fallback date for calculate when the date field holds no digits; ephMonth is 0-based as
     * Calendar gives it, so calculate adds 1.
     */
    int ephYear;
    int ephMonth;
    int ephDay;

    DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener2(this);

    /**
     * Reduces an angle to one turn by taking the fractional part of its absolute value in turns.
     * Positive input keeps that remainder, so 370 gives 10; zero and negative input give 360 minus
     * it, so -10 gives 350 and 0 gives 360.
     */
    static double normalizeDegrees(double degrees) {
        double abs = Math.abs(degrees);
        abs = abs / 360.0;
        double temp = (int) abs;
        temp = (abs - temp) * 360.0;

        return degrees > 0 ? temp : 360.0 - temp;
    }

    static double cosDeg(double degrees) {

        return Math.cos(degrees * DEG_TO_RAD);
    }

    /**
     * Integer-arithmetic Gregorian date to day number; a is 1 for January and February so the year
     * counts from March, and any fraction of day is truncated. For 1 January 1900: a = 1, y =
     * 6699, m = 10, giving 2415021, and 2 after subtracting 2415019.
     */
    public static double julianDay(double day, double month, double year) {
        int a = (14 - (int) month) / 12;
        int y = (int) year + 4800 - a;
        int m = (int) month + 12 * a - 3;
        int julianDay = (int) day + (153 * m + 2) / 5 + y * 365 + y / 4;
        julianDay = julianDay - y / 100 + y / 400 - 32045;
        julianDay = julianDay - 2415019;
        return julianDay;
    }

    /**
     * Same formula without the shift, so 1 January 1900 gives 2415021; solarTransitTime and
     * julianDayWithTime build on this noon-based number, which formatTime and formatDateTime
     * expect.
     */
    public static double julianDayInteger(double day, double month, double year) {
        int a = (14 - (int) month) / 12;
        int y = (int) year + 4800 - a;
        int m = (int) month + 12 * a - 3;
        int julianDay = (int) day + (153 * m + 2) / 5 + y * 365 + y / 4;
        julianDay = julianDay - y / 100 + y / 400 - 32045;
        return julianDay;

    }

    /**
     * Adds equationOfTime (0 to 360) to the negated longitude argument and 360, then drops whole
     * turns by truncation, which acts as a modulo because the sum stays positive for longitudes
     * within plus or minus 180. calculate flips the longitude sign, so the original east-positive
     * value is added here. Example: 100 and -20 give (100 + 20 + 360) / 360 = 1.333, leaving 120.
     */
    public static double localSiderealTime(double day, double month, double year, double longitude, double hour, double minute) {
        double angle = (equationOfTime(day, month, year) + longitude * -1.0 + 360.0) / 360.0;
        int n = (int) (angle);
        return (angle - n) * 360.0;

    }

    /**
     * Day number plus the time as a day fraction; an hour below 0 or above 24 moves the value into
     * a neighbouring day, which addMoonEvents relies on.
     */
    public static double julianDayWithTime(double day, double month, double year, double hour, double minute) {
        int a = (14 - (int) month) / 12;
        int y = (int) year + 4800 - a;
        int m = (int) month + 12 * a - 3;
        int julianDay = (int) day + (153 * m + 2) / 5 + y * 365 + y / 4;
        julianDay = julianDay - y / 100 + y / 400 - 32045;
        double jDay = julianDay;
        jDay = jDay + hour / 24.0 + minute / 1440.0;
        return jDay;
    }

    /**
     * Solves cos LHA = (sin h - sin lat sin dec) / (cos lat cos dec) for the hour angle at which
     * the sun reaches the altitude in angle, and adds it to the transit as a share of a day.
     */
    public static double eveningTwilightTime(double day, double month, double year, double latitude, double longitude, double tzOffset) {
        double observer = latitude * DEG_TO_RAD;
        double declination = solarDeclination(day, month, year);
        // -6 degrees solar altitude: civil twilight
        double angle = -0.10471975511965978;
        double Cos_LHA = (Math.sin(angle) - Math.sin(observer) * Math.sin(declination * DEG_TO_RAD)) / Math.cos(observer) / Math.cos(declination * DEG_TO_RAD);
        // -atan(x / sqrt(1 - x*x)) + pi/2 equals acos(x) for x inside (-1, 1); in degrees, LHA /
        // 360 is a share of a day, so cos LHA of 0 gives 90 degrees, a quarter day after transit.
        double LHA = (-Math.atan(Cos_LHA / Math.sqrt(1 - Cos_LHA * Cos_LHA)) + Math.PI / 2) / DEG_TO_RAD;
        double twilight = solarTransitTime(day, month, year, longitude, 0.0, 0.0, tzOffset);
        twilight = twilight + LHA / 360;

        // When |Cos_LHA| is 1 or more the sun does not cross that altitude on this date, and 0.0
        // is returned, which formatTime shows as an empty string.
        if (Math.abs(Cos_LHA) >= 1) return 0.0;
        return twilight;
    }

    /**
     * lst above 270 is taken as negative, so the subtracted share lies in (-0.25, 0.75].
     * formatTime then shows 12 + tzOffset - transitTime / 15 hours: tzOffset 2 and transitTime 15
     * give 13:00.
     */
    public static double solarTransitTime(double day, double month, double year, double longitude, double hour, double minute, double tzOffset) {
        double lst = localSiderealTime(day, month, year, longitude, hour, minute);
        double transitTime = lst > 270.0 ? lst - 360.0 : lst;
        return julianDayInteger(day, month, year) + tzOffset / 24.0 - transitTime / 360.0;
    }

    /**
     * Writes |lat1| as two-digit degrees, a degree sign, minutes padded to two integer digits and
     * an apostrophe, then sets the hemisphere. Example: -33.25 gives degrees 33, minutes from 0.25
     * * 60 = 15, and S; only positive values give N, so 0 shows S.
     */
    static void showLatitude(double lat1, EditText inputLatitude, Button latSignButton) {
        int hrs = (int) Math.abs(lat1);
        double mins = AngleFormat.round((Math.abs(lat1) - hrs) * 60, 3);
        inputLatitude.setText((hrs < 10 ? "0" + hrs : "" + hrs) + (char) 0x00B0 + (mins < 10.0 ? "0" + mins : "" + mins) + "'");
        String hemis = Math.signum(lat1) > 0 ? "N" : "S";
        latSignButton.setText(hemis);
    }

    /**
     * As showLatitude, but degrees are padded to three digits (7 becomes 007, 45 becomes 045) and
     * the button reads E only for positive values, W otherwise.
     */
    static void showLongitude(double lon1, EditText inputLongitude, Button lonSignButton) {
        int hrs = (int) Math.abs(lon1);
        double mins = AngleFormat.round((Math.abs(lon1) - hrs) * 60, 3);
        inputLongitude.setText((hrs < 10 ? "00" + hrs : hrs < 100 ? "0" + hrs : "" + hrs) + (char) 0x00B0 + (mins < 10.0 ? "0" + mins : "" + mins) + "'");
        String hemis = Math.signum(lon1) > 0 ? "E" : "W";
        lonSignButton.setText(hemis);
    }

    /**
     * Mirror of eveningTwilightTime with the hour angle subtracted from the transit; latitude is
     * latH plus latM / 60. When |Cos_LHA| exceeds 1 the sqrt yields NaN, which reaches the result
     * and which formatTime shows as an empty string.
     */
    public static double morningTwilightTime(double day, double month, double year, double latH, double latM, double latS, double longitude,
                                         double obM, double obS, double tzOffset) {
        double observer = (latH + latM / 60.0) * DEG_TO_RAD;
        double declination = solarDeclination(day, month, year);
        // -6 degrees solar altitude: civil twilight
        double angle = -0.10471975511965978;
        double Cos_LHA = (Math.sin(angle) - Math.sin(observer) * Math.sin(declination * DEG_TO_RAD)) / Math.cos(observer) / Math.cos(declination * DEG_TO_RAD);
        double LHA = (-Math.atan(Cos_LHA / Math.sqrt(1 - Cos_LHA * Cos_LHA)) + Math.PI / 2) / DEG_TO_RAD;
        double twilight = solarTransitTime(day, month, year, longitude, obM, obS, tzOffset);
        twilight = twilight - LHA / 360;
        return twilight;
    }

    /**
     * Quadratic through three equally spaced samples, with day as the offset from the middle one
     * (-1 at y0, 0 at y1, 1 at y2). Example: 1, 2, 4 at 0.5 gives a = 1, b = 2, c = 1 and 2 + 0.5
     * * 3.5 / 2 = 2.875.
     */
    static double interpolate(double y0, double y1, double y2, double day) {
        double a = y1 - y0;
        double b = y2 - y1;
        double c = b - a;
        return (y1 + day * (a + b + day * c) / 2);
    }

    static double wrapUnit(double v) {
        // Any negative value is brought into [0, 1); values above 1 wrap once, so they must lie
        // below 2.
        if (v < 0) return v - Math.floor(v);
        else if (v > 1) return v - 1;
        else return v;
    }

    static double sinDeg(double degrees) {
        return Math.sin(degrees * DEG_TO_RAD);
    }

    /**
     * Builds the sun's longitude lambda from a polynomial in jCent plus periodic terms, whose
     * bracketed sum is scaled by 1e-05 into degrees, then derives the declination from lambda and
     * meanE.
     */
    public static double solarDeclination(double day, double month, double year) {
        int days = (int) julianDay(day, month, year);
        // 1 January 1900 has day number 2 from julianDay, so jCent is 1 / 36525 there.
        double jCent = (days - 1.0) / 36525.0;
        double anomaly = 35999.05 * jCent + 358.475;
        double moonArg = 22518.0 * jCent + 63.0;
        double arg2 = 33718.0 * jCent + 332.0;
        double arg3 = 32964.0 * jCent + 222.0;
        double geomeanlongsun = 36000.76892 * jCent + 279.69019 + (1.91945 - 0.00479 * jCent) * sinDeg(anomaly);
        double anomaly2 = anomaly * 2.0;
        double sunLong = geomeanlongsun + sinDeg(anomaly2) * 0.02
                + sinDeg(anomaly * 3.0) * 0.00029
                + cosDeg(445267.0 * jCent + 261.0) * 0.00179;
        double moonArg2 = moonArg * 2.0;
        double perturbation = cosDeg(moonArg + 90.0) * 134.0
                + cosDeg(moonArg2 + 90.0) * 154.0
                + cosDeg(moonArg2 + 258.0 - anomaly) * 69.0;
        double moonArg3 = moonArg * 3.0;
        double lambda = (sunLong + (perturbation + cosDeg(moonArg3 + 78.0 - anomaly) * 43.0
                + cosDeg(moonArg3 + 51.0 - anomaly2) * 28.0
                + cosDeg(arg2 + 90.0) * 57.0
                + cosDeg(arg2 + 306.0 - anomaly) * 49.0
                + cosDeg(91.0 + arg3) * 200.0
                + cosDeg(arg3 * 2.0 + 270.0) * 76.0) * 1e-05) * DEG_TO_RAD;
        double meanE = 23.45229 - jCent * 0.01301 + cosDeg(1934.0 * jCent + 101.0) * 0.00256;
        double cosLambda = Math.cos(lambda);
        double y = Math.sin(lambda) * cosDeg(meanE);
        // cos²λ + (sin λ cos meanE)² equals 1 - (sin λ sin meanE)², so acos of its root is the
        // declination's size in 0..90 degrees. ra has the sign of y, which is that of sin λ since
        // cos meanE is positive, and the result takes that sign.
        double ra = Math.atan2(y, cosLambda) / DEG_TO_RAD;
        double sign = Math.signum(ra);
        return Math.acos(Math.sqrt(cosLambda * cosLambda + y * y)) / DEG_TO_RAD * sign;
    }

    /**
     * Same hour-angle solution with the altitude in angle; only latH sets the latitude. Returns
     * transit minus LHA / 360, or 0.0, shown empty, when the sun does not cross that altitude.
     */
    public static double sunriseTime(double day, double month, double year, double latH, double latM, double latS, double longitude,
                                        double obM, double obS, double tzOffset) {
        double observer = latH * DEG_TO_RAD;
        double declination = solarDeclination(day, month, year);
        // -0.8 degrees solar altitude: upper limb on the horizon with refraction
        double angle = -0.013962634015954637;
        double Cos_LHA = (Math.sin(angle) - Math.sin(observer) * Math.sin(declination * DEG_TO_RAD)) / Math.cos(observer) / Math.cos(declination * DEG_TO_RAD);
        double LHA = (-Math.atan(Cos_LHA / Math.sqrt(1 - Cos_LHA * Cos_LHA)) + Math.PI / 2) / DEG_TO_RAD;
        double sunrise = solarTransitTime(day, month, year, longitude, obM, obS, tzOffset);
        sunrise = sunrise - LHA / 360;
        return Math.abs(Cos_LHA) >= 1 ? 0.0 : sunrise;
    }

    /**
     * Repeats the longitude series of solarDeclination, turns it into right ascension with atan2,
     * and returns meanMotion + 279.6913 plus the scaled nutation term minus that right ascension,
     * in degrees; localSiderealTime is its caller here.
     */
    public static double equationOfTime(double day, double month, double year) {
        int days = (int) julianDay(day, month, year);
        double jCent = (days - 1.0) / 36525.0;
        double anomaly = 35999.05 * jCent + 358.475;
        double moonArg = 22518.0 * jCent + 63.0;
        double arg2 = 33718.0 * jCent + 332.0;
        double arg3 = 32964.0 * jCent + 222.0;
        double omega = 1934.0 * jCent + 101.0;
        double meanMotion = 36000.76892 * jCent;
        double geomeanlongsun = 279.69019 + meanMotion + (1.91945 - 0.00479 * jCent) * sinDeg(anomaly);
        double anomaly2 = anomaly * 2.0;
        double sunLong = geomeanlongsun + sinDeg(anomaly2) * 0.02
                + sinDeg(anomaly * 3.0) * 0.00029
                + cosDeg(445267.0 * jCent + 261.0) * 0.00179;
        double moonArg2 = moonArg * 2.0;
        double perturbation = cosDeg(moonArg + 90.0) * 134.0
                + cosDeg(moonArg2 + 90.0) * 154.0
                + cosDeg(moonArg2 + 258.0 - anomaly) * 69.0;
        double moonArg3 = moonArg * 3.0;
        double trueLongitude = sunLong + (perturbation + cosDeg(moonArg3 + 78.0 - anomaly) * 43.0
                + cosDeg(moonArg3 + 51.0 - anomaly2) * 28.0
                + cosDeg(arg2 + 90.0) * 57.0
                + cosDeg(arg2 + 306.0 - anomaly) * 49.0
                + cosDeg(91.0 + arg3) * 200.0
                + cosDeg(arg3 * 2.0 + 270.0) * 76.0) * 1e-05;
        double nutation = (cosDeg(90.0 - omega) * 479.0
                + cosDeg(anomaly2 + 295.0) * 35.0) * 1e-05;
        double lambda = trueLongitude * DEG_TO_RAD;
        double meanE = 23.45229 - jCent * 0.01301 + cosDeg(omega) * 0.00256;
        double cosLambda = Math.cos(lambda);
        double y = Math.sin(lambda) * cosDeg(meanE);
        double ra = Math.atan2(y, cosLambda);
        ra = ra / DEG_TO_RAD;
        // Whole turns are dropped to give [0, 360). The sum stays positive for day numbers of 1 or
        // more, since meanMotion is then non-negative and ra is at most 180.
        double anom1 = (meanMotion + 279.6913 + nutation * 0.917 - ra) / 360.0;
        int n = (int) (anom1);
        anom1 = anom1 - n;
        anom1 = anom1 * 360.0;
        return anom1;

    }

    /**
     * The transit is computed first and the acos-form hour angle in degrees is added as a share of
     * a day; 0.0 comes back when |Cos_HA| is 1 or more.
     */
    public static double sunsetTime(double day, double month, double year, double latH, double latM, double latS, double longitude,
                                        double obM, double obS, double tzOffset) {
        double observer = latH * DEG_TO_RAD;
        double declination = solarDeclination(day, month, year);
        double transit = solarTransitTime(day, month, year, longitude, obM, obS, tzOffset);
        // -0.8 degrees solar altitude: upper limb on the horizon with refraction
        double angle = -0.013962634015954637;
        double Cos_HA = (Math.sin(angle) - Math.sin(observer) * Math.sin(declination * DEG_TO_RAD)) / Math.cos(observer) / Math.cos(declination * DEG_TO_RAD);
        double sunset = transit + (-Math.atan(Cos_HA / Math.sqrt(1 - Cos_HA * Cos_HA)) + Math.PI / 2) / DEG_TO_RAD / 360;
        return Math.abs(Cos_HA) >= 1 ? 0.0 : sunset;
    }

    /**
     * Samples the moon at 0h on the previous, same and next day, finds first-guess day fractions
     * m0, m1 and m2, then corrects rise and set once by the altitude error and the transit by its
     * hour angle. Appends three rows to results; longitude arrives with the sign calculate gives
     * it.
     */
    public static void addMoonEvents(double day, double month, double year, double ltHr, double ltMin, double ltSec,
                              double latitude, double longitude, double altitude, double tzOffset) {
        // standard altitude of the moon: parallax part minus 34' refraction
        double altRad = 0.7275 * EphemerisMath.horizontalParallax(day, month, year, ltHr, ltMin, ltSec) - 34.0 / 60;
        double sunLong = EphemerisMath.apparentSiderealTime(day, month, year, ltHr, ltMin, ltSec);

        double prevDay = day - 1.0;
        // Each gha is 360 minus the sidereal hour angle; the three samples feed interpolate at
        // offsets -1, 0 and 1.
        double gha1 = 360.0 - EphemerisMath.moonSiderealHourAngle(prevDay, month, year, 0.0, 0.0, 0.0);
        double dec1 = EphemerisMath.moonDeclination(prevDay, month, year, 0.0, 0.0, 0.0);

        double gha2 = 360.0 - EphemerisMath.moonSiderealHourAngle(day, month, year, 0.0, 0.0, 0.0);
        double dec2 = EphemerisMath.moonDeclination(day, month, year, 0.0, 0.0, 0.0);

        double nextDay = day + 1.0;
        double gha3 = 360.0 - EphemerisMath.moonSiderealHourAngle(nextDay, month, year, 0.0, 0.0, 0.0);
        double dec3 = EphemerisMath.moonDeclination(nextDay, month, year, 0.0, 0.0, 0.0);
        // The right ascension passes from 360 to 0 about once a month; the three samples stay
        // continuous.
        if (gha1 > gha2 + 180) gha1 -= 360;
        if (gha3 < gha2 - 180) gha3 += 360;

        double cosHA0 = (sinDeg(altRad) - sinDeg(latitude) * sinDeg(dec2)) / (cosDeg(latitude) * cosDeg(dec2));
        // acos is NaN when |cosHA0| exceeds 1, and wrapUnit passes NaN through, so the rise and
        // set rows print empty; m0 and the transit row do not depend on it.
        double HA0 = Math.acos(cosHA0) / DEG_TO_RAD;
        // With gha2 at most 360 and longitude within plus or minus 180 the argument stays below 2,
        // as wrapUnit needs; HA0 lies in 0..180, so m1 and m2 are within half a day of m0.
        double m0 = wrapUnit((gha2 + longitude - sunLong) / 360.0);
        double m1 = wrapUnit(m0 - HA0 / 360.0);
        double m2 = wrapUnit(m0 + HA0 / 360.0);

        // Each first-guess fraction is turned into an angle by the same factor, added to sunLong
        // and reduced to one turn.
        double gmst1 = normalizeDegrees(m0 * 360.985647 + sunLong); //in degrees
        double gmst2 = normalizeDegrees(m1 * 360.985647 + sunLong); //in degrees
        double gmst3 = normalizeDegrees(sunLong + 360.985647 * m2); //in degrees

        // the altitude argument is a time correction in seconds
        double corrDay = altitude / 86400.0;
        // With the 80 passed by calculate, corrDay is 80 / 86400, about 0.000926 of a day or 1.3
        // minutes.
        double riseTime = m1 + corrDay;
        double setTime = m2 + corrDay;

        // The shifted fractions act as interpolation offsets, so rise and set use the moon's
        // declination and angle near their own time.
        double decSet = interpolate(dec1, dec2, dec3, setTime);
        double decRise = interpolate(dec1, dec2, dec3, riseTime);
        double haTransit = interpolate(gha1, gha2, gha3, m0 + corrDay);
        double haRise = interpolate(gha1, gha2, gha3, riseTime);
        double haSet = interpolate(gha1, gha2, gha3, setTime);

        double hourAngleRise = gmst2 - longitude - haRise;
        double hourAngleSet = gmst3 - longitude - haSet;

        double h1 = Math.asin(sinDeg(latitude) * sinDeg(decRise)
                + cosDeg(latitude) * cosDeg(decRise) * cosDeg(hourAngleRise)) / DEG_TO_RAD;

        double h2 = Math.asin(sinDeg(latitude) * sinDeg(decSet)
                + cosDeg(latitude) * cosDeg(decSet) * cosDeg(hourAngleSet)) / DEG_TO_RAD;

        double sin2 = cosDeg(decSet) * 360.0 * cosDeg(latitude) * sinDeg(hourAngleSet);

        // (h - altRad) / (360 cos dec cos lat sin H) corrects the day fraction; the fraction times
        // 24 plus zone hours is the clock hour, and an hour of 30 lands on the next day number, so
        // the printed date follows it.
        double s = julianDayWithTime(day, month, year,
                ((h1 - altRad) / (cosDeg(decRise) * 360.0 * cosDeg(latitude) * sinDeg(hourAngleRise)) + m1) * 24.0 + tzOffset, 0.0);
        double t = julianDayWithTime(day, month, year, ((h2 - altRad) / sin2 + m2) * 24.0 + tzOffset, 0.0);
        // The hour angle at transit, brought into -180..180, corrects m0 by less than half a day.
        double u = julianDayWithTime(day, month, year,
                (Math.IEEEremainder(gmst1 - longitude - haTransit, 360.0) * -1.0 / 360.0 + m0) * 24.0 + tzOffset, 0.0);

        // julianDayWithTime is noon-based and formatDateTime adds 0.5, so subtracting 0.5 makes
        // the printed clock equal the hour computed above.
        results.add(new AlmanacRow("Moon Rise ", formatDateTime(s - 0.5), "", "", ""));
        results.add(new AlmanacRow("Lunar Transit ", formatDateTime(u - 0.5), "", "", ""));
        results.add(new AlmanacRow("Moon Set ", formatDateTime(t - 0.5), "", "", ""));

    }

    /**
     * Returns an empty string for NaN and for 0.0, the value the sun routines give when no event
     * occurs. Adding 0.5 moves the noon-based number to midnight, and the fraction times 24 is the
     * hour: 2415021.25 leaves 0.75, shown as 18:00.
     */
    public static String formatTime(double jDayFraction) {

        if (Double.isNaN(jDayFraction) || jDayFraction == 0.0)
            return "";
        double x = jDayFraction + 0.5;
        int z = (int) x;
        double y = (x - z) * 24.0;
        int hr = (int) y;
        // A rounded 60 minutes carries into the hour, which is not wrapped, so 23.995 hours shows
        // as 24:00.
        long min = Math.round((y - hr) * 60.0);
        if (min == 60) {
            hr++;
            min = 0;
        }

        String minutes = min < 10 ? "0" + min : "" + min;
        return (hr < 10 ? "0" + hr : "" + hr) + ":" + minutes;
    }

    /**
     * Converts a day number to a Gregorian date through the counts alpha, temp, a, b and d, then
     * appends the clock time as formatTime does. Example: 2415021.25 gives alpha 14, temp 2416557,
     * a 6615, b 429, d 14, so month 1, year 1900, day 1, and 01/01/1900, two tabs, 18:00.
     */
    public static String formatDateTime(double jDayFraction) {

        if (Double.isNaN(jDayFraction) || jDayFraction == 0.0)
            return "";
        double x = jDayFraction + 0.5;
        int z = (int) x;
        double alpha = Math.floor((z - 1867216.25) / 36524.25);
        int temp = (int) (z + 1.0 + alpha - Math.floor(alpha / 4.0) + 1524.0);
        int a = (int) Math.floor((temp - 122.1) / 365.25);
        double b = temp - (int) Math.floor(a * 365.25);
        int d = (int) Math.floor(b / 30.6001);

        // d counts months from March, so 14 and 15 map to January and February, which take the
        // year one higher.
        int m = d < 13.5 ? d - 1 : d - 13;

        int year = m < 2.5 ? a - 4715 : a - 4716;
        int t = (int) Math.floor(b - Math.floor(d * 30.6001));

        double y = (x - z) * 24.0;
        int hr = (int) y;
        long min = Math.round((y - hr) * 60.0);
        if (min == 60) {
            hr++;
            min = 0;
        }

        String minutes = min < 10 ? "0" + min : "" + min;
        String hours = hr < 10 ? "0" + hr : "" + hr;
        String timeDateOut = (t < 10 ? "0" + t : "" + t) + "/" + (m < 10 ? "0" + m : "" + m) + "/" + year;
        timeDateOut = timeDateOut + "\t\t" + hours + ":" + minutes;
        return timeDateOut;
    }

    /**
     * Only an exactly empty field maps to 0.0; other text is trimmed and parsed by Double.valueOf,
     * which throws NumberFormatException for non-numbers, spaces alone included.
     */
    public static double readDouble(View view) {
        EditText text = (EditText) view;
        if (text.getText().toString().equals("")) {
            return 0.0;
        }
        return Double.valueOf(text.getText().toString().trim());
    }

    /**
     * An empty piece, such as the year when exactly four digits were typed, gives 0.0.
     */
    public static double readDouble(String s) {
        if (s.equals("")) {
            return 0.0;
        }
        return Double.valueOf(s.trim());
    }

    /**
     * Hides the list and empties the location fields and the field found through the activity by
     * timeZoneText's id. Unchecking a checked box fires onCheckedChanged, which re-enables the
     * inputs; the date field keeps its text.
     */
    final void resetForm() {

        results.clear();
        resultList.setVisibility(View.GONE);
        latDegText.setText("");
        lonDegText.setText("");
        ((EditText) getActivity().findViewById(R.id.timezone_name)).setText("");
        useGpsCheck.setChecked(false);

    }

    final void calculate() {
        results.clear();
        resultList.setVisibility(View.VISIBLE);
        TimeZone timeZone = TimeZone.getDefault();
        double tzOffset;
        double tzHrs;
        // Non-digits are stripped and the rest is read as ddmmyyyy. Fewer than four digits are
        // reported as an error.
        String dateString = dayText.getText().toString().replaceAll("\\D", "");
        double year;
        double month;
        double day;

        // Otherwise digits one and two are the day, three and four the month, the rest the year:
        // 15/03/2024 becomes 15032024, so day 15, month 3, year 2024.
        if (dateString.length() == 0) {
            day = ephDay;
            month = ephMonth + 1;
            year = ephYear;
        } else {
            try {
                day = readDouble(dateString.substring(0, 2));
                month = readDouble(dateString.substring(2, 4));
                year = readDouble(dateString.substring(4));
            } catch (IndexOutOfBoundsException e) {
                resultList.setVisibility(View.GONE);
                Toast.makeText(appContext, "Error in date", Toast.LENGTH_LONG).show();
                return;
            }
        }
        double ltHr = 0, ltMin = 0.0, ltSec = 0.0;

        double latitude;
        double longitude;
        // The GPS branch uses the static coordinates that onCheckedChanged stored; both branches
        // flip the longitude sign, and addMoonEvents uses that flipped value directly.
        if (((CheckBox) getActivity().findViewById(R.id.location)).isChecked()) {
            latitude = EphemerisFragment.latitude;
            longitude = EphemerisFragment.longitude * -1.0;
            // getOffset is in milliseconds and includes daylight saving on that date. The typed
            // time zone is used only without GPS.
            tzOffset = timeZone.getOffset(new GregorianCalendar((int) year, (int) month - 1, (int) day, 12, 0).getTimeInMillis());
            // An offset of 7200000 ms gives 2.0 hours.
            tzHrs = tzOffset / 3600000.0;
        } else {
            latitude = AngleFormat.readLatitude(latDegText, latSignButton);
            longitude = AngleFormat.readLongitude(lonDegText, lonSignButton) * -1.0;
            tzHrs = readDouble(timeZoneText);
        }
        
        results.add(new AlmanacRow("MCT ", formatTime(morningTwilightTime(day, month, year, latitude, 0.0, 0.0,
                longitude, 0.0, 0.0, tzHrs)), "", "", ""));
        results.add(new AlmanacRow("Sun Rise ", formatTime(sunriseTime(day, month, year, latitude, 0.0, 0.0,
                longitude, 0.0, 0.0, tzHrs)), "", "", ""));
        results.add(new AlmanacRow("Solar Transit ", formatTime(solarTransitTime(day, month, year, longitude, ltHr, ltMin, tzHrs)), "", "", ""));
        results.add(new AlmanacRow("Sun Set ", formatTime(sunsetTime(day, month, year, latitude, 0.0, 0.0,
                longitude, 0.0, 0.0, tzHrs)), "", "", ""));
        results.add(new AlmanacRow("ECT ", formatTime(eveningTwilightTime(day, month, year, latitude, longitude, tzHrs)), "", "", ""));
        // 80.0 is the altitude argument, used in addMoonEvents as seconds.
        addMoonEvents(day,month,year,ltHr,ltMin,ltSec,latitude,longitude,80.0,tzHrs);
        results.add(new AlmanacRow("", "","","",""));
        FiveColumnAdapter calcAdapter = new FiveColumnAdapter(appContext, results, 2);
        resultList.setAdapter(calcAdapter);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call replaces results with a new list and points the static widget fields at this
        // view.
        View view = inflater.inflate(R.layout.ephemeris, container, false);
        setHasOptionsMenu(true);
        appContext = getActivity().getApplicationContext();
        resultList = (ListView) view.findViewById(R.id.ephlist);
        EphemerisFragment.results = new ArrayList<>();

        EphemerisFragment.dayText = (EditText) view.findViewById(R.id.day_name);
        latDegText = (EditText) view.findViewById(R.id.latdeg_name);
        latDegText.addTextChangedListener(new LatitudeInputWatcher(latDegText));

        latSignButton = (Button) view.findViewById(R.id.latsign_name);
        lonDegText = (EditText) view.findViewById(R.id.longdeg_name);
        lonDegText.addTextChangedListener(new LongitudeInputWatcher(lonDegText));

        lonSignButton = (Button) view.findViewById(R.id.longsign_name);
        timeZoneText = (EditText) view.findViewById(R.id.timezone_name);
        dayText.addTextChangedListener(new DateInputWatcher(dayText));

        timeZoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        Calendar calendarDate;
        calendarDate = new GregorianCalendar();

        // These feed the dd/mm/yyyy text written in GPS mode, so the month is made 1-based, while
        // ephMonth below stays 0-based.
        today = calendarDate.get(Calendar.DAY_OF_MONTH);
        thisMonth = calendarDate.get(Calendar.MONTH) + 1;
        thisYear = calendarDate.get(Calendar.YEAR);

        useGpsCheck = (CheckBox) view.findViewById(R.id.location);
        useGpsCheck.setOnCheckedChangeListener(this);
        latSignButton.setOnClickListener(this);
        lonSignButton.setOnClickListener(this);
        fabMenu = (FloatingActionMenu) view.findViewById(R.id.fab_menu);
        view.findViewById(R.id.export).setVisibility(View.GONE);
        fabMenu.setOnClickListener(new MenuClickListener(this));
        view.findViewById(R.id.calculate).setOnClickListener(new CalculateClickListener(this));


        view.findViewById(R.id.reset).setOnClickListener(new ResetClickListener(this));

        Button ephdate = (Button) view.findViewById(R.id.Ephdate);
        ephdate.setOnClickListener(new DatePickerClickListener(this));

        final Calendar eCal = Calendar.getInstance();
        ephYear = eCal.get(Calendar.YEAR);
        ephMonth = eCal.get(Calendar.MONTH);
        ephDay = eCal.get(Calendar.DAY_OF_MONTH);

        return view;
    }

    /**
     * Runs on every toggle, both checking and unchecking, and asks for the last GPS fix each time.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        try {
            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // With no fix the fields show 0, but the static coordinates keep their earlier values, and
        // calculate reads those in GPS mode.
        if (lastLocation == null && useGpsCheck.isChecked()) {
            EphemerisFragment.latDegText.setText("0");
            EphemerisFragment.lonDegText.setText("0");
            Toast.makeText(appContext, "Last Location Unavailable", Toast.LENGTH_LONG).show();
        } else if (lastLocation != null && useGpsCheck.isChecked()) {
            longitude = lastLocation.getLongitude();
            latitude = lastLocation.getLatitude();
            showLatitude(latitude, EphemerisFragment.latDegText, EphemerisFragment.latSignButton);
            showLongitude(longitude, lonDegText, EphemerisFragment.lonSignButton);

            latDegText.setEnabled(false);
            lonDegText.setEnabled(false);
            latSignButton.setEnabled(false);
            lonSignButton.setEnabled(false);
            String d = today < 10 ? "0" + today : "" + today;
            String m = thisMonth < 10 ? "0" + thisMonth : "" + thisMonth;

            EphemerisFragment.dayText.setText(d + "/" + m + "/" + thisYear);
            EphemerisFragment.timeZoneText.setText("" + timeZoneOffset / 3600000.0);

        }
        // Re-enables the inputs and leaves their text and the stored coordinates as they are.
        if (!useGpsCheck.isChecked()) {
            latDegText.setEnabled(true);
            lonDegText.setEnabled(true);
            latSignButton.setEnabled(true);
            lonSignButton.setEnabled(true);

        }


    }

    @Override
    public void onClick(View view) {
        // N and S swap on the latitude button, W and E on the longitude button, ignoring case; any
        // other text becomes N or W.
        Button signButton;
        switch (view.getId()) {
            case R.id.latsign_name:
                signButton = latSignButton;
                if (signButton.getText().toString().equalsIgnoreCase("N")) {
                    signButton.setText("S");
                } else {
                    signButton.setText("N");
                }
                break;
            case R.id.longsign_name:
                signButton = lonSignButton;
                if (signButton.getText().toString().equalsIgnoreCase("W")) {
                    signButton.setText("E");
                } else {
                    signButton.setText("W");
                }
                break;
        }
    }

}
