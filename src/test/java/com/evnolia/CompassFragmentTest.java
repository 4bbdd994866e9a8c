/*
 * Robolectric tests of the compass home screen inside MainActivity. A simulated orientation sensor
 * and simulated GPS fixes drive the heading text, the turn animation of the compass rose and the
 * status text, whose sunrise and sunset are checked against the independent sun in SkyTimes. The
 * tests also check that pausing stops sensor and fix updates until resume, and that the permission
 * path through the rationale dialog and request 99 ends in updates. Each test runs in the Sydney
 * time zone with AsyncTasks run inline, and the zone is restored afterwards.
 */
package com.evnolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CompassFragmentTest {
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";
    /**
     * Captured when the test instance is built, before setUp changes the default, so tearDown can
     * put it back; JUnit builds a new instance for each test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // Fixes the zone whose clock the expected times use; the offset itself is read at run
        // time, since daylight saving changes it.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"));
        // Runs AsyncTask work at once on the calling thread, so its results are in place without
        // waiting on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private ActivityController<MainActivity> controller;
    private SensorManager sensors;
    private Sensor orientation;

    /** Starts the app, with the fix permission, on a device that has an orientation sensor. */
    private MainActivity startWithOrientationSensor() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        // Only created here: the sensor is added before start and resume, so it already exists
        // when the later lifecycle steps run.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity a = controller.get();
        sensors = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
        orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        controller.start().resume().visible();
        return a;
    }

    /** The orientation sensor reads a heading of 090. */
    private void headingEast() {
        // Delivers values[0] = 90 to the registered listeners; after pause nothing is registered,
        // which the pause test relies on.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(orientation, new float[]{90f, 0f, 0f}).build());
    }

    /** Sends a fix at Sydney, 5 m/s, course 45, and returns the status text. */
    private static String fix(MainActivity a) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.87);
        fix.setLongitude(151.21);
        fix.setSpeed(5f);
        fix.setBearing(45f);
        fix.setTime(System.currentTimeMillis());
        // Hands the fix to the listeners on the shadow location manager; idling the main looper
        // then runs any posted UI work before the text is read.
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        return text(a, R.id.welcomedata);
    }

    @Test
    public void sensorTurnsRoseAndFixShowsPositionSpeedAndSkyTimes() {
        MainActivity a = startWithOrientationSensor();
        // Runs work posted during start-up before the first sensor event.
        shadowOf(Looper.getMainLooper()).idle();

        headingEast();
        assertEquals("Head:090", text(a, R.id.magnetichead));
        Animation turn = a.findViewById(R.id.myview).getAnimation();
        // The animation yields a transformation only after initialize; this gives 100 by 100 for
        // both the view and its parent.
        turn.initialize(100, 100, 100, 100);
        Transformation t = new Transformation();
        turn.getTransformation(0, t);
        // A call at time 0 starts the animation and a call at its duration ends it, so the matrix
        // read next is the final rotation.
        turn.getTransformation(turn.getDuration(), t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // a turn of -90 degrees: cos 0, sin -1
        assertEquals(0, m[0], 1e-4);
        assertEquals(-1, m[3], 1e-4);

        String status = fix(a);
        // The course shown comes from the fix's bearing of 45, not from the sensor heading of 90.
        assertTrue(status, status.startsWith("COG: \t45\n"));
        // 5 m/s is 9.7 knots (5 x 3600 / 1852 = 9.72); -33.87 and 151.21 appear as 33°52.2' S and
        // 151°12.6' E, since 0.87 x 60 = 52.2 and 0.21 x 60 = 12.6.
        assertTrue(status, status.contains("33°52.2' S\t151°12.6' E\n9.7 Knots\n"));
        Calendar today = Calendar.getInstance();
        // Calendar months start at 0, hence the +1 for the day, month, year order that
        // SkyTimes.event takes.
        int d = today.get(Calendar.DAY_OF_MONTH), mo = today.get(Calendar.MONTH) + 1, y = today.get(Calendar.YEAR);
        String[] lines = status.split("\n");
        // Sydney's clock today, daylight saving included
        double zone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
        assertTrue(lines[4], lines[4].startsWith("Sun Rise: "));
        // Sign -1 asks SkyTimes for sunrise; the shown time may differ by at most 2 minutes.
        assertEquals(SkyTimes.event(d, mo, y, -33.87, 151.21, zone, -1), SkyTimes.minutes(lines[4]), 2);
        assertTrue(lines[5], lines[5].startsWith("Sun Set : "));
        assertEquals(SkyTimes.event(d, mo, y, -33.87, 151.21, zone, 1), SkyTimes.minutes(lines[5]), 2);

        // course mode: the rose turns to the course and stays there once the turn ends
        ((Spinner) a.findViewById(R.id.spinner1)).setSelection(1);
        // In course mode the same sensor event shows the last fix's course of 045 rather than the
        // heading.
        headingEast();
        assertEquals("COG:045", text(a, R.id.magnetichead));
        turn = a.findViewById(R.id.myview).getAnimation();
        assertTrue(turn.getFillAfter());
        turn.initialize(100, 100, 100, 100);
        turn.getTransformation(0, t);
        turn.getTransformation(turn.getDuration(), t);
        t.getMatrix().getValues(m);
        // A turn of -45 degrees has sin -sqrt(0.5), about -0.7071.
        assertEquals(-Math.sqrt(0.5), m[3], 1e-4);
    }

    /** Pausing stops the sensor and the fixes; resuming starts both again. */
    @Test
    public void pauseStopsSensorAndFixesUntilResume() {
        MainActivity a = startWithOrientationSensor();
        // a configuration that leaves the night mode undefined (0)
        a.getResources().getConfiguration().uiMode &= ~Configuration.UI_MODE_NIGHT_MASK;
        controller.pause();
        headingEast();
        // Empty text means the event sent after pause never reached the screen; no heading was
        // sent before the pause.
        assertEquals("", text(a, R.id.magnetichead));
        // A fix while paused must not reach the status text.
        assertFalse(fix(a).contains("Knots"));

        controller.resume();
        headingEast();
        assertEquals("Head:090", text(a, R.id.magnetichead));
        assertTrue(fix(a).contains("9.7 Knots"));
    }

    /** Rationale dialog, request 99 on the activity, and the grant reaching the screen start updates. */
    @Test
    public void permissionGrantedThroughRationaleStartsUpdates() {
        // With the rationale flag set, the screen shows its explanation dialog before asking.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        // setup drives the activity to the visible state while FINE is not yet granted.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button must end in a request with code 99, the code MainActivity forwards.
        assertEquals(99, shadowOf(a).getLastRequestedPermission().requestCode);

        shadowOf(a.getApplication()).grantPermissions(FINE);
        // Called directly, since nothing answers the request by itself; the grant comes first so
        // that the permission check agrees with the result.
        a.onRequestPermissionsResult(99, new String[]{FINE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // A fix now reaches the status text, showing that the grant started location updates.
        assertTrue(fix(a).contains("9.7 Knots"));
    }
}
