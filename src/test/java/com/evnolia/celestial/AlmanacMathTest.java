package com.evnolia.celestial;

import static org.junit.Assert.assertEquals;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The positions every screen rests on, against worked examples from J. Meeus, Astronomical
 * Algorithms (2nd ed.): GHA Aries (ex. 12.a), the Sun (ex. 25.b, VSOP87) and Venus (ex. 33.a), to
 * a tenth of a minute of arc; then the sextant corrections and the widget's moon-phase text.
 */
@RunWith(RobolectricTestRunner.class)
public class AlmanacMathTest {
    private static final double TENTH_MINUTE = 0.1 / 60;

    @Test
    public void ghaAriesOf1987April10() {
        // Greenwich apparent sidereal time 13h10m46.1351s
        assertEquals(197.692230, AstroMath.apparentSiderealTime(10, 4, 1987, 0, 0, 0), TENTH_MINUTE);
    }

    @Test
    public void sunShaAndDeclinationOf1992October13() {
        double T = EphemerisMath.julianCenturies(13, 10, 1992, 0, 0, 0);
        // RA 198.378178, Dec -7.783871
        assertEquals(360 - 198.378178, PlanetPositions.sunPosition(T, 1), TENTH_MINUTE);
        assertEquals(-7.783871, PlanetPositions.sunPosition(T, 2), TENTH_MINUTE);
    }

    @Test
    public void venusShaAndDeclinationOf1992December20() {
        Spinner planet = new Spinner(RuntimeEnvironment.getApplication());
        planet.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_spinner_item, new String[]{"Venus"}));
        double T = EphemerisMath.julianCenturies(20, 12, 1992, 0, 0, 0);
        // RA 21h04m41.454s, Dec -18°53'16.84"
        assertEquals(360 - 316.172725, PlanetPositions.planetPosition(T, 1, planet), TENTH_MINUTE);
        assertEquals(-18.888011, PlanetPositions.planetPosition(T, 2, planet), TENTH_MINUTE);
    }

    @Test
    public void sextantMinutesCountForSunAndStars() {
        for (String body : new String[]{"SunLL", "Sirius"}) {
            Spinner s = new Spinner(RuntimeEnvironment.getApplication());
            s.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                    android.R.layout.simple_spinner_item, new String[]{body}));
            // 30 deg 30' must correct as 30.5 deg
            assertEquals(TrueAlt.TrueAltitude(1, 1, 2020, 0, 0, 0, 30.5, 0, 9, s, 0, 0),
                    TrueAlt.TrueAltitude(1, 1, 2020, 0, 0, 0, 30, 30, 9, s, 0, 0), 1e-9);
            assertEquals(Refraction.trueAltitude(1, 1, 2020, 0, 0, 0, 30.5, 0, 9, s, 0, 0),
                    Refraction.trueAltitude(1, 1, 2020, 0, 0, 0, 30, 30, 9, s, 0, 0), 1e-9);
        }
    }

    @Test
    public void moonPhaseTextCountsNewMoonAndFirstQuarterAsWaxing() {
        // age/29.53 lit: 0 % at new moon, 24 % at day 7 (21 % at day 6, 28 % at day 8)
        assertEquals("New Moon  Vis: 0 %", MoonPhase.moonPhaseText(0));
        assertEquals("First Quarter  Vis: 24%", MoonPhase.moonPhaseText(7));
    }
}
