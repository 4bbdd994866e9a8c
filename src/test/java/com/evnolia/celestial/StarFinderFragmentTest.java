/*
 * Tests the star finder screen of MainActivity against altitudes and azimuths computed here for
 * one instant and place. Each test opens the screen, sets date, time and position through the
 * dialog, typed fields or a last GPS fix, and then calculates. Results are read from
 * StarFinderFragment.flatResults, a static list of name, altitude and azimuth strings, so it holds
 * whatever the latest calculation left. Further tests cover the full list activity, touching a
 * body on the sky view and the heading sensor.
 */
package com.evnolia.celestial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TimePicker;

import com.evnolia.MainActivity;

import com.evnolia.R;

import java.time.Instant;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StarFinderFragmentTest {

    // 16 Jan 2026 03:00 UT at 40°45'N 073°59'W
    static final String UT = "2026-01-16T03:00:00Z";
    /**
     * Degrees with west negative; typed as 4045 and 07359 with the sign toggled to west.
     */
    static final double LAT = 40.75, LON = -(73 + 59 / 60.0);
    /**
     * A tolerance of 3 arcminutes, expressed in degrees (0.05).
     */
    static final double ARCMIN3 = 3 / 60.0;

    MainActivity activity;
    StarFinderFragment fragment;
    View root;

    @Before
    public void runTasksInline() {
        // Tasks run on the calling thread, so a calculation is done by the time the click returns
        // and the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_starfinder);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clearNextStartedActivities(); // the home screen's permission request
        // The fragment in the container and its root view are kept for the helpers' field lookups.
        fragment = (StarFinderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        root = fragment.getView();
    }

    void type(int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    void calculate() {
        root.findViewById(R.id.calc_starbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Geometric altitude and azimuth from the star's J2000 place (SIMBAD), moved to the date with
     * the annual precession rates m = 3.075 s, n = 1.336 s = 20.04" (Meeus, Astronomical
     * Algorithms, 21.1), and the sidereal time GMST = 18.697374558 h + 24.06570982441908 h * D
     * (USNO), D days from J2000.0.
     */
    static double[] expected(double raHours, double decDeg) {
        // Unix seconds over 86400, plus the Julian day of the Unix epoch, give the Julian day of
        // UT.
        double jd = Instant.parse(UT).getEpochSecond() / 86400.0 + 2440587.5;
        double d = jd - 2451545.0, years = d / 365.25;
        double ra = Math.toRadians(raHours * 15), dec = Math.toRadians(decDeg);
        // The yearly RA change in seconds of time is m + n·sin RA·tan Dec. Multiplying by years
        // gives seconds of time, by 15 arcseconds, and dividing by 3600 degrees. Dec changes by
        // n·cos RA in arcseconds a year.
        double ra2 = ra + Math.toRadians((3.075 + 1.336 * Math.sin(ra) * Math.tan(dec)) * years * 15 / 3600);
        double dec2 = dec + Math.toRadians(20.04 * Math.cos(ra) * years / 3600);
        double gmst = (18.697374558 + 24.06570982441908 * d) * 15;
        // The hour angle is GMST plus longitude minus RA, in radians. Azimuth from atan2 runs from
        // north through east and is folded into 0 to 360 on return.
        double h = Math.toRadians(gmst + LON) - ra2, lat = Math.toRadians(LAT);
        double alt = Math.asin(Math.sin(lat) * Math.sin(dec2) + Math.cos(lat) * Math.cos(dec2) * Math.cos(h));
        double az = Math.atan2(-Math.sin(h) * Math.cos(dec2),
                Math.sin(dec2) * Math.cos(lat) - Math.cos(dec2) * Math.sin(lat) * Math.cos(h));
        return new double[]{Math.toDegrees(alt), (Math.toDegrees(az) + 360) % 360};
    }

    static void assertBody(String name, double[] want) {
        // Each body takes three entries, its name and then altitude and azimuth in degrees, so i +
        // 1 and i + 2 read its values.
        ArrayList<String> r = StarFinderFragment.flatResults;
        int i = r.indexOf(name);
        assertTrue(name + " missing from " + r, i >= 0);
        assertEquals(name + " altitude", want[0], Double.parseDouble(r.get(i + 1)), ARCMIN3);
        assertEquals(name + " azimuth", want[1], Double.parseDouble(r.get(i + 2)), ARCMIN3);
    }

    /** Sirius 06h45m08.917s -16°42'58.02"; Betelgeuse 05h55m10.305s +07°24'25.43". */
    static void assertSiriusAndBetelgeuse() {
        assertBody("Sirius", expected(6 + 45 / 60.0 + 8.917 / 3600, -(16 + 42 / 60.0 + 58.02 / 3600)));
        assertBody("Betelguese", expected(5 + 55 / 60.0 + 10.305 / 3600, 7 + 24 / 60.0 + 25.43 / 3600));
        // Acrux (dec -63°) never rises at 40°N; it is night in New York, so no Sun
        assertFalse(StarFinderFragment.flatResults.contains("Acrux"));
        assertFalse(StarFinderFragment.flatResults.contains("Sun"));
    }

    @Test
    public void dateTimeDialogAndTypedPositionGiveVisibleBodies() {
        open();
        root.findViewById(R.id.startimepicker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker1)).updateDate(2026, 0, 16);
        // DatePicker month 0 is January; OK writes the date as dd/mm/yyyy and the time as hh:mm
        // into the fields checked below.
        TimePicker tp = dialog.findViewById(R.id.timePicker1);
        tp.setHour(3);
        tp.setMinute(0);
        dialog.findViewById(R.id.datetimeok).performClick();
        assertEquals("16/01/2026", ((EditText) root.findViewById(R.id.starday_name)).getText().toString());
        assertEquals("03:00", ((EditText) root.findViewById(R.id.starhour_name)).getText().toString());
        // 4045 and 07359 are degrees then minutes, 40°45' and 73°59'.
        type(R.id.starlat, "4045");
        type(R.id.starlong, "07359");
        root.findViewById(R.id.starlongsign).performClick(); // E -> W
        calculate();
        // A successful calculation leaves the sky view visible.
        assertEquals(View.VISIBLE, root.findViewById(R.id.myskyviewlay).getVisibility());
        assertSiriusAndBetelgeuse();
        // a cleared date falls back to the picked one
        type(R.id.starday_name, "");
        calculate();
        assertSiriusAndBetelgeuse();
        // a date or an hour too short to split draws nothing, and the app carries on
        type(R.id.starday_name, "16");
        calculate();
        // An empty result list is how refused input shows.
        assertTrue(StarFinderFragment.flatResults.isEmpty());
        type(R.id.starday_name, "16/01/2026");
        type(R.id.starhour_name, "3");
        calculate();
        assertTrue(StarFinderFragment.flatResults.isEmpty());
    }

    @Test
    public void lastGpsFixGivesPositionAndDate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LON);
        // The fix time is noon UT, yet the expected values are for 03:00 UT, so the hour typed
        // below is what counts.
        fix.setTime(Instant.parse("2026-01-16T12:00:00Z").toEpochMilli());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Set before open so the screen can find it when the location box is ticked.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        open();
        root.findViewById(R.id.location).performClick();
        // Ticking the box takes the fix and disables the typed latitude.
        assertFalse(root.findViewById(R.id.starlat).isEnabled());
        type(R.id.starhour_name, "03:00");
        calculate();
        assertSiriusAndBetelgeuse();
    }

    @Test
    public void showAllOpensTheListOnlyAfterACalculation() {
        open();
        root.findViewById(R.id.show_all_stars).performClick();
        // Without a calculation, the button starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        type(R.id.starday_name, "16/01/2026");
        type(R.id.starhour_name, "03:00");
        // No longitude or sign is typed here; only the row count is checked, not any body's place.
        type(R.id.starlat, "4045");
        calculate();
        root.findViewById(R.id.show_all_stars).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ShowAllStarsFull.class.getName(), started.getComponent().getClassName());
        ShowAllStarsFull list = Robolectric.buildActivity(ShowAllStarsFull.class, started).setup().get();
        ListView lv = list.findViewById(R.id.star_list);
        // a header row, then one row per body above the horizon
        assertEquals(1 + StarFinderFragment.flatResults.size() / 3, lv.getAdapter().getCount());
    }

    @Test
    public void touchOnTheSkyViewNamesTheBody() {
        open();
        type(R.id.starday_name, "16/01/2026");
        type(R.id.starhour_name, "03:00");
        type(R.id.starlat, "4045");
        type(R.id.starlong, "07359");
        root.findViewById(R.id.starlongsign).performClick();
        calculate();
        View sky = root.findViewById(R.id.myskyviewlay);
        int w = sky.getWidth(), h = sky.getHeight();
        sky.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
        // polar chart: zenith at the centre, horizon on the rim, north up, east right
        ArrayList<String> r = StarFinderFragment.flatResults;
        int i = r.indexOf("Sirius");
        double alt = Double.parseDouble(r.get(i + 1)), az = Math.toRadians(Double.parseDouble(r.get(i + 2)));
        // The radius grows linearly from zero at 90° altitude to min(w, h)/2 at the horizon.
        // Example: w = h = 400, alt 30 and az 180 give rr ≈ 133.3, x = 202 and y ≈ 335.3.
        double rr = Math.min(w, h) / 2 * (90 - alt) / 90;
        // The touch lands 2 px off the computed point in both x and y, so the hit test must accept
        // a near miss.
        float x = (float) (w / 2 + rr * Math.sin(az)) + 2, y = (float) (h / 2 - rr * Math.cos(az)) + 2;
        long t = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent; the toast naming the body is the result checked.
        sky.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(String.valueOf(toast), toast != null && toast.startsWith("Sirius\nAlt:"));
    }

    @Test
    public void headingSensorIsRegistered() {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor is added before open so that the fragment finds one to register
        // with.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sm).addSensor(orientation);
        open();
        shadowOf(sm).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(orientation, new float[]{123f, 0f, 0f}).build());
        // The event's first value, 123, must reach viewAngle unchanged.
        assertEquals(123f, fragment.viewAngle, 0f);
    }
}
