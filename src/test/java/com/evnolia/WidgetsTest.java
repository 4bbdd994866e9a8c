/*
 * Robolectric tests of two home-screen widgets. The rise-and-set widget is created while a London
 * fix is current and refreshed after a Sydney fix arrives. Its update must show Sydney's position,
 * moon rise and set within 5 minutes of the SkyTimes moon, a phase, and sun times within 2
 * minutes. The days-to-go widget must show three counts from dates set through DaysToGoConfigure,
 * and that activity must finish with RESULT_OK. lastUpdate checks that the newest broadcast is an
 * update aimed at one provider and one widget id.
 */
package com.evnolia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * Read before any test changes the default zone, and restored after each test.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private void lastFix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // Each call replaces the fix the shadow location manager reports, so the order of calls
        // below decides which place the widget sees.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** The refresh button re-sends the update, which shows the new fix's own moon and sun times. */
    @Test
    public void riseSetWidgetShowsThisUpdatesTimesForTheFix() {
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"));
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // London comes first, so a widget that kept the position from creation time would show the
        // wrong place.
        lastFix(51.5, -0.12);
        int id = shadowOf(widgets).createWidget(RiseSetPhaseWidget.class, R.layout.widget_layout_2);
        // Sydney becomes current only after creation and before the refresh click.
        lastFix(-33.87, 151.21);
        shadowOf(widgets).getViewFor(id).findViewById(R.id.widget_refresh).performClick();
        // delivered to the named provider (Robolectric would hand it to every APPWIDGET_UPDATE receiver)
        shadowOf(widgets).getAppWidgetProviderFor(id).onReceive(app, lastUpdate(RiseSetPhaseWidget.class, id));
        View widget = shadowOf(widgets).getViewFor(id);

        assertEquals("33°52.2' S\n151°12.6' E", text(widget, R.id.widget_lat));
        // Sydney's clock today, daylight saving included
        double zone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
        String[] moon = text(widget, R.id.widget_text).split("\n");
        assertTrue(moon[0], moon[0].startsWith("Rise: "));
        // moonMinutesOff estimates how far the shown time lies from the Moon's rise or set
        // altitude by a linear step over one minute; within 5 minutes the time counts as right.
        assertEquals(0, SkyTimes.moonMinutesOff(moon[0], zone, -33.87, 151.21), 5);
        assertTrue(moon[1], moon[1].startsWith(" Set: "));
        assertEquals(0, SkyTimes.moonMinutesOff(moon[1], zone, -33.87, 151.21), 5);
        assertTrue(text(widget, R.id.widget_text).contains("Phase: "));
        Calendar today = Calendar.getInstance();
        // Calendar months start at 0, so +1 gives the month number that SkyTimes.event expects.
        int d = today.get(Calendar.DAY_OF_MONTH), m = today.get(Calendar.MONTH) + 1, y = today.get(Calendar.YEAR);
        String[] sun = text(widget, R.id.widget_riseset_text).split("\n");
        // Sign -1 asks for sunrise and +1 for sunset, each allowed 2 minutes.
        assertEquals(SkyTimes.event(d, m, y, -33.87, 151.21, zone, -1), SkyTimes.minutes(sun[0]), 2);
        assertEquals(SkyTimes.event(d, m, y, -33.87, 151.21, zone, 1), SkyTimes.minutes(sun[1]), 2);
    }

    /** Sign-on 30 days ago and sign-off in 60 days, set through the configure activity. */
    @Test
    public void daysToGoWidgetCountsFromConfiguredDates() {
        int id = shadowOf(widgets).createWidget(DaysToGoWidget.class, R.layout.dtg_widget);
        Activity configure = Robolectric.buildActivity(DaysToGoConfigure.class,
                new Intent(app, DaysToGoConfigure.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        Calendar on = Calendar.getInstance();
        on.add(Calendar.DAY_OF_MONTH, -30);
        Calendar off = Calendar.getInstance();
        off.add(Calendar.DAY_OF_MONTH, 60);
        ((DatePicker) configure.findViewById(R.id.dtg_signon)).updateDate(on.get(Calendar.YEAR), on.get(Calendar.MONTH), on.get(Calendar.DAY_OF_MONTH));
        ((DatePicker) configure.findViewById(R.id.dtg_signoff)).updateDate(off.get(Calendar.YEAR), off.get(Calendar.MONTH), off.get(Calendar.DAY_OF_MONTH));
        // Calendar and DatePicker both count months from 0, so the dates above were set without a
        // shift; OK stores them and redraws the widget.
        configure.findViewById(R.id.dtg_ok).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        assertTrue(configure.isFinishing());
        View widget = shadowOf(widgets).getViewFor(id);
        // Counted from today: 60 days to sign-off, 30 since sign-on, 90 in all (30 + 60).
        assertEquals("Days To Go: 60\nDays OnBoard: 30\nDuration: 90", text(widget, R.id.widget_dtg));

        // Clicking the widget text must send an update for this provider and widget; lastUpdate
        // asserts that, and the returned intent is not needed.
        widget.findViewById(R.id.widget_dtg).performClick();
        lastUpdate(DaysToGoWidget.class, id);
    }

    /** The last broadcast sent: an update of the given provider's widget. */
    private Intent lastUpdate(Class<?> provider, int id) {
        // Only the newest broadcast is checked, so this must follow directly after the action that
        // sent it; on an empty list get throws.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent update = sent.get(sent.size() - 1);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
        // Matching the component's class name limits the check to this provider's own update.
        assertEquals(provider.getName(), update.getComponent().getClassName());
        assertArrayEquals(new int[]{id}, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
        return update;
    }
}
