/*
 * Drives the celestial-fix screen of MainActivity under Robolectric and checks its output against
 * an independent sight reduction computed here. Each test opens the screen and enters a DR through
 * the dialog. It then adds sight rows whose sextant altitudes hs(i) come from the ship's true
 * track, and presses calculate. The fix text is parsed by position() and must lie within 2 miles
 * of truePos. The first test goes on to check the position lines drawn in the fragment and in
 * FixPlotActivity, then the exported workbook cells. The second takes the DR from the last GPS
 * fix, removes a bad sight and checks that a failed export is reported.
 */
package com.evnolia.celestial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnolia.MainActivity;

import com.evnolia.R;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Three star sights taken on 15/03/2024 from a ship whose true track is known: 36°00'N 015°00'W at
 * the DR time 19:00:00 UTC, then 060° at 12 kn. The sextant altitudes are worked out here from the
 * stars' published J2000 places (Hipparcos), IAU 1976 precession, the USNO sidereal time formula,
 * Saemundsson's refraction from the true altitude and the almanac's dip 1.76'·√h.
 */
@RunWith(RobolectricTestRunner.class)
public class CelestialFixFragmentTest {

    /**
     * Ship's true position at the DR time in degrees, west negative, then its course in degrees
     * true and speed in knots; truePos and intercept run these on.
     */
    static final double LAT0 = 36.0, LON0 = -15.0, COURSE = 60, SPEED = 12;
    /**
     * Eye height in metres, air temperature in °C and pressure in hPa; enterDr types them into the
     * dialog and hs uses them to turn true altitudes into sextant readings.
     */
    static final double EYE = 16, TEMP = 25, PRESS = 1000;
    /** DR position typed in the dialog: 15' north and 20' west of the truth. */
    static final double DR_LAT = 36.25, DR_LON = -(15 + 20 / 60.0);
    /** name, J2000 RA (h), Dec (°), proper motion in RA·cos(Dec) and Dec (mas/yr), minutes after DR */
    static final Object[][] STARS = {
            {"Regulus", 10 + 8 / 60.0 + 22.311 / 3600, 11 + 58 / 60.0 + 1.95 / 3600, -248.73, 5.59, 10},
            {"Sirius", 6 + 45 / 60.0 + 8.917 / 3600, -(16 + 42 / 60.0 + 58.02 / 3600), -546.01, -1223.07, 20},
            {"Polaris", 2 + 31 / 60.0 + 49.09 / 3600, 89 + 15 / 60.0 + 50.8 / 3600, 44.48, -11.85, 30}};

    /**
     * Set by open(); every helper below looks views up in it, so open() must run first.
     */
    MainActivity activity;

