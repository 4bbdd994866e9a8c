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
 * a tenth of a minute of arc.
 */
@RunWith(RobolectricTestRunner.class)
public class AlmanacMathTest {
    private static final double TENTH_MINUTE = 0.1 / 60;

    @Test
    public void ghaAriesOf1987April10() {
        // Greenwich apparent sidereal time 13h10m46.1351s
        assertEquals(197.692230, AstroMath.apparentSunLongitude(10, 4, 1987, 0, 0, 0), TENTH_MINUTE);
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
}
