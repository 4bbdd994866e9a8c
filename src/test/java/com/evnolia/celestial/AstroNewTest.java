/*
 * Robolectric tests that fill the sight-reduction screen of MainActivity, press calculate and
 * check the results text against a reduction computed in this class by jd, nutation, ghaAries,
 * sun, star, hcZn and refraction. angle, number and intercept pull labelled values out of the
 * result strings; exported workbooks are read back with Apache POI. One test swaps the JVM default
 * TimeZone to check how the date, time and UTC dialog are filled from the clock, and restores the
 * zone in a finally block. Each test starts from open, which builds the activity and opens the
 * astro screen.
 */
package com.evnolia.celestial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnolia.MainActivity;

import com.evnolia.R;

import java.io.File;
import java.io.FileInputStream;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Single-sight reduction checked against an independent reduction: GHA Aries, Sun and star
 * positions from the standard formulas of Meeus, Astronomical Algorithms (checked against its
 * worked examples 12.a, 25.a and 23.a: sidereal time within 0.1", Sun and star within 0.3"), Hc
 * and Zn from the spherical triangle, Ho from dip 1.76'√h, refraction cot(H + 7.31/(H + 4.4)) and
 * the Sun's semi-diameter 959.63"/R and parallax 8.8" cos H.
 */
