/*
 * Checks under Robolectric that MainActivity opens with CompassFragment in its container, and that
 * choosing the almanac menu item replaces it with AlmanacFragment.
 */
package com.evnolia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evnolia.celestial.AlmanacFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity opens on the home screen, and its menu swaps in another screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheHomeScreenAndTheMenuOpensAnother() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The fragment transaction is committed asynchronously, so the main looper is idled before
        // the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CompassFragment);

        shadowOf(activity).clickMenuItem(R.id.menu_almanac);
        // The menu's replace transaction also has to run before the second check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AlmanacFragment);
    }
}
