/*
 * Exercises the ephemeris screen of MainActivity: open() shows it from the menu, fields are typed
 * or filled from a location fix or a date picker, and calculate fills the ephlist rows that row()
 * reads. Sun rise and set are checked against SkyTimes.event. Moon times are checked by their
 * format, by SkyTimes.moonMinutesOff or by their order, with tolerances of a few minutes. The test
 * that changes the JVM default zone relies on restoreZone to put it back.
 */
package com.evnolia.celestial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.evnolia.MainActivity;
import com.evnolia.R;
import com.evnolia.SkyTimes;
import com.evnolia.adapters.AlmanacRow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class EphemerisFragmentTest {
    /**
     * Captured when the test instance is built, before a test changes the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private MainActivity activity;

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private void open() {
        // Idling after the menu click lets the fragment appear before its fields are looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_ephemeris);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types a date and a place west of Greenwich in zone -5, then calculates. */
    private void calculateWest(String date, String lat, String lon) {
        // Dates are typed as ddmmyyyy, and latitude and longitude as degrees followed by two
        // digits of minutes, so 4054 is 40°54'.
        type(R.id.day_name, date);
        type(R.id.latdeg_name, lat);
        type(R.id.longdeg_name, lon);
        // One click on the sign toggle switches longitude to west; the zone is typed in hours.
        activity.findViewById(R.id.longsign_name).performClick();
        type(R.id.timezone_name, "-5");
        activity.findViewById(R.id.calculate).performClick();
    }

    private String row(int i, String label) {
        // Checks the label in column 1 of list item i, so a shifted row order fails here, then
        // returns the value text.
        AlmanacRow row = (AlmanacRow) ((ListView) activity.findViewById(R.id.ephlist)).getAdapter().getItem(i);
        assertEquals(label, row.getColumn1());
        return row.getColumn2();
    }

    private void assertSun(int d, int m, int y, double lat, double lonEast, double zone) {
        // Rows 1 and 3 hold sunrise and sunset; the -1 and 1 flags pick the event passed to
        // SkyTimes.event, and each must agree within 2 minutes.
        assertEquals(SkyTimes.event(d, m, y, lat, lonEast, zone, -1), SkyTimes.minutes(row(1, "Sun Rise ")), 2);
        assertEquals(SkyTimes.event(d, m, y, lat, lonEast, zone, 1), SkyTimes.minutes(row(3, "Sun Set ")), 2);
    }

    /** Typed place and zone: the Almanac for Computers example, Wayne NJ, sunrise 05:26 EDT (04:26 EST). */
    @Test
    public void typedPlaceGivesSunAndMoonEvents() {
        open();
        calculateWest("25061990", "4054", "07418");

        // 26 + 4·60 = 266 minutes is 04:26 zone time, allowed one minute either way.
        assertEquals(26 + 4 * 60, SkyTimes.minutes(row(1, "Sun Rise ")), 1);
        assertSun(25, 6, 1990, 40.9, -74.3, -5);
        String[] moon = {"Moon Rise ", "Lunar Transit ", "Moon Set "};
        for (int i = 0; i < 3; i++) {
            // Moon rows 5 to 7 need only the dd/mm/yyyy hh:mm shape, so an event missing from the
            // list fails the match.
            assertTrue(row(5 + i, moon[i]).matches("\\d\\d/\\d\\d/\\d{4}\\s+\\d\\d:\\d\\d"));
        }
    }

    /** Boston, 05/01/2025: the Moon's R.A. passes 360 that day; it transits at 16:44 EST (libnova). */
    @Test
    public void lunarTransitKeepsItsDateWhenTheRightAscensionWraps() {
        open();
        calculateWest("05012025", "4221", "07104");

        String transit = row(6, "Lunar Transit ");
        // Row 6 must keep the calculated day and fall within 5 minutes of 16:44.
        assertTrue(transit, transit.startsWith("05/01/2025"));
        assertEquals(16 * 60 + 44, SkyTimes.minutes(transit), 5);
    }

    /**
     * Wellington, 05/08/2026 (zone 12): the Moon's transit term sums below -360 degrees. The
     * transit listed is the one between the rise and set listed, all three on the UT day.
     */
    @Test
    public void farEastLunarTransitFallsBetweenItsRiseAndSet() {
        open();
        type(R.id.day_name, "05082026");
        type(R.id.latdeg_name, "4117");
        // One click makes the latitude south; longitude keeps its east sign, so it gets no click.
        activity.findViewById(R.id.latsign_name).performClick();
        type(R.id.longdeg_name, "17447");
        type(R.id.timezone_name, "12");
        activity.findViewById(R.id.calculate).performClick();

        String rise = row(5, "Moon Rise "), transit = row(6, "Lunar Transit "), set = row(7, "Moon Set ");
        // Rise and set must each be within 5 minutes, as measured by moonMinutesOff, of the events
        // for this place and zone 12.
        assertEquals(0, SkyTimes.moonMinutesOff(rise, 12, -41.29, 174.78), 5);
        assertEquals(0, SkyTimes.moonMinutesOff(set, 12, -41.29, 174.78), 5);
        // The first 10 characters are the dd/mm/yyyy part, so all three rows must share the rise's
        // date.
        assertTrue(transit, transit.startsWith(rise.substring(0, 10)) && set.startsWith(rise.substring(0, 10)));
        assertTrue(transit, SkyTimes.minutes(rise) < SkyTimes.minutes(transit) && SkyTimes.minutes(transit) < SkyTimes.minutes(set));
    }

    /**
     * The location box takes the last fix and the device zone, summer time included; the picker
     * fills the date (one on which the Moon's right ascension passes 360), which an emptied date
     * field falls back on, while a partial date is an error; reset clears.
     */
    @Test
    public void lastFixPickedDateAndReset() {
        // Sydney in its summer is 11 hours ahead, the zone passed to the checks below.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"));
        open();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.87);
        fix.setLongitude(151.21);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        CheckBox box = activity.findViewById(R.id.location);
        // Ticking the box takes the simulated fix and disables manual latitude entry.
        box.performClick();
        assertFalse(activity.findViewById(R.id.latdeg_name).isEnabled());

        activity.findViewById(R.id.Ephdate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 11 is December.
        picker.updateDate(2026, 11, 17);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("17/12/2026", ((EditText) activity.findViewById(R.id.day_name)).getText().toString());

        activity.findViewById(R.id.calculate).performClick();
        assertSun(17, 12, 2026, -33.87, 151.21, 11);
        assertEquals(0, SkyTimes.moonMinutesOff(row(5, "Moon Rise "), 11, -33.87, 151.21), 5);
        assertEquals(0, SkyTimes.moonMinutesOff(row(7, "Moon Set "), 11, -33.87, 151.21), 5);

        String rise = row(1, "Sun Rise ");
        // An emptied date falls back on the picked one, so the sunrise text must stay the same.
        type(R.id.day_name, "");
        activity.findViewById(R.id.calculate).performClick();
        assertEquals(rise, row(1, "Sun Rise "));
        // A one-character date cannot be split into day, month and year and gives the error toast.
        type(R.id.day_name, "1");
        activity.findViewById(R.id.calculate).performClick();
        assertEquals("Error in date", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.reset).performClick();
        // After reset the list is hidden, the latitude field is empty and the location box is
        // unticked.
        assertEquals(View.GONE, activity.findViewById(R.id.ephlist).getVisibility());
        assertEquals("", ((EditText) activity.findViewById(R.id.latdeg_name)).getText().toString());
        assertFalse(box.isChecked());
    }
}
