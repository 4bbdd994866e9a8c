/*
 * Drives the sailings screen. Each test types positions as degree-and-minute digit strings, sets
 * each hemisphere with its sign button, chooses a track and reads the result text and the waypoint
 * list. checkResults computes the rhumb-line and great-circle courses and distances independently
 * and matches them against labelled numbers that number pulls out of the result text.
 * meridionalParts gives the Mercator latitude scale used for both the rhumb course and the
 * expected connecting longitude, and gcLatitude gives the expected latitude of each waypoint.
 * AsyncTask work runs inline, and the main looper is idled after each click so results are shown
 * before they are read.
 */
package com.evnolia.eta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnolia.MainActivity;

import com.evnolia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sailings screen; expected values from the standard great-circle and Mercator-sailing formulas. */
@RunWith(RobolectricTestRunner.class)
public class SailingFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // Background work runs on the calling thread, so a click followed by idling finishes the
        // whole calculation.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_sailings);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** San Francisco to Honolulu as a great circle, waypoints every 5° from the start longitude. */
    @Test
    public void greatCircleRouteGivesCoursesDistancesAndWaypoints() {
        // The digits mean degrees then minutes: 3748 is 37°48', which is 37.8° in the expected
        // values.
        enter(R.id.sindlat, "3748", R.id.inlatbutton, 'N');
        enter(R.id.sindlon, "12230", R.id.inlonbutton, 'W');
        enter(R.id.sfndlat, "2118", R.id.fnlatbutton, 'N');
        enter(R.id.sfndlon, "15754", R.id.fnlonbutton, 'W');
        click(R.id.greatcircle);
        // Ticking the box copies the start longitude into the waypoint start fields, shown as
        // 122°30 with W.
        click(R.id.sailingsbox);
        assertEquals("122°30", text(R.id.start_dlong));
        assertEquals("W", text(R.id.start_long_sign));
        ((EditText) activity.findViewById(R.id.interval)).setText("5");
        click(R.id.calculate);

        // Decimal degrees, with south and west negative.
        double lat1 = 37.8, lon1 = -122.5, lat2 = 21.3, lon2 = -157.9;
        double course = checkResults(lat1, lon1, lat2, lon2);
        // the empty connecting fields take where the rhumb line meets the equator, past 180°: 161.7°E
        double connLon = Math.IEEEremainder(lon1 - meridionalParts(lat1) / 60 * Math.tan(Math.toRadians(course)), 360);
        assertEquals(connLon, connectingLongitude(), 0.1);
        ListView list = activity.findViewById(android.R.id.list);
        // Eight rows: 122.5°W to 157.5°W in 5° steps, stopping before the 157.9°W destination.
        assertEquals(8, list.getAdapter().getCount()); // 122.5W, 127.5W, ... 157.5W
        for (int i = 0; i < 8; i++) {
            String row = list.getAdapter().getItem(i).toString();
            // Waypoint i lies 5i degrees west of the start.
            double lon = lon1 - 5 * i;
            // The longitude appears as whole degrees padded to three digits; for example 127.5
            // gives "127°".
            assertTrue(row, row.contains(String.format("%03d°", (int) Math.abs(lon))));
            // The waypoint latitude must agree with the great circle to within one minute of arc.
            assertEquals(row, gcLatitude(lat1, lon1, lat2, lon2, lon), parseLat(row), 1.0 / 60);
        }
        // Reset empties the result text and removes the list adapter.
        click(R.id.reset);
        assertEquals("", text(R.id.sailingresults));
        assertEquals(null, list.getAdapter());
    }

    /** Auckland to Papeete across the 180° meridian as a rhumb line, with a connecting latitude. */
    @Test
    public void mercatorRouteAcrossDateLineGivesCoursesDistancesAndConnectingLongitude() {
        enter(R.id.sindlat, "3650", R.id.inlatbutton, 'S');
        enter(R.id.sindlon, "17446", R.id.inlonbutton, 'E');
        enter(R.id.sfndlat, "1732", R.id.fnlatbutton, 'S');
        enter(R.id.sfndlon, "14934", R.id.fnlonbutton, 'W');
        click(R.id.calculate);
        // Calculating before any track is chosen only shows this toast.
        assertEquals("Select track", ShadowToast.getTextOfLatestToast());
        click(R.id.mercator);
        // The connecting latitude 35°00' S, for which the screen works out the longitude.
        enter(R.id.conndlat, "3500", R.id.connlat, 'S');
        click(R.id.calculate);

        double lat1 = -(36 + 50 / 60.0), lon1 = 174 + 46 / 60.0;
        double lat2 = -(17 + 32 / 60.0), lon2 = -(149 + 34 / 60.0);
        double course = checkResults(lat1, lon1, lat2, lon2);
        // Along the rhumb course, the change in meridional parts from the start to 35°S times
        // tan(course) gives the longitude change in minutes; dividing by 60 converts it to
        // degrees.
        double connLon = lon1 + (meridionalParts(-35) - meridionalParts(lat1)) / 60
                * Math.tan(Math.toRadians(course));
        assertEquals(connLon, connectingLongitude(), 0.06); // the screen rounds it to 0.1°
        // the waypoint list, from 180°W (no start given) by 5° to 150°W, holds no earlier run's rows
        assertEquals(7, ((ListView) activity.findViewById(android.R.id.list)).getAdapter().getCount());
    }

    /** Along 20°N the rhumb line is a parallel: 170°E to 170°W runs east, then to 10°E west. */
    @Test
    public void parallelSailingGivesCourseAndDistance() {
        enter(R.id.sindlat, "2000", R.id.inlatbutton, 'N');
        enter(R.id.sindlon, "17000", R.id.inlonbutton, 'E');
        enter(R.id.sfndlat, "2000", R.id.fnlatbutton, 'N');
        enter(R.id.sfndlon, "17000", R.id.fnlonbutton, 'W');
        click(R.id.mercator);
        click(R.id.calculate);
        // On a parallel, distance is the change in longitude in minutes times cos(latitude).
        double cos = Math.cos(Math.toRadians(20));
        // From 170°E to 170°W is 20° east: 1200 × cos 20° = 1127.6 nm, course 090°.
        assertTrue(text(R.id.sailingresults), text(R.id.sailingresults).startsWith(
                "RLCourse:\t90.0°\nRLDistance:\t" + Math.round(20 * 60 * cos * 10) / 10.0 + "'"));
        enter(R.id.sfndlon, "10", R.id.fnlonbutton, 'E'); // two digits, no minutes
        click(R.id.calculate);
        // From 170°W to 10°E the shorter way is 160° west: 9600 × cos 20° = 9021.0 nm, course
        // 270°.
        assertTrue(text(R.id.sailingresults), text(R.id.sailingresults).startsWith(
                "RLCourse:\t270.0°\nRLDistance:\t" + Math.round(160 * 60 * cos * 10) / 10.0 + "'"));
    }

    /**
     * Parses a value shown as three-digit degrees, a degree sign, then the minutes, dropping the
     * final character, and takes the sign from the E or W button; for example 161°42.0 gives
     * 161.7.
     */
    private double connectingLongitude() {
        String shown = text(R.id.conndlong);
        double lon = Double.parseDouble(shown.substring(0, 3)) + Double.parseDouble(shown.substring(4, shown.length() - 1)) / 60;
        return text(R.id.connlong).equals("E") ? lon : -lon;
    }

    /** Checks the shown rhumb-line and great-circle results; returns the rhumb course. */
    private double checkResults(double lat1, double lon1, double lat2, double lon2) {
        double f1 = Math.toRadians(lat1), f2 = Math.toRadians(lat2);
        double dl = Math.toRadians(lon2 - lon1);
        // atan2 of the sine and cosine folds the difference into -π..π. For example, 174°46'E to
        // 149°34'W is -324.33°, which becomes +35.67° eastward across 180°.
        dl = Math.atan2(Math.sin(dl), Math.cos(dl)); // shorter way round
        // Initial great-circle course; adding 360 and taking the remainder moves it into 0..360.
        double gcCourse = (Math.toDegrees(Math.atan2(Math.sin(dl) * Math.cos(f2),
                Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl))) + 360) % 360;
        double hav = Math.pow(Math.sin((f2 - f1) / 2), 2) + Math.cos(f1) * Math.cos(f2) * Math.pow(Math.sin(dl / 2), 2);
        // The haversine central angle in degrees times 60 gives minutes of arc, that is, nautical
        // miles.
        double gcDist = Math.toDegrees(2 * Math.asin(Math.sqrt(hav))) * 60;
        // Rhumb course from the change in longitude in minutes against the difference in
        // meridional parts, both in minutes of arc.
        double rlCourse = Math.atan2(Math.toDegrees(dl) * 60, meridionalParts(lat2) - meridionalParts(lat1));
        // Distance is the change in latitude in minutes over cos(course). abs keeps it positive
        // for southerly courses, where the cosine is negative. This uses the course in radians, so
        // the conversion to degrees comes after it.
        double rlDist = Math.abs((lat2 - lat1) * 60 / Math.cos(rlCourse));
        rlCourse = (Math.toDegrees(rlCourse) + 360) % 360;

        String results = text(R.id.sailingresults);
        // Courses must agree to 0.1° and distances to 1 nm.
        assertEquals(results, rlCourse, number(results, "RLCourse:\\s*"), 0.1);
        assertEquals(results, rlDist, number(results, "RLDistance:\\s*"), 1);
        assertEquals(results, gcCourse, number(results, "GcInco: "), 0.1);
        assertEquals(results, gcDist, number(results, "GcDist: "), 1);
        return rlCourse;
    }

    /** Meridional parts on the WGS 84 spheroid, in minutes of equatorial arc. */
    private static double meridionalParts(double lat) {
        // e is the first eccentricity, the square root of the spheroid's eccentricity squared.
        double e = Math.sqrt(0.00669438), s = Math.sin(Math.toRadians(lat));
        // 10800 / π is 180 × 60 / π, which turns radians into minutes of arc.
        return 10800 / Math.PI * (atanh(s) - e * atanh(e * s));
    }

    private static double atanh(double x) {
        // Infinite at x = ±1, so at the poles the meridional parts become infinite.
        return 0.5 * Math.log((1 + x) / (1 - x));
    }

    /** Latitude of the great circle through two points at longitude lon (all degrees). */
    private static double gcLatitude(double lat1, double lon1, double lat2, double lon2, double lon) {
        // Solves tan φ = (tan φ1 sin(λ2 − λ) + tan φ2 sin(λ − λ1)) / sin(λ2 − λ1); at lon = lon1
        // it gives back lat1. It divides by zero when both points share a meridian or lie 180°
        // apart.
        double t = Math.tan(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lon2 - lon))
                + Math.tan(Math.toRadians(lat2)) * Math.sin(Math.toRadians(lon - lon1));
        return Math.toDegrees(Math.atan(t / Math.sin(Math.toRadians(lon2 - lon1))));
    }

    private static double parseLat(String row) {
        // Matches text such as 37°48.0' N: whole degrees, decimal minutes, then the hemisphere
        // after a space.
        Matcher m = Pattern.compile("(\\d+)°([\\d.]+)' ([NS])").matcher(row);
        assertTrue(row, m.find());
        double lat = Integer.parseInt(m.group(1)) + Double.parseDouble(m.group(2)) / 60;
        return m.group(3).equals("S") ? -lat : lat;
    }

    private static double number(String text, String label) {
        // The label is used as a regex, and the first number after it, which may be negative, is
        // returned.
        Matcher m = Pattern.compile(label + "(-?[\\d.]+)").matcher(text);
        assertTrue(text, m.find());
        return Double.parseDouble(m.group(1));
    }

    private void enter(int field, String digits, int signButton, char sign) {
        ((EditText) activity.findViewById(field)).setText(digits);
        // Sign buttons show their hemisphere letter first, and a click changes it, so the click
        // happens only when the letter differs.
        if (text(signButton).charAt(0) != sign) {
            click(signButton);
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
