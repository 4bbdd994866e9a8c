/*
 * Drives the anchor watch. anchorSet opens the anchor screen with the fine-location permission,
 * enters the anchor position and range and presses set, and the fragment then asks for
 * AnchorService to be started. Robolectric only records that request, so each test builds and
 * starts the service itself before feeding locations through the shadow LocationManager. Results
 * are read from static fields of AnchorFragment, where results holds distance and bearing and glat
 * and glong the last location, and from the notification manager, where a location beyond the
 * range raises a dragging notification. The tests also check that stopping the watch or leaving
 * the screen ends the matching location updates.
 */
package com.evnolia.terrestrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evnolia.MainActivity;

import com.evnolia.R;
import com.evnolia.views.AnchorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnchorFragmentTest {

    private static Location fix(double lat, double lon) {
        // Builds a GPS location accurate to 5 m and stamps both its wall-clock and
        // elapsed-realtime times with the current moment.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    /** Opens the anchor screen, with the fix permission, and sets the anchor at 50°N 1°W, range 60 m. */
    private static MainActivity anchorSet() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The permission is granted before the screen opens and asks for location updates.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        shadowOf(activity).clickMenuItem(R.id.menu_anchor);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.anchorlat)).setText("50.0");
        ((EditText) activity.findViewById(R.id.anchorlong)).setText("-1.0");
        ((EditText) activity.findViewById(R.id.anchorrange)).setText("60");
        activity.findViewById(R.id.anchorbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void anchorWatchGivesDistanceAndBearingToTheFixAndStops() {
        MainActivity activity = anchorSet();
        ShadowApplication app = shadowOf(activity.getApplication());
        TextView status = activity.findViewById(R.id.status);
        assertEquals("Service started", status.getText().toString());
        // The container of the anchor view holds an AnchorView as its first child.
        assertTrue(((ViewGroup) activity.findViewById(R.id.anchorview_fragment)).getChildAt(0)
                instanceof AnchorView);

        // the system's part: run the service the fragment asked for
        Intent started = app.getNextStartedService();
        assertEquals(AnchorService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) delivers the recorded intent with no flags and start id 1.
        ServiceController<AnchorService> service =
                Robolectric.buildService(AnchorService.class, started).create().startCommand(0, 1);

        // about 33 m north and 36 m east of the anchor
        double lat2 = 50.0003, lon2 = -0.9995;
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix(lat2, lon2));
        shadowOf(Looper.getMainLooper()).idle();

        // independent spherical distance and initial bearing
        double p1 = Math.toRadians(50.0), p2 = Math.toRadians(lat2), dl = Math.toRadians(lon2 + 1.0);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        // Haversine distance on a sphere of radius 6371008.8 m.
        double metres = 2 * 6371008.8 * Math.asin(Math.sqrt(h));
        // Initial bearing from the anchor, in -180..180 degrees, since it is not normalized.
        double bearing = Math.toDegrees(Math.atan2(Math.sin(dl) * Math.cos(p2),
                Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl)));
        // Checks that the chosen location lies well inside the 60 m range.
        assertTrue(metres > 40 && metres < 60);

        // Distance and bearing must agree to 1 m and 1°.
        assertEquals(metres, AnchorFragment.results[0], 1.0);
        assertEquals(bearing, AnchorFragment.results[1], 1.0);
        assertEquals(lat2, AnchorFragment.glat, 1e-9);
        assertEquals(lon2, AnchorFragment.glong, 1e-9);
        // The service's static distance helper gives the same figure.
        assertEquals(metres, AnchorService.distFrom(50.0, -1.0, lat2, lon2), 1.0);
        NotificationManager notes = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notes).size()); // within the 60 m range

        // pressing set again shows the watch's latest figures
        activity.findViewById(R.id.anchorbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Three lines are shown: distance, bearing and range.
        String[] lines = ((TextView) activity.findViewById(R.id.anchorstatus)).getText().toString().split("\n");
        assertEquals(metres, Double.parseDouble(lines[0].replace("Distance: ", "")), 1.0);
        assertEquals(bearing, Double.parseDouble(lines[1].replace("Bearing: ", "")), 1.0);
        assertEquals("Range: 60.0", lines[2]);

        // 0.0009° due north, 100 m: beyond the range, the anchor is dragging
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the watch asks for a fix a second
        shadowOf(lm).simulateLocation(fix(50.0009, -1.0));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one notification is raised for the location beyond the range.
        assertEquals(1, shadowOf(notes).size());
        // The notification gives the distance in whole metres, along with the range.
        assertEquals("Anchor dragging: 100 m from the anchor, range 60 m",
                shadowOf(shadowOf(notes).getAllNotifications().get(0)).getContentText());

        activity.findViewById(R.id.anchorstop).performClick();
        assertEquals("Service stopped", status.getText().toString());
        // Robolectric records the stop request, so the test destroys the service itself on the
        // next lines.
        Intent stopped = app.getNextStoppedService();
        assertEquals(AnchorService.class.getName(), stopped.getComponent().getClassName());
        service.destroy();
        // Taken before a further location about 1.1 km north; if either the service or the screen
        // still received locations, one of the following asserts would fail.
        float before = AnchorFragment.results[0];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(lm).simulateLocation(fix(50.01, -1.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, AnchorFragment.results[0], 0.0);
        assertEquals(50.0009, AnchorFragment.glat, 1e-9); // the screen takes no fixes either
    }

    /** Leaving the screen ends its own fixes; the watch goes on in the service. */
    @Test
    public void anchorWatchOutlivesTheScreen() {
        MainActivity activity = anchorSet();
        ShadowApplication app = shadowOf(activity.getApplication());
        Robolectric.buildService(AnchorService.class, app.getNextStartedService()).create().startCommand(0, 1);
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // About 33 m north, inside the range.
        shadowOf(lm).simulateLocation(fix(50.0003, -1.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50.0003, AnchorFragment.glat, 1e-9);

        // Leaving for the wind screen ends the anchor screen's own location updates.
        shadowOf(activity).clickMenuItem(R.id.menu_wind);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(lm).simulateLocation(fix(50.0009, -1.0));
        shadowOf(Looper.getMainLooper()).idle();
        // glat still holds the earlier location, so the screen took no further updates.
        assertEquals(50.0003, AnchorFragment.glat, 1e-9);
        NotificationManager notes = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service still raised the dragging notification for the 100 m location.
        assertEquals(1, shadowOf(notes).size());
    }
}