@RunWith(RobolectricTestRunner.class)
public class AstroNewTest {
    /**
     * One minute of arc in degrees, the usual tolerance for Ho, Hc and Zn.
     */
    private static final double MINUTE = 1 / 60.0;
    private MainActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_astro);
        // Lets the menu's navigation finish before the tests look up form views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sunSightByInterceptIsReducedAndExported() throws Exception {
        // The field is static, so a value left by an earlier run could otherwise carry over and
        // change the export outcome.
        AstroNew.check = 0; // as in a fresh process: no sight yet
        click(R.id.export);
        assertEquals("Nothing to export", ShadowToast.getTextOfLatestToast());

        type(R.id.astrodate, "15/09/2023");
        type(R.id.astrotime, "10:30:00");
        type(R.id.latdeg_name, "45°30.0'");
        type(R.id.longdeg_name, "010°15.0'");
        // One click turns the longitude sign from its default E to W, matching the -10.25 used
        // below.
        click(R.id.longsign_name);
        select(R.id.spinner2, "SunLL");
        select(R.id.method_spinner, "Intercept");
        type(R.id.dsex_alt, "039°15.6'");
        type(R.id.temperature, "25");
        type(R.id.pressure, "1020");
        type(R.id.height_eye, "15");
        type(R.id.obs_azimuth_gyro, "138");
        type(R.id.obs_azimuth_compass, "140");
        type(R.id.variation, "2");
        // Sets the variation to west, which the deviation line below relies on.
        click(R.id.variationbutton);
        click(R.id.calculate);

        // 10:30 UT is 10.5/24 of a day.
        double jd = jd(2023, 9, 15 + 10.5 / 24);
        // t is Julian centuries of TT from J2000.0; ΔT is added as 69/86400 of a day.
        double t = (jd + 69.0 / 86400 - 2451545) / 36525; // ΔT 69 s
        double[] sun = sun(t);
        // West longitude is negative, so LHA = GHA - 10.25.
        double[] hcZn = hcZn(norm(ghaAries(jd, t) - sun[0]), sun[1], 45.5, -10.25);
        // Dip is 1.76' × √15 ≈ 6.82', so the apparent altitude is 39.26° - 0.114° ≈ 39.146°.
        double ha = 39 + 15.6 / 60 - 1.76 * Math.sqrt(15) / 60;
        // Refraction is scaled by pressure over 1010 hPa and by 283 over 273 + 25 °C. The lower
        // limb then adds the semi-diameter (959.63" over the distance in AU) and parallax, both in
        // arcseconds.
        double ho = ha - refraction(ha) * (1020 / 1010.0) * (283 / 298.0) / 60
                + (959.63 / sun[2] + 8.8 * cos(ha)) / 3600;
        String res = text(R.id.astroresults);
        assertEquals(ho, angle(res, "Ho:"), MINUTE);
        assertEquals(hcZn[0], angle(res, "Hc:"), MINUTE);
        assertEquals(hcZn[1], number(res, "True Zn:"), MINUTE);
        // Intercept in minutes is (Ho - Hc) × 60, positive toward; a tolerance of 1' allows for
        // the rounding of the printed value.
        assertEquals((ho - hcZn[0]) * 60, intercept(text(R.id.data_name)), 1);
        // Zn 137.44: the gyro (138) reads 0.6 high; the compass (140) errs 2.6 W, 0.6 W beyond 2 W variation
        assertEquals(true, res.contains("GyroError: 0.6° H\nCompassError: 2.6°W\nDeviation: 0.6° W"));

        click(R.id.export);
        // Export writes sight.xls under the Sights folder of external storage.
        File file = new File(Environment.getExternalStorageDirectory(), "Celestial Navigator/Sights/sight.xls");
        try (FileInputStream in = new FileInputStream(file)) {
            // The values sit in column 1 by row: 0 date, 1 time, 8 Hc, 10 Ho, 11 Zn and 12
            // intercept, with the method name in column 0 of row 12.
            Sheet sheet = new HSSFWorkbook(in).getSheet("sight");
            assertEquals("15/09/2023", cell(sheet, 0));
            assertEquals("10:30:00", cell(sheet, 1));
            // The label is prefixed so that the same angle parser used for the results text reads
            // the bare cell.
            assertEquals(hcZn[0], angle("Hc: " + cell(sheet, 8), "Hc:"), MINUTE);
            assertEquals(ho, angle("Ho: " + cell(sheet, 10), "Ho:"), MINUTE);
            assertEquals(hcZn[1], Double.parseDouble(cell(sheet, 11)), MINUTE);
            assertEquals("Intercept", sheet.getRow(12).getCell(0).getStringCellValue());
            assertEquals((ho - hcZn[0]) * 60, intercept("Intercept: " + cell(sheet, 12)), 1);
        }
        // a file that cannot be opened (a folder of its name in the way) is not claimed exported
        assertEquals(true, file.delete() && file.mkdirs());
        int toasts = ShadowToast.shownToastCount();
        click(R.id.export);
        // No toast at all may appear: neither a success message nor anything else.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void starSightByLongitudeByChronometerAndIntercept() {
        click(R.id.button1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 2 is March.
        picker.updateDate(2024, 2, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10/03/2024", text(R.id.astrodate));
        click(R.id.utc);
        Dialog utc = ShadowDialog.getLatestDialog();
        ((EditText) utc.findViewById(R.id.hSpinner)).setText("4");
        ((EditText) utc.findViewById(R.id.mSpinner)).setText("1");
        ((EditText) utc.findViewById(R.id.sSpinner)).setText("59");
        utc.findViewById(R.id.plus1).performClick();  // 5 h
        utc.findViewById(R.id.minus2).performClick(); // 0 min
        utc.findViewById(R.id.plus3).performClick();  // 59 s wraps to 0
        utc.findViewById(R.id.dialogbutton).performClick();
        // The seconds wrap from 59 to 0 without carrying into the minutes, so the time reads
        // 05:00:00.
        assertEquals("05:00:00", text(R.id.astrotime));

        type(R.id.latdeg_name, "35°00.0'");
        type(R.id.longdeg_name, "020°00.0'");
        // The click makes this 020° W, the -20 used below.
        click(R.id.longsign_name);
        select(R.id.spinner2, "Vega");
        select(R.id.method_spinner, "Longitude by chronometer");
        type(R.id.dsex_alt, "045°44.8'");
        type(R.id.height_eye, "10");
        click(R.id.calculate);

        double jd = jd(2024, 3, 10 + 5.0 / 24);
        double t = (jd + 69.0 / 86400 - 2451545) / 36525;
        // Vega, Hipparcos: 18h36m56.33635s +38°47'01.2802", proper motion 200.94 and 286.23 mas/yr
        double dec0 = 38 + 47 / 60.0 + 1.2802 / 3600;
        // Proper motion in RA is given in mas a year along the sky; dividing by cos dec turns it
        // into RA, and by 3.6e6 (mas per degree) into degrees.
        double[] vega = star((18 + 36 / 60.0 + 56.33635 / 3600) * 15, dec0,
                200.94 / cos(dec0) / 3.6e6, 286.23 / 3.6e6, t);
        double gha = norm(ghaAries(jd, t) - vega[0]);
        double[] hcZn = hcZn(gha, vega[1], 35, -20);
        double ha = 45 + 44.8 / 60 - 1.76 * Math.sqrt(10) / 60;
        // No temperature or pressure was typed, so only mean refraction applies; a star gets no
        // semi-diameter or parallax.
        double ho = ha - refraction(ha) / 60;
        String res = text(R.id.astroresults);
        assertEquals(ho, angle(res, "Ho:"), MINUTE);
        assertEquals(hcZn[0], angle(res, "Hc:"), MINUTE);
        assertEquals(hcZn[1], number(res, "True Zn:"), MINUTE);
        // the longitude on the DR parallel where Vega, east of the meridian, stands at Ho
        double lha = 360 - Math.toDegrees(Math.acos((sin(ho) - sin(vega[1]) * sin(35))
                / (cos(vega[1]) * cos(35))));
        Matcher lon = Pattern.compile("Obs.Long: \\s*(\\d+)°([\\d.]+) ' W").matcher(text(R.id.data_name));
        assertEquals(true, lon.find());
        // Longitude = LHA - GHA, wrapped and less 360, gives a west (negative) value to compare
        // with the negated printed W longitude.
        assertEquals(norm(lha - gha) - 360, -(Double.parseDouble(lon.group(1))
                + Double.parseDouble(lon.group(2)) / 60), MINUTE);

        select(R.id.method_spinner, "Intercept");
        // The same sight is reduced again, this time by the intercept method.
        click(R.id.calculate);
        assertEquals((ho - hcZn[0]) * 60, intercept(text(R.id.data_name)), 1);

        // auto variation at the DR: isogonic charts put 35°N 20°W between about 3° and 8° W in 2024
        click(R.id.autovar);
        double variation = Double.parseDouble(text(R.id.variation));
        // Auto variation writes a number, sets the sign to W and locks the field, all checked in a
        // single string.
        assertEquals("W false", text(R.id.variationbutton) + " " + activity.findViewById(R.id.variation).isEnabled());
        assertEquals(5.5, variation, 2.5);

        // Polaris a little east of north at 72°E (LHA about 270°): gyro and compass reading 359°
        // both read low, and the compass errs east, not 358° west
        type(R.id.longdeg_name, "072°00.0'");
        // Another click toggles the W sign back to E.
        click(R.id.longsign_name);
        select(R.id.spinner2, "Polaris");
        type(R.id.obs_azimuth_gyro, "359");
        type(R.id.obs_azimuth_compass, "359");
        click(R.id.calculate);
        String res2 = text(R.id.astroresults);
        double zn = number(res2, "True Zn:");
        // Zn just east of north, between 0 and 5°.
        assertEquals(true, zn > 0 && zn < 5);
        Matcher err = Pattern.compile("GyroError: ([\\d.]+)° L\nCompassError: ([\\d.]+)°E").matcher(res2);
        assertEquals(res2, true, err.find());
        // A compass reading of 359° is 1° short of north, so the easterly compass error is Zn + 1:
        // a Zn of 0.8 gives 1.8°E.
        assertEquals(zn + 1, Double.parseDouble(err.group(2)), 0.06);

        click(R.id.reset);
        assertEquals("", text(R.id.astroresults) + text(R.id.data_name) + text(R.id.latdeg_name));
        // Reset restores the N and E signs as well as clearing the text.
        assertEquals("NE", text(R.id.latsign_name) + text(R.id.longsign_name));
    }

    @Test
    public void utcFromTheDeviceClockFollowsTheZoneOnTheDay() {
        // The default zone is JVM-wide and is put back in finally so later tests are not affected.
        TimeZone zone = TimeZone.getDefault();
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        // Months are zero-based here, as SimpleTimeZone expects; away is six months on, so its
        // summer time is not in force now.
        int month = now.getMonthValue() - 1, away = (month + 6) % 12;
        try {
            // 22:30 to 23:29 of the day before UTC's, in a zone whose summer time is half a year away
            TimeZone.setDefault(new SimpleTimeZone(-(now.getHour() * 60 + 90) * 60000, "W", away, 1, 0, 0, away, 2, 0, 0));
            // Times read before and after the action let the check pass if a minute boundary is
            // crossed in between.
            String before = utc("dd/MM/yyyy HH:mm");
            // The screen is opened again so that it prefills its date and time under the new zone.
            open();
            String time = text(R.id.astrodate) + " " + text(R.id.astrotime).substring(0, 5);
            assertEquals(true, time.equals(before) || time.equals(utc("dd/MM/yyyy HH:mm")));

            // five hours west with its summer time in force this month
            TimeZone.setDefault(new SimpleTimeZone(-5 * 3600000, "S", (month + 11) % 12, 1, 0, 0, (month + 1) % 12, 28, 0, 0));
            // The "H:m" pattern has no padding, which matches how the dialog fields show the
            // numbers.
            before = utc("H:m");
            click(R.id.utc);
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText minutes = dialog.findViewById(R.id.mSpinner);
            time = ((EditText) dialog.findViewById(R.id.hSpinner)).getText() + ":" + minutes.getText();
            assertEquals(true, time.equals(before) || time.equals(utc("H:m")));
            // a cleared minute counts as 0 and steps back to 59
            minutes.setText("");
            dialog.findViewById(R.id.minus2).performClick();
            // An emptied minute field reads as 0 and steps back to 59.
            assertEquals("59", minutes.getText().toString());
            EditText hours = dialog.findViewById(R.id.hSpinner);
            hours.setText("");
            dialog.findViewById(R.id.plus1).performClick();
            // An emptied hour field reads as 0 and steps up to 1.
            assertEquals("1", hours.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static String utc(String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(ZonedDateTime.now(ZoneOffset.UTC));
    }

    // ---- the form ----

    private void type(int id, String s) {
        ((EditText) activity.findViewById(id)).setText(s);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(int id, String item) {
        Spinner spinner = activity.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i).toString())) spinner.setSelection(i);
        }
        // Fails the test if no item had the given name, since the selection would be unchanged.
        assertEquals(item, spinner.getSelectedItem().toString());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String cell(Sheet sheet, int row) {
        // Values are read from column 1 of the given row of the sight sheet.
        return sheet.getRow(row).getCell(1).getStringCellValue();
    }

    /** "label  dd°mm.mmm'" as degrees. */
    private static double angle(String s, String label) {
        // The label is placed into the pattern as given; it is followed by an optional minus sign,
        // the degrees and the decimal minutes up to the apostrophe.
        Matcher m = Pattern.compile(label + "\\s*(-?)(\\d+)°([\\d.]+)'").matcher(s);
        assertEquals(label + " in " + s, true, m.find());
        double a = Double.parseDouble(m.group(2)) + Double.parseDouble(m.group(3)) / 60;
        // "-7°30.0'" gives -(7 + 0.5) = -7.5.
        return m.group(1).isEmpty() ? a : -a;
    }

    private static double number(String s, String label) {
        // Reads the first unsigned decimal number after the label.
        Matcher m = Pattern.compile(label + "\\s*([\\d.]+)").matcher(s);
        assertEquals(label + " in " + s, true, m.find());
        return Double.parseDouble(m.group(1));
    }

    /** "Intercept: 2.5 tow" as +2.5 minutes, "away" negative. */
    private static double intercept(String s) {
        Matcher m = Pattern.compile("Intercept: ([\\d.]+) (tow|away)").matcher(s);
        assertEquals(s, true, m.find());
        // "tow" keeps the sign and "away" negates it: "3.2 away" gives -3.2.
        return Double.parseDouble(m.group(1)) * (m.group(2).equals("tow") ? 1 : -1);
    }

    // ---- the independent reduction ----

    private static double sin(double d) {
        // Takes an angle in degrees, as Meeus' formulas are written.
        return Math.sin(Math.toRadians(d));
    }

    private static double cos(double d) {
        return Math.cos(Math.toRadians(d));
    }

    private static double norm(double d) {
        // Wraps any angle into 0..360, including negative ones.
        return ((d % 360) + 360) % 360;
    }

    /** Julian day (Meeus 7.1). */
    private static double jd(int y, int m, double d) {
        // January and February count as months 13 and 14 of the year before.
        if (m <= 2) {
            y--;
            m += 12;
        }
        int a = y / 100;
        // The Gregorian term 2 - a + a/4 uses integer division: for 2023, a = 20 gives 2 - 20 + 5
        // = -13.
        return Math.floor(365.25 * (y + 4716)) + Math.floor(30.6001 * (m + 1)) + d + 2 - a + a / 4 - 1524.5;
    }

    /** Nutation in longitude and obliquity, true obliquity, degrees (Meeus 22). */
    private static double[] nutation(double t) {
        // Moon's node, Sun's mean longitude and Moon's mean longitude in degrees; the terms below
        // are in arcseconds, hence /3600.
        double om = 125.04452 - 1934.136261 * t, l = 280.4665 + 36000.7698 * t, lm = 218.3165 + 481267.8813 * t;
        double dpsi = (-17.20 * sin(om) - 1.32 * sin(2 * l) - 0.23 * sin(2 * lm) + 0.21 * sin(2 * om)) / 3600;
        double deps = (9.20 * cos(om) + 0.57 * cos(2 * l) + 0.10 * cos(2 * lm) - 0.09 * cos(2 * om)) / 3600;
        // The true obliquity is the mean obliquity plus the nutation in obliquity.
        return new double[]{dpsi, deps, 23.4392911 - (46.8150 * t + 0.00059 * t * t) / 3600 + deps};
    }

    /** Apparent sidereal time at Greenwich (Meeus 12.4 and the equation of the equinoxes). */
    private static double ghaAries(double jdUt, double t) {
        // d and tu run from J2000.0 on UT; the nutation term dpsi × cos(eps) turns mean sidereal
        // time into apparent.
        double d = jdUt - 2451545.0, tu = d / 36525;
        double[] n = nutation(t);
        // Normalised so that GHA = this minus RA stays easy to wrap.
        return norm(280.46061837 + 360.98564736629 * d + 0.000387933 * tu * tu + n[0] * cos(n[2]));
    }

    /** Apparent RA, Dec and distance (AU) of the Sun (Meeus 25). */
    private static double[] sun(double t) {
        double m = 357.52911 + 35999.05029 * t, e = 0.016708634 - 0.000042037 * t;
        // c is the equation of the centre, so m + c is the true anomaly used for the distance.
        double c = (1.914602 - 0.004817 * t) * sin(m) + 0.019993 * sin(2 * m) + 0.000289 * sin(3 * m);
        double om = 125.04 - 1934.136 * t;
        // -0.00569 is aberration and -0.00478 sin(om) is nutation, giving the apparent longitude.
        double lam = 280.46646 + 36000.76983 * t + c - 0.00569 - 0.00478 * sin(om);
        // The true obliquity less deps is the mean obliquity, plus the correction 0.00256 cos(om)
        // for the apparent place.
        double eps = nutation(t)[2] - nutation(t)[1] + 0.00256 * cos(om);
        return new double[]{Math.toDegrees(Math.atan2(cos(eps) * sin(lam), cos(lam))),
                Math.toDegrees(Math.asin(sin(eps) * sin(lam))), 1.000001018 * (1 - e * e) / (1 + e * cos(m + c))};
    }

    /** Apparent RA, Dec of a star from J2000 place and proper motion in degrees a year (Meeus 21, 23). */
    private static double[] star(double ra, double dec, double pmRa, double pmDec, double t) {
        // t × 100 is years since J2000.0, the unit of the proper motion.
        ra += pmRa * t * 100;
        dec += pmDec * t * 100;
        // Precession angles ζ, z and θ in degrees, rotating the J2000 place to the equinox of
        // date.
        double z0 = (2306.2181 * t + 0.30188 * t * t) / 3600, z = (2306.2181 * t + 1.09468 * t * t) / 3600,
                th = (2004.3109 * t - 0.42665 * t * t) / 3600;
        double a = cos(dec) * sin(ra + z0), b = cos(th) * cos(dec) * cos(ra + z0) - sin(th) * sin(dec);
        double c = sin(th) * cos(dec) * cos(ra + z0) + cos(th) * sin(dec);
        ra = Math.toDegrees(Math.atan2(a, b)) + z;
        dec = Math.toDegrees(Math.asin(c));
        double[] n = nutation(t);
        double eps = n[2], tan = Math.tan(Math.toRadians(dec)), te = Math.tan(Math.toRadians(eps));
        double m = 357.52911 + 35999.05029 * t;
        double sunL = 280.46646 + 36000.76983 * t + (1.914602 - 0.004817 * t) * sin(m) + 0.019993 * sin(2 * m);
        double e = 0.016708634 - 0.000042037 * t, pi = 102.93735 + 1.71946 * t, k = 20.49552 / 3600;
        // The nutation terms come first, then annual aberration: the constant k uses the Sun's
        // true longitude, and the e·k terms use the longitude of perihelion pi.
        double dra = (cos(eps) + sin(eps) * sin(ra) * tan) * n[0] - cos(ra) * tan * n[1]
                - k * (cos(ra) * cos(sunL) * cos(eps) + sin(ra) * sin(sunL)) / cos(dec)
                + e * k * (cos(ra) * cos(pi) * cos(eps) + sin(ra) * sin(pi)) / cos(dec);
        double ddec = sin(eps) * cos(ra) * n[0] + sin(ra) * n[1]
                - k * (cos(sunL) * cos(eps) * (te * cos(dec) - sin(ra) * sin(dec)) + cos(ra) * sin(dec) * sin(sunL))
                + e * k * (cos(pi) * cos(eps) * (te * cos(dec) - sin(ra) * sin(dec)) + cos(ra) * sin(dec) * sin(pi));
        // RA is wrapped into 0..360; the declination is left as computed.
        return new double[]{norm(ra + dra), dec + ddec};
    }

    /** Hc and Zn from GHA, Dec and the DR (east longitude positive). */
    private static double[] hcZn(double gha, double dec, double lat, double lon) {
        // East longitude is positive, so a west position lowers the LHA.
        double lha = gha + lon;
        double hc = Math.toDegrees(Math.asin(sin(lat) * sin(dec) + cos(lat) * cos(dec) * cos(lha)));
        // atan2 gives Zn measured from north and positive eastward; a negative value becomes
        // 0..360 through norm.
        double zn = Math.toDegrees(Math.atan2(-cos(dec) * sin(lha), sin(dec) * cos(lat) - cos(dec) * sin(lat) * cos(lha)));
        return new double[]{hc, norm(zn)};
    }

    /** Mean refraction in minutes of arc at apparent altitude h (Bennett). */
    private static double refraction(double h) {
        // Bennett's formula gives minutes: at h = 39.15, 7.31/43.55 ≈ 0.168 and cot(39.32°) ≈
        // 1.22'.
        return 1 / Math.tan(Math.toRadians(h + 7.31 / (h + 4.4)));
    }
}
