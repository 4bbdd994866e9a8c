/*
 * Opens the moon-phase calendar from the menu, reads its ListView to check each day's age text and
 * image, and exercises the month and year buttons. setUp makes AsyncTask work run inline, so each
 * click finishes building its month. goTo steps the buttons; cells() flattens the week rows into
 * day, age and image triples in display order. The last test swaps in a queuing executor to run
 * two month builds by hand.
 */
package com.evnolia.celestial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evnolia.MainActivity;

import com.evnolia.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The moon-phase calendar, opened from MainActivity's menu and
 * driven by its four buttons. Reference dates are published new and full moons (UTC):
 * new moon 2023-12-12 23:32, 2024-01-11 11:57; full moon 2024-01-25 17:54.
 */
@RunWith(RobolectricTestRunner.class)
public class PhaseActivityTest {
    /**
     * Mean synodic month in days; ages wrap modulo this value.
     */
    private static final double SYNODIC = 29.530588853;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Running tasks on the calling thread means each click's month is in the list once the
        // looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_phase);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Month buttons to the month, then year buttons to the year. */
    private void goTo(String month, int year) {
        while (!text(R.id.phasemonth).equals(month)) click(R.id.next_month);
        // The month is found first by stepping forward only, which can change the year, then the
        // year buttons correct the year. A month name the screen never shows would keep the first
        // loop running for ever.
        while (Integer.parseInt(text(R.id.phaseyear)) != year)
            click(Integer.parseInt(text(R.id.phaseyear)) < year ? R.id.next_year : R.id.previous_year);
    }

    private int id(String name, String type) {
        // Resolves the numbered slot and drawable names that cells() and the image check build at
        // run time.
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    /** The shown day cells in order: {day label, age text, image id}. */
    private List<Object[]> cells() {
        ListView list = activity.findViewById(R.id.callist);
        ListAdapter adapter = list.getAdapter();
        List<Object[]> cells = new ArrayList<>();
        // Row 0 is skipped as a header; each later row has day labels s1 to s7, ages s8 to s14 and
        // images v1 to v7, and a blank label marks an empty slot.
        for (int row = 1; row < adapter.getCount(); row++) {
            View v = adapter.getView(row, null, list);
            for (int k = 1; k <= 7; k++) {
                String day = ((TextView) v.findViewById(id("s" + k, "id"))).getText().toString();
                if (day.trim().isEmpty()) continue;
                String age = ((TextView) v.findViewById(id("s" + (k + 7), "id"))).getText().toString();
                ImageView image = v.findViewById(id("v" + k, "id"));
                // The shadow reports which drawable resource the image was created from, so images
                // are compared by resource id.
                cells.add(new Object[] {day, age, shadowOf(image.getDrawable()).getCreatedFromResId()});
            }
        }
        return cells;
    }

    /** Day of the month whose moon age is below one day. */
    private int newMoonDay() {
        // Returns the first day in display order with age under 1, or -1 if there is none.
        for (Object[] c : cells())
            if (Double.parseDouble((String) c[1]) < 1) return Integer.parseInt((String) c[0]);
        return -1;
    }

    @Test
    public void monthShowsEachDayWithItsOwnAgeAndImage() {
        goTo("January", 2024);
        List<Object[]> cells = cells();
        // 1 January 2024 was a Monday: one blank, then 31 days and 1-3 February in the last row.
        assertEquals(34, cells.size());
        assertEquals("1", cells.get(0)[0]);
        assertEquals("31", cells.get(30)[0]);
        assertEquals("3", cells.get(33)[0]);
        double fullest = 99;
        int fullDay = 0;
        for (int i = 0; i < cells.size(); i++) {
            double age = Double.parseDouble((String) cells.get(i)[1]);
            // The image must be "moon" plus the whole days of the age, so an age of 14.7 needs
            // moon14.
            assertEquals("image of cell " + i, id("moon" + (int) age, "drawable"), cells.get(i)[2]);
            if (i > 0) {
                // Adding SYNODIC before the remainder keeps the step positive across a new moon:
                // ages 29.2 then 0.7 give (0.7 - 29.2 + 29.53) % 29.53 = 1.03.
                double step = (age - Double.parseDouble((String) cells.get(i - 1)[1]) + SYNODIC) % SYNODIC;
                assertEquals("age step to cell " + i, 1.0, step, 0.11);
            }
            // Only the first 31 cells, the month's own days, count; the full moon is the day whose
            // age is nearest half a synodic month.
            if (i < 31 && Math.abs(age - SYNODIC / 2) < fullest) {
                fullest = Math.abs(age - SYNODIC / 2);
                fullDay = i + 1;
            }
        }
        assertEquals(11, newMoonDay());
        assertTrue("full moon on " + fullDay, fullDay == 25 || fullDay == 26);
    }

    @Test
    public void monthButtonsCrossDecemberAndJanuary() {
        goTo("December", 2023);
        // One day either way is allowed for this month's new moon.
        assertTrue(Math.abs(newMoonDay() - 12) <= 1);
        click(R.id.next_month);
        assertEquals("January", text(R.id.phasemonth));
        assertEquals("2024", text(R.id.phaseyear));
        assertEquals(11, newMoonDay());
        click(R.id.previous_month);
        assertEquals("December", text(R.id.phasemonth));
        assertEquals("2023", text(R.id.phaseyear));
        assertTrue(Math.abs(newMoonDay() - 12) <= 1);
    }

    /** Two quick clicks: building the second month leaves the rows the first month shows alone. */
    @Test
    public void queuedMonthLeavesTheShownRowsAlone() {
        List<Runnable> queue = new ArrayList<>();
        // Tasks are now queued instead of run, so each click leaves its month build pending.
        ShadowPausedAsyncTask.overrideExecutor(queue::add);
        click(R.id.next_month);
        click(R.id.next_month);
        // Only the first build runs, and idling delivers its result; the shown adapter and its
        // first week are then captured.
        queue.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter shown = ((ListView) activity.findViewById(R.id.callist)).getAdapter();
        Object week = shown.getItem(1);
        // The second build runs without idling, and the shown adapter must still return the very
        // same week object.
        queue.get(1).run();
        assertSame(week, shown.getItem(1));
    }
}