    /** Hosts the screen as the menu item of MainActivity does. */
    void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_celfix);
        // Idling lets the fragment transaction started by the menu click finish before any view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drains the main looper after the click so anything the click posted has run before the
     * caller checks the result.
     */
    void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only sets text; nothing acts on it until the dialog's OK button is clicked.
     */
    static void type(Dialog d, int id, String s) {
        ((EditText) d.findViewById(id)).setText(s);
    }

    /** Opens the DR dialog; the position is typed unless the last GPS fix is used. */
    void enterDr(boolean fromGps) {
        click(R.id.new_drbutton);
        Dialog d = ShadowDialog.getLatestDialog();
        if (fromGps) {
            d.findViewById(R.id.dial_last).performClick();
        } else {
            type(d, R.id.dial_lat, "36°15.0'");
            type(d, R.id.dial_long, "015°20.0'");
            d.findViewById(R.id.dial_slong).performClick(); // E -> W
            type(d, R.id.dial_date, "15/03/2024");
            type(d, R.id.dial_time, "19:00:00");
        }
        // Both branches fill course, speed, temperature, pressure and eye height; the OK click and
        // idle then apply the DR to the screen.
        type(d, R.id.dial_course, "60");
        type(d, R.id.dial_speed, "12");
        type(d, R.id.temperature, "25");
        type(d, R.id.pressure, "1000");
        type(d, R.id.height_eye, "16");
        d.findViewById(R.id.dial_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds sight row k (ids 4k+1..4k+4) and fills body, time and Hs. */
    void addSight(int k, String body, String time, String hs) {
        click(R.id.new_sightaddbutton);
        // The spinner is set by index in stars_array, so body must be spelled as in that array or
        // indexOf gives -1; the four ids of row k follow from 4k+1.
        List<String> names = Arrays.asList(activity.getResources().getStringArray(R.array.stars_array));
        ((Spinner) activity.findViewById(4 * k + 1)).setSelection(names.indexOf(body));
        ((EditText) activity.findViewById(4 * k + 3)).setText(time);
        ((EditText) activity.findViewById(4 * k + 4)).setText(hs);
    }

    // ---- independent sight reduction ----

    static double jd(int y, int m, double d) { // Meeus 7.1, Gregorian
        // Months 1 and 2 count as months 13 and 14 of the year before, and 2 - a + a/4 is the
        // Gregorian correction with integer division. Example: jd(2000, 1, 1.5) gives y 1999, m
        // 13, a 19, and 2452653 + 428 + 1.5 + 2 - 19 + 4 - 1524.5 = 2451545.0, the epoch altAz
        // counts from.
        if (m <= 2) { y--; m += 12; }
        int a = y / 100;
        return Math.floor(365.25 * (y + 4716)) + Math.floor(30.6001 * (m + 1)) + d + 2 - a + a / 4 - 1524.5;
    }

    /**
     * Flat-chart dead reckoning: dist miles along COURSE split into north and east parts at one
     * mile per minute of latitude, with the east part divided by cos LAT0 to give minutes of
     * longitude. Example: truePos(0.5) runs 6 miles, 3' north and 5.196/cos 36° ≈ 6.42' east,
     * giving about 36.05, -14.893.
     */
    static double[] truePos(double hours) {
        double dist = SPEED * hours;
        return new double[]{LAT0 + dist * Math.cos(Math.toRadians(COURSE)) / 60,
                LON0 + dist * Math.sin(Math.toRadians(COURSE)) / 60 / Math.cos(Math.toRadians(LAT0))};
    }

    /** Altitude and azimuth (°) of star s at hours after 19:00 UTC seen from lat, lon. */
    static double[] altAz(Object[] s, double hours, double lat, double lon) {
        // hours may be fractional; the day fraction counts from 19:00 UTC on the sight day.
        double jd = jd(2024, 3, 15 + (19 + hours) / 24);
        // t is Julian centuries from the epoch, yrs the same span in years, and r turns arcseconds
        // into radians.
        double t = (jd - 2451545.0) / 36525, yrs = t * 100, r = Math.PI / 180 / 3600;
        // Proper motion in mas/yr times years gives milliarcseconds; dividing by 1000 gives
        // arcseconds and by 3600 degrees. The RA term is divided by cos Dec because the table
        // gives it already multiplied by cos Dec.
        double dec0 = (double) s[2] + (double) s[4] / 1000 * yrs / 3600;
        double ra0 = (double) s[1] * 15 + (double) s[3] / 1000 * yrs / 3600 / Math.cos(Math.toRadians(dec0));
        // Precession angles zeta, z and theta are polynomials in t; the rotation below carries the
        // J2000 place to the mean place of date.
        double zeta = (2306.2181 * t + 0.30188 * t * t) * r, z = (2306.2181 * t + 1.09468 * t * t) * r;
        double th = (2004.3109 * t - 0.42665 * t * t) * r;
        double ra = Math.toRadians(ra0), dec = Math.toRadians(dec0);
        double a = Math.cos(dec) * Math.sin(ra + zeta);
        double b = Math.cos(th) * Math.cos(dec) * Math.cos(ra + zeta) - Math.sin(th) * Math.sin(dec);
        double c = Math.sin(th) * Math.cos(dec) * Math.cos(ra + zeta) + Math.cos(th) * Math.sin(dec);
        // atan2 keeps RA in the right quadrant and c is the sine of the new Dec; raD comes out in
        // degrees, decD in radians.
        double raD = Math.toDegrees(Math.atan2(a, b) + z), decD = Math.asin(c);
        // Sidereal time in hours from days since the epoch, times 15 for degrees; it is left
        // unreduced because only its sine and cosine are used.
        double gmst = (18.697374558 + 24.06570982441908 * (jd - 2451545.0)) * 15;
        // Local hour angle is GMST plus longitude, east positive, minus RA.
        double lha = Math.toRadians(gmst + lon - raD), phi = Math.toRadians(lat);
        double alt = Math.asin(Math.sin(phi) * Math.sin(decD) + Math.cos(phi) * Math.cos(decD) * Math.cos(lha));
        // Azimuth is measured from north through east; adding 360 and taking the remainder on
        // return folds it into 0 to 360.
        double zn = Math.atan2(-Math.cos(decD) * Math.sin(lha),
                Math.sin(decD) * Math.cos(phi) - Math.cos(decD) * Math.sin(phi) * Math.cos(lha));
        return new double[]{Math.toDegrees(alt), (Math.toDegrees(zn) + 360) % 360};
    }

    /** True altitude -> sextant altitude: add refraction (Saemundsson, scaled for P and T) and dip. */
    static String hs(double ho) {
        // Refraction in minutes from the true altitude, scaled by P/1010 and 283/(273+T); it and
        // the dip are added because a sextant reads above the true altitude. Example: ho = 30
        // gives about 1.64' refraction and 7.04' dip, so 1808.68' in all and the string
        // 030°08.68'.
        double refr = 1.02 / Math.tan(Math.toRadians(ho + 10.3 / (ho + 5.11))) * PRESS / 1010 * 283 / (273 + TEMP);
        // The total is rounded to hundredths of a minute before splitting, so the degree split and
        // the printed minutes come from the same value.
        double m = Math.round((ho * 60 + refr + 1.76 * Math.sqrt(EYE)) * 100) / 100.0;
        int deg = (int) (m / 60);
        return String.format(Locale.US, "%03d°%05.2f'", deg, m - deg * 60);
    }

    /**
     * Sextant altitude for row i of STARS at its minutes after DR, as observed from the true
     * position at that moment.
     */
    static String hs(int i) {
        double hours = (int) STARS[i][5] / 60.0;
        double[] p = truePos(hours);
        return hs(altAz(STARS[i], hours, p[0], p[1])[0]);
    }

    /** Intercept (') and azimuth of sight i from the DR run on to its time. */
    static double[] intercept(int i) {
        // The assumed position is the typed DR run on along the same track. Hc is computed there
        // and Ho at the true position, so a positive intercept in minutes puts the true position
        // nearer the body.
        double hours = (int) STARS[i][5] / 60.0, dist = SPEED * hours;
        double[] p = truePos(hours);
        double apLat = DR_LAT + dist * Math.cos(Math.toRadians(COURSE)) / 60;
        double apLon = DR_LON + dist * Math.sin(Math.toRadians(COURSE)) / 60 / Math.cos(Math.toRadians(DR_LAT));
        double[] hc = altAz(STARS[i], hours, apLat, apLon);
        return new double[]{(altAz(STARS[i], hours, p[0], p[1])[0] - hc[0]) * 60, hc[1]};
    }

    /** Position "label dd°mm.m' H" in the fix text, in signed degrees. */
    static double position(String text, String label) {
        // The label is quoted so its colon or newline match literally; degrees must be whole
        // digits, and minutes may carry a decimal point.
        Matcher m = Pattern.compile(Pattern.quote(label) + "(\\d+)°([\\d.]+)' ([NSEW])").matcher(text);
        assertTrue(label + " in " + text, m.find());
        double v = Integer.parseInt(m.group(1)) + Double.parseDouble(m.group(2)) / 60;
        // S and W give negative values, matching the signed constants above.
        return "SW".contains(m.group(3)) ? -v : v;
    }

    /**
     * Plane distance in miles: minutes of latitude, and minutes of longitude shrunk by the cosine
     * of the latitude, adequate at the 2-mile tolerance the tests use.
     */
    static double miles(double lat, double lon, double[] truth) {
        return Math.hypot((lat - truth[0]) * 60, (lon - truth[1]) * 60 * Math.cos(Math.toRadians(lat)));
    }

    /** Records the lines a view draws. */
    static class LineCanvas extends Canvas {
        /**
         * Each entry is x0, y0, x1, y1 in view pixels; only drawLine calls are captured, and every
         * other drawing call goes to the bitmap as usual.
         */
        final List<float[]> lines = new ArrayList<>();

        /**
         * The 400 by 300 bitmap matches the size the plot is measured and laid out at.
         */
        LineCanvas() { super(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)); }

        @Override
        public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
            lines.add(new float[]{x0, y0, x1, y1});
        }
    }

    /** Each sight's position line (offset p' along Zn from the centre, 1 px a minute) is drawn. */
    static void assertPlotsPositionLines(View plot) {
        // Fixing the view at 400 by 300 puts its centre at 200, 150, which the projections below
        // assume.
        plot.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        plot.layout(0, 0, 400, 300);
        LineCanvas canvas = new LineCanvas();
        plot.draw(canvas);
        for (int i = 0; i < STARS.length; i++) {
            double[] pz = intercept(i);
            double sin = Math.sin(Math.toRadians(pz[1])), cos = Math.cos(Math.toRadians(pz[1]));
            boolean drawn = false;
            for (float[] l : canvas.lines) {
                // Projects each end onto the unit vector of Zn, with screen y flipped so north is
                // up, then subtracts the intercept. A position line is perpendicular to Zn, so
                // both its ends lie at the intercept distance. Example: Zn 90 makes sin 1 and cos
                // 0, so a line whose ends both have x near 200 + p passes.
                double off0 = (l[0] - 200) * sin + (150 - l[1]) * cos - pz[0];
                double off1 = (l[2] - 200) * sin + (150 - l[3]) * cos - pz[0];
                // The 3 px tolerance absorbs rounding, and the length over 20 px stops a short
                // tick or dot at the right distance from counting as the line.
                drawn |= Math.abs(off0) < 3 && Math.abs(off1) < 3 && Math.hypot(l[2] - l[0], l[3] - l[1]) > 20;
            }
            assertTrue("position line of " + STARS[i][0], drawn);
        }
    }

    @Test
    public void threeStarSightsFixTheShipPlotAndExport() throws Exception {
        open();
        // a date cut short is refused with a warning, and the dialog still closes
        click(R.id.new_drbutton);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.dial_date, "15");
        d.findViewById(R.id.dial_ok_button).performClick();
        assertEquals("Error in DR date", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
        // The full DR is entered only after the refused one, so the later checks also show that
        // the screen recovers from the bad date.
        enterDr(false);
        for (int i = 0; i < 3; i++) {
            // Times are 19:10, 19:20 and 19:30 from STARS column 5, and each Hs is what the ship
            // on its true track would read then.
            addSight(i, (String) STARS[i][0], "19:" + STARS[i][5] + ":00", hs(i));
        }
        click(R.id.new_sightcalcbutton);

        String fix = ((TextView) activity.findViewById(R.id.new_fixposn)).getText().toString();
        double fixLat = position(fix, "FixLat: "), fixLon = position(fix, "FixLon: ");
        // The fix is given at the DR time, so it is compared with the true position at zero hours.
        assertTrue(fix, miles(fixLat, fixLon, truePos(0)) < 2);
        // the fix run on to the last sight
        assertTrue(fix, miles(position(fix, "\nLat: "), position(fix, "\nLong: "), truePos(0.5)) < 2);

        // The plot is the fragment's first child; its lines must match the independently reduced
        // intercepts.
        assertPlotsPositionLines(((ViewGroup) activity.findViewById(R.id.fixview_fragment)).getChildAt(0));

        click(R.id.new_sightplotbutton);
        Intent plot = shadowOf(activity).getNextStartedActivity();
        assertEquals(FixPlotActivity.class.getName(), plot.getComponent().getClassName());
        // The plot button only starts an activity, so the test builds that activity from the
        // intent to check that it draws the same lines.
        FixPlotActivity plotActivity = Robolectric.buildActivity(FixPlotActivity.class, plot).setup().get();
        assertPlotsPositionLines(((ViewGroup) plotActivity.findViewById(android.R.id.content)).getChildAt(0));

        click(R.id.new_sightexportbutton);
        File xls = new File(Environment.getExternalStorageDirectory(),
                "Celestial Navigator/Cel Fixes/CelFix 15-3-2024-19-0.xls");
        try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(xls))) {
            Sheet sheet = wb.getSheet("Celestial Fix");
            for (int i = 0; i < 3; i++) {
                // Row 2 holds the bodies, row 4 the times and row 7 the Hs strings, one column per
                // sight starting at column 1.
                assertEquals(STARS[i][0], sheet.getRow(2).getCell(i + 1).getStringCellValue());
                assertEquals("19:" + STARS[i][5] + ":00", sheet.getRow(4).getCell(i + 1).getStringCellValue());
                assertEquals(hs(i), sheet.getRow(7).getCell(i + 1).getStringCellValue());
                // Ho above Hc: the position line lies toward the body
                String side = intercept(i)[0] > 0 ? " Tow" : " Away";
                assertTrue(sheet.getRow(16).getCell(i + 1).getStringCellValue().endsWith(side));
            }
            // Both row-20 cells must appear verbatim in the fix text, tying the export to the
            // shown result.
            assertTrue(fix.contains(sheet.getRow(20).getCell(1).getStringCellValue()));
            assertTrue(fix.contains(sheet.getRow(20).getCell(2).getStringCellValue()));
        }
    }

    @Test
    public void lastGpsFixAsDrAndRemovedSightLeftOut() {
        TimeZone zone = TimeZone.getDefault();
        // With UTC as the default zone, the fix time appears as 19:00:00 in the DR text; the
        // finally block restores the zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
            Location gps = new Location(LocationManager.GPS_PROVIDER);
            gps.setLatitude(DR_LAT);
            gps.setLongitude(DR_LON);
            // 2440587.5 is the Julian day of the Unix epoch, so this gives the 19:00 UTC DR time
            // in milliseconds.
            gps.setTime(Math.round((jd(2024, 3, 15 + 19 / 24.0) - 2440587.5) * 86400000L));
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(gps);
            open();
            enterDr(true);
            assertTrue(((TextView) activity.findViewById(R.id.new_drposn)).getText().toString()
                    .contains("DR Lat: 36°15.0'\tN\nDR Long: 015°20.0'\tW\nDate: 15/03/2024\nTime: 19:00:00"));

            addSight(0, "Regulus", "19:10:00", hs(0));
            addSight(1, "Sirius", "19:15:00", "070°00.00'"); // a wrong sight, removed below
            // Rows 2 and 3 carry STARS rows 1 and 2 at their own times, so after the removal the
            // three sights left are those of the first test.
            addSight(2, "Sirius", "19:20:00", hs(1));
            addSight(3, "Polaris", "19:30:00", hs(2));
            ((ViewGroup) activity.findViewById(5).getParent()).getChildAt(0).performClick();
            // The click above acts on the first child of the row holding view 5, the body spinner
            // of row 1, which drops the 70° sight before calculating.
            click(R.id.new_sightcalcbutton);

            String fix = ((TextView) activity.findViewById(R.id.new_fixposn)).getText().toString();
            assertTrue(fix, miles(position(fix, "FixLat: "), position(fix, "FixLon: "), truePos(0)) < 2);

            // a file that cannot be opened (a folder of its name in the way) is reported, not claimed written
            File xls = new File(Environment.getExternalStorageDirectory(),
                    "Celestial Navigator/Cel Fixes/CelFix 15-3-2024-19-0.xls");
            // Removing any earlier file lets mkdirs put a directory at the export path, which the
            // export then cannot open as a file.
            xls.delete();
            assertTrue(xls.mkdirs());
            // Counting toasts shows the export raises exactly one, the error, and no success
            // message alongside it.
            int toasts = ShadowToast.shownToastCount();
            click(R.id.new_sightexportbutton);
            assertEquals("Error", ShadowToast.getTextOfLatestToast());
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
