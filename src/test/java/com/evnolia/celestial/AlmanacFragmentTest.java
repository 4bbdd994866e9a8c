/*
 * Robolectric tests that drive the almanac screen of MainActivity through its widgets: they type
 * into fields, click buttons and read the resulting hourly list, whose 25 items hold the hours
 * 00:00 to 23:00 at positions 1 to 24. openAlmanac runs before each test and makes AsyncTask work
 * run inline, so a click plus a looper idle leaves the table filled. calculate picks a body,
 * presses calculate and hands back the 12:00 row. checkNoon compares that row's GHA, declination,
 * altitude and azimuth with values worked out here from the spherical triangle. Other tests cover
 * the date picker, reset, the exported workbook, a blocked export and filling the position from a
 * GPS fix.
 */
package com.evnolia.celestial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnolia.MainActivity;

import com.evnolia.R;
import com.evnolia.adapters.AlmanacRow;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AlmanacFragmentTest {
    /**
     * One minute of arc in degrees, used as the tolerance for GHA, declination and altitude.
     */
    private static final double ARCMIN = 1 / 60.0;
    private MainActivity activity;

    @Before
    public void openAlmanac() {
        // Background work of every AsyncTask runs at once on the calling thread, so a calculation
        // finishes inside the click; without this the table could still be empty when the test
        // reads it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_almanac);
        // Lets the menu's navigation finish before any test looks up almanac views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoCalculationsInARowGiveTwentyFourHoursOfTwoBodies() {
        // Aries, 1987 April 10 (Meeus, Astronomical Algorithms, example 12.a: apparent sidereal
        // time at 0h UT 13h10m46.1351s), plus 12 h at 360.98564736629 degrees a day.
        type(R.id.dailydate, "10041987");
        // "3830" is 38°30', which is 38.5°, and "07700" is 077°00'; with the W sign this becomes
        // the -77.0 passed to checkNoon.
        type(R.id.dailydlat, "3830");
        type(R.id.dailydlong, "07700");
        sign(R.id.dailylatsign, "N");
        sign(R.id.dailylongsign, "W");
        AlmanacRow noon = calculate("Aries");
        // Aries has no declination, so 0 is expected. 13h10m46.1351s is 197.692230°; half a day at
        // 360.98564736629° a day adds 180.492824°, giving 378.185054, which wraps to 18.185053.
        checkNoon(noon, 18.185053, 0, 38.5, -77.0);

        // Sun, 1992 October 13, the date set through the date picker.
        click(R.id.dailypagedate);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 9 is October.
        dialog.updateDate(1992, 9, 13);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13/10/1992", text(R.id.dailydate));
        noon = calculate("Sun");
        // USNO "approximate solar coordinates" (about 1' accurate) at JD 2448909.0.
        double d = 2448909.0 - 2451545.0;
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double l = Math.toRadians(280.459 + 0.98564736 * d + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l)));
        double dec = Math.toDegrees(Math.asin(Math.sin(e) * Math.sin(l)));
        // GMST in hours times 15 gives degrees, and GHA is GMST less RA, wrapped into 0..360.
        double gmst = (18.697374558 + 24.06570982441908 * d) * 15;
        checkNoon(noon, mod(gmst - ra), dec, 38.5, -77.0);
        // An emptied date field falls back on the picked date.
        type(R.id.dailydate, "");
        // Only the declination column is compared, and it must match the run made with the picked
        // date.
        assertEquals(noon.getColumn3(), calculate("Sun").getColumn3());
        // Meeus example 28.a: equation of time 1992 October 13 at 0h, 13m42.7s.
        Matcher m = Pattern.compile("at 00:00 \\+13m ([\\d.]+)s\nEquation Of Time at 12:00 \\+")
                .matcher(text(R.id.filler_text_fab));
        assertTrue(text(R.id.filler_text_fab), m.find());
        assertEquals(42.7, Double.parseDouble(m.group(1)), 0.3);
    }

    /** A second press while the first run still waits gives one table of 24 hours. */
    @Test
    public void secondPressBeforeTheFirstRunGivesOneTable() {
        // Both presses are queued before either runs, so the test sees what happens when two runs
        // finish one after the other.
        List<Runnable> queue = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(queue::add);
        ((Spinner) activity.findViewById(R.id.dailyspinner)).setSelection(1);
        click(R.id.calculate);
        click(R.id.calculate);
        for (Runnable run : queue) run.run();
        shadowOf(Looper.getMainLooper()).idle();
        // Still 25 items, a single day's table, not two appended.
        assertEquals(25, ((ListView) activity.findViewById(R.id.almanaclist)).getAdapter().getCount());
    }

    @Test
    public void resetClearsInputsResultsAndTable() {
        type(R.id.dailydlat, "3830");
        calculate("Sun");
        click(R.id.reset);
        assertEquals("", text(R.id.dailydate));
        assertEquals("", text(R.id.dailydlat));
        assertEquals("", text(R.id.dailyresult1));
        // Reset removes the adapter entirely rather than leaving an empty one.
        assertNull(((ListView) activity.findViewById(R.id.almanaclist)).getAdapter());
        assertEquals(View.GONE, activity.findViewById(R.id.filler_text_fab).getVisibility());
    }

    @Test
    public void exportWritesTheTableAsAWorkbook() throws Exception {
        type(R.id.dailydate, "13101992");
        type(R.id.dailydlat, "3830");
        type(R.id.dailydlong, "07700");
        AlmanacRow noon = calculate("Sun");
        click(R.id.export);
        // The file name is the body followed by the date, with dashes in place of slashes, inside
        // the Almanac folder.
        File xls = new File(Environment.getExternalStorageDirectory(),
                "Celestial Navigator/Almanac/Sun13-10-1992.xls");
        try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(xls))) {
            Sheet sheet = wb.getSheet("almanac");
            assertEquals("13/10/1992", sheet.getRow(1).getCell(1).getStringCellValue());
            assertEquals("GHA", sheet.getRow(2).getCell(1).getStringCellValue());
            // Row indices are zero-based: rows 3 to 26 are the 24 hours, so 12:00 falls on row 15.
            assertEquals(26, sheet.getLastRowNum());
            assertEquals("00:00", sheet.getRow(3).getCell(0).getStringCellValue());
            assertEquals("12:00", sheet.getRow(15).getCell(0).getStringCellValue());
            // Cells hold exactly the strings shown in the list row.
            assertEquals(noon.getColumn2(), sheet.getRow(15).getCell(1).getStringCellValue());
            assertEquals(noon.getColumn3(), sheet.getRow(15).getCell(2).getStringCellValue());
        }
    }

    /** Export where the folder cannot be made reports a failure, not success. */
    @Test
    public void exportThatCannotWriteSaysSo() throws Exception {
        type(R.id.dailydlat, "3830");
        calculate("Sun");
        // A plain file with the folder's name stops the Almanac directory from being made;
        // createNewFile returning true proves nothing stood there before.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Celestial Navigator").createNewFile());
        click(R.id.export);
        assertEquals("Export failed", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("Successfully exported to SDcard/Celestial Navigator/Almanac/"));
    }

    @Test
    public void lastGpsFixFillsAndLocksThePosition() {
        // Location permission is granted so the screen may read the last known fix.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.86);
        fix.setLongitude(151.21);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        click(R.id.dailybox);
        // -33.86 gives 33° plus 0.86 × 60 = 51.6', with S for the negative sign; 151.21 gives
        // 151°12.6' E.
        assertEquals("33°51.6'", text(R.id.dailydlat));
        assertEquals("S", text(R.id.dailylatsign));
        assertEquals("151°12.6'", text(R.id.dailydlong));
        assertEquals("E", text(R.id.dailylongsign));
        // While the box is ticked the position fields and signs are disabled; a second click
        // enables them again.
        assertFalse(activity.findViewById(R.id.dailydlat).isEnabled());
        assertFalse(activity.findViewById(R.id.dailylongsign).isEnabled());
        click(R.id.dailybox);
        assertTrue(activity.findViewById(R.id.dailydlat).isEnabled());
    }

    /** Runs a calculation for the body and returns the 12:00 row, after checking the 24 hours. */
    private AlmanacRow calculate(String body) {
        // An item is chosen when it equals the name; if nothing matches, the selection stays as it
        // was.
        Spinner spinner = activity.findViewById(R.id.dailyspinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(body)) spinner.setSelection(i);
        }
        click(R.id.calculate);
        ListView list = activity.findViewById(R.id.almanaclist);
        assertEquals(25, list.getAdapter().getCount());
        // The list index is the hour plus one, so item 13 is 12:00.
        assertEquals("00:00", ((AlmanacRow) list.getAdapter().getItem(1)).getColumn1());
        assertEquals("23:00", ((AlmanacRow) list.getAdapter().getItem(24)).getColumn1());
        AlmanacRow noon = (AlmanacRow) list.getAdapter().getItem(13);
        assertEquals("12:00", noon.getColumn1());
        return noon;
    }

    /** GHA and declination to 1', altitude to 1' and azimuth (whole degrees) from them. */
    private static void checkNoon(AlmanacRow row, double gha, double dec, double lat, double lon) {
        // The difference is wrapped into -180..180, so 359.99 against 0.01 counts as 0.02° apart
        // rather than 359.98.
        assertEquals(0, mod(angle(row.getColumn2()) - gha + 180) - 180, ARCMIN);
        assertEquals(dec, angle(row.getColumn3()), ARCMIN);
        // t is the LHA, GHA plus the longitude, with west negative.
        double p = Math.toRadians(lat), d = Math.toRadians(dec), t = Math.toRadians(gha + lon);
        double alt = Math.asin(Math.sin(p) * Math.sin(d) + Math.cos(p) * Math.cos(d) * Math.cos(t));
        // atan2 gives azimuth from north, positive eastward; mod then puts it in 0..360.
        double az = Math.atan2(-Math.cos(d) * Math.sin(t), Math.sin(d) * Math.cos(p) - Math.cos(d) * Math.sin(p) * Math.cos(t));
        assertEquals(Math.toDegrees(alt), angle(row.getColumn4()), ARCMIN);
        // A tolerance of 0.6° allows for the azimuth being shown in whole degrees.
        assertEquals(mod(Math.toDegrees(az)), angle(row.getColumn5()), 0.6);
    }

    /** Reads "ddd°mm.mmm'" with a leading "-" or trailing "S" as negative. */
    private static double angle(String s) {
        // Minutes are optional; a string with no degree sign fails the assertion instead of
        // returning 0.
        Matcher m = Pattern.compile("(\\d+)°\\s*([\\d.]*)").matcher(s);
        assertTrue(s, m.find());
        // "38°30.0'" gives 38 + 30/60 = 38.5.
        double v = Integer.parseInt(m.group(1)) + (m.group(2).isEmpty() ? 0 : Double.parseDouble(m.group(2)) / 60);
        return s.trim().startsWith("-") || s.endsWith("S") ? -v : v;
    }

    private static double mod(double a) {
        // Adding 360 before the second % keeps the result in 0..360 for negative input: -10
        // becomes 350.
        return ((a % 360) + 360) % 360;
    }

    private void type(int id, String s) {
        ((EditText) activity.findViewById(id)).setText(s);
    }

    private void sign(int id, String s) {
        // Clicks only when the shown letter differs, expecting one click to switch between the two
        // letters; the assertion catches any other behaviour.
        if (!text(id).equals(s)) click(id);
        assertEquals(s, text(id));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs work the click posted to the main thread, such as dialogs and async results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
