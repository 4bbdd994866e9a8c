/*
 * Drives the wind screen. check types the relative wind, the vessel's speed and course and the
 * dry- and wet-bulb temperatures, presses calculate and compares the shown true wind, relative
 * humidity and dew point with values computed in the test. True wind is the sum of the wind felt
 * aboard and the vessel's own motion as vectors; humidity and dew point come from the psychrometer
 * equation, with magnus giving saturation vapour pressure. Each figure is read as the number after
 * its label in the result text.
 */
package com.evnolia.eta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evnolia.MainActivity;

import com.evnolia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** True wind and weather; expected values from a vector sum and the WMO psychrometer formula. */
@RunWith(RobolectricTestRunner.class)
public class WindFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_wind);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void starboardWindNearNorthInCelsius() {
        check(20, 45, 10, 285, 20, 15, false);
        // from 358.7°, nearest point N; 15 kn: Beaufort force 4
        assertTrue(text(R.id.wind_results), text(R.id.wind_results).contains("\nN X 4\n"));
    }

    @Test
    public void portWindBelowNorthInFahrenheit() {
        // A negative relative direction puts the wind on the port side.
        check(15, -120, 12, 90, 86, 77, true);
        assertTrue(text(R.id.wind_results), text(R.id.wind_results).contains("\nNWxW X ")); // from 303.7°
        // Reset empties the results and the input fields.
        click(R.id.reset);
        assertEquals("", text(R.id.wind_results));
        assertEquals("", text(R.id.wrelspd_name));
    }

    /** Relative wind dead ahead: slower than the vessel, the true wind blows from astern. */
    @Test
    public void windDeadAheadFromAsternAndNorthAsZero() {
        // A 5 kn relative wind from dead ahead at 10 kn on course 090 leaves a true wind of 5 kn
        // from 270°.
        check(5, 0, 10, 90, 20, 15, false);
        assertTrue(text(R.id.wind_results), text(R.id.wind_results).contains("True Wind: 270°"));
        // 20 kn ahead at 10 kn on course 360 gives a true wind from north, shown as 0 and not 360.
        check(20, 0, 10, 360, 20, 15, false);
        assertTrue(text(R.id.wind_results), text(R.id.wind_results).contains("True Wind: 0°"));
    }

    private void check(double relSpeed, double relDir, double speed, double course,
                       double dry, double wet, boolean fahrenheit) {
        type(R.id.wrelspd_name, relSpeed);
        type(R.id.wreldirn_name, relDir);
        type(R.id.wvslspd_name, speed);
        type(R.id.wvslcourse_name, course);
        type(R.id.dryair_temp, dry);
        type(R.id.wetair_temp, wet);
        if (fahrenheit) {
            click(R.id.fahrenheit);
        }
        click(R.id.calculate);
        String shown = text(R.id.wind_results);

        // Earth frame, x east, y north: the wind felt aboard plus the vessel's own motion.
        double from = Math.toRadians(course + relDir);
        // A wind from a direction blows toward the opposite one, hence the minus; adding the
        // vessel's velocity removes the part of the felt wind caused by its own motion.
        double vx = -relSpeed * Math.sin(from) + speed * Math.sin(Math.toRadians(course));
        double vy = -relSpeed * Math.cos(from) + speed * Math.cos(Math.toRadians(course));
        // Negating the vector turns the direction the wind blows toward into the direction it
        // comes from; adding 360 and taking the remainder keeps it in 0..360.
        double trueDir = (Math.toDegrees(Math.atan2(-vx, -vy)) + 360) % 360;
        // Folds the difference into -180..180, so 0 shown against 359.6 expected counts as 0.4°
        // apart.
        double dirDiff = (number(shown, "True Wind: ") - trueDir + 540) % 360 - 180;
        assertEquals(shown, 0, dirDiff, 1); // shown as whole degrees
        // The true wind speed is the first number after a newline in the results.
        assertEquals(shown, Math.hypot(vx, vy), number(shown, "\n"), 0.5);

        // Psychrometer at 1013.25 hPa, Magnus saturation pressure (WMO constants).
        double t = fahrenheit ? (dry - 32) / 1.8 : dry, tw = fahrenheit ? (wet - 32) / 1.8 : wet;
        // Actual vapour pressure in hPa: saturation at the wet bulb minus the psychrometer term
        // for the dry- and wet-bulb difference.
        double e = magnus(tw) - 6.53e-4 * (1 + 0.000944 * tw) * 1013.25 * (t - tw);
        double x = Math.log(e / 6.112);
        // Inverting the Magnus formula gives the dew point in °C, which is then converted back if
        // Fahrenheit is in use.
        double dewPoint = 243.12 * x / (17.62 - x);
        dewPoint = fahrenheit ? dewPoint * 1.8 + 32 : dewPoint;
        double humidity = 100 * e / magnus(t);
        // Humidity and dew point are allowed 3 % of their expected value.
        assertEquals(shown, humidity, number(shown, "Rel.Hum: "), 0.03 * humidity);
        assertEquals(shown, dewPoint, number(shown, "DewPt.:\\s*"), 0.03 * dewPoint);
        assertTrue(shown, shown.contains(fahrenheit ? "°F" : "°C"));
    }

    /**
     * Saturation vapour pressure in hPa for a temperature in °C.
     */
    private static double magnus(double t) {
        return 6.112 * Math.exp(17.62 * t / (243.12 + t));
    }

    private static double number(String text, String label) {
        Matcher m = Pattern.compile(label + "(-?[\\d.]+)").matcher(text);
        assertTrue(text, m.find());
        return Double.parseDouble(m.group(1));
    }

    private void type(int id, double value) {
        ((EditText) activity.findViewById(id)).setText(String.valueOf(value));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
