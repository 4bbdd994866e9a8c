/*
 * Drives the ETA screen of MainActivity under Robolectric. Each test opens the screen from its
 * menu, fills the departure, zone, distance and speed fields, presses calculate and reads the rows
 * of the result list through its adapter. Expected arrivals are rebuilt separately with
 * OffsetDateTime and Duration, so the screen's zone handling and rounding to whole minutes are
 * checked against java.time rather than against the screen's own arithmetic. setUp makes
 * background work run inline, and the main looper is idled after each click so posted results are
 * on screen before they are read; one test swaps the executor to hold the job back.
 */
package com.evnolia.eta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.evnolia.MainActivity;

import com.evnolia.MyPreferenceActivity;
import com.evnolia.R;
import com.evnolia.adapters.AlmanacRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * A passage of 300 nm leaving 31/12/2023 20:00 in zone +2 for a port in zone -3: it crosses
 * midnight, the year end and five hours of zone. Expected times come from java.time.
 */
@RunWith(RobolectricTestRunner.class)
public class EtaFragmentTest {

    /**
     * Same instant as the text enterPassage types: 31/12/2023 20:00 with a zone of 2 set to Ahead,
     * that is +02:00, or 18:00 UTC.
     */
    private static final OffsetDateTime DEPARTURE =
            OffsetDateTime.of(2023, 12, 31, 20, 0, 0, 0, ZoneOffset.ofHours(2));
    /**
     * Zone 3 set to Behind in enterPassage; expected arrivals are moved to this offset before they
     * are formatted.
     */
    private static final ZoneOffset ARRIVAL_ZONE = ZoneOffset.ofHours(-3);

    private MainActivity activity;

    @Before
    public void setUp() {
        // doInBackground runs at once; onPostExecute still goes through the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the activity through create, start and resume, so menu clicks and view
        // lookups work straight away.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openEta();
    }

    private void openEta() {
        // The menu click replaces the shown fragment; idling lets that transaction finish before
        // the fields are looked up. Calling this again later makes the screen read the saved
        // default speed afresh.
        shadowOf(activity).clickMenuItem(R.id.menu_eta);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText edit(int id) {
        return activity.findViewById(id);
    }

    /**
     * The zone button changes its label when clicked, so it is clicked only when the label
     * differs, and the assert fails at once if one click does not reach the wanted label.
     */
    private void setZone(int buttonId, String text) {
        Button b = activity.findViewById(buttonId);
        if (!b.getText().toString().equals(text)) b.performClick();
        assertEquals(text, b.getText().toString());
    }

    private void enterPassage() {
        edit(R.id.etaday_name).setText("31/12/2023");
        edit(R.id.etahour_name).setText("2000");
        // The hour field reformats what is typed, so the four digits 2000 read back as 20:00.
        assertEquals("20:00", edit(R.id.etahour_name).getText().toString());
        // The zone field takes only the number of hours; whether the zone is Ahead or Behind comes
        // from the button beside it.
        edit(R.id.etadeptz_name).setText("2");
        setZone(R.id.deptz_button, "Ahead");
        edit(R.id.etaarrtz_name).setText("3");
        setZone(R.id.arrtz_button, "Behind");
        edit(R.id.etadtg_name).setText("300");
    }

    private void calculate() {
        activity.findViewById(R.id.calculate).performClick();
        // The click only queues the calculation; idling runs onPostExecute, which fills the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tests read speed rows from index 1; in the speed table index 0 is a leading row, and in the
     * required-speed mode it holds the single result.
     */
    private AlmanacRow row(int i) {
        return (AlmanacRow) ((ListView) activity.findViewById(R.id.etalist)).getAdapter().getItem(i);
    }

    @Test
    public void etaBySpeedStartsFromTheSavedDefaultSpeed() {
        shadowOf(activity).clickMenuItem(R.id.eta_settings);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Robolectric records the started intent without opening the screen, so the settings
        // activity is built by hand from that intent.
        assertEquals(MyPreferenceActivity.class.getName(), started.getComponent().getClassName());
        MyPreferenceActivity settings =
                Robolectric.buildActivity(MyPreferenceActivity.class, started).setup().get();
        EditTextPreference speed = (EditTextPreference) settings.findPreference("defaultSpeed");
        assertEquals("12", speed.getText());
        // Setting the preference text saves it to shared preferences, where the ETA screen reads
        // it when it is reopened.
        speed.setText("10");

        openEta();
        assertEquals("10.0", edit(R.id.etaspd_name).getText().toString());
        enterPassage();
        calculate();

        ListView list = activity.findViewById(R.id.etalist);
        // One leading row plus 25 speed rows: 10 kn up to 16 kn in steps of 0.25 kn.
        assertEquals(26, list.getAdapter().getCount());
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yyyy'\t'HH:mm'\t'");
        for (int i = 1; i <= 25; i++) {
            // i = 1 gives 10.0 kn and i = 25 gives 16.0 kn.
            double knots = 10 + (i - 1) * 0.25;
            // Adding 30 s and dropping the seconds rounds to the nearest minute. For example, 300
            // nm at 10.25 kn is 29.268 h, which is 29 h 16.1 min, so the expected arrival is 29 h
            // 16 min after departure, shown in zone -3.
            OffsetDateTime arrival = DEPARTURE
                    .plus(Duration.ofMillis(Math.round(300 / knots * 3600000)))
                    .plusSeconds(30).withSecond(0).withNano(0)
                    .withOffsetSameInstant(ARRIVAL_ZONE);
            // Concatenating the double gives labels such as "10.0 Kn" and "10.25 Kn".
            assertEquals(knots + " Kn", row(i).getColumn1());
            assertEquals(f.format(arrival), row(i).getColumn2());
            // After trimming, column 4 must begin with the English short weekday of the arrival,
            // taken in the arrival zone; the column text is the failure message.
            assertTrue(row(i).getColumn4(), row(i).getColumn4().trim()
                    .startsWith(arrival.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH)));
        }
        // 30 h at 10 kn: 02/01/2024 00:00 UTC, 21:00 on New Year's Day in zone -3
        assertEquals("01/01/2024\t21:00\t", row(1).getColumn2());
        // Column 3 splits the 30 h into days, hours and minutes, separated by tabs.
        assertEquals("1\t days\t6 hrs\t0 mins", row(1).getColumn3());
    }

    /** A default speed of NaN falls back to 12 kn; 350 nm at 15 kn is 23 h 20 min to the minute. */
    @Test
    public void nanDefaultSpeedFallsBackAndSteamingTimeKeepsWholeMinutes() {
        // commit writes synchronously, so the value is in place before the screen is reopened.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("defaultSpeed", "NaN").commit();
        openEta();
        assertEquals("Error Setting Default Speed, Calculating on 12 Knots, Check settings",
                ShadowToast.getTextOfLatestToast());
        assertEquals("12.0", edit(R.id.etaspd_name).getText().toString());

        enterPassage();
        edit(R.id.etadtg_name).setText("350");
        edit(R.id.etaspd_name).setText("15");
        calculate();
        // The table starts from the speed in the field, so row 1 holds the 15 kn steaming time for
        // the 350 nm typed above.
        assertEquals("0\t days\t23 hrs\t20 mins", row(1).getColumn3());
    }

    /** A second table run works off the main thread and leaves the shown table alone meanwhile. */
    @Test
    public void secondTableRunsInTheBackgroundWhileTheFirstStaysShown() throws Exception {
        enterPassage();
        calculate();
        ListView list = activity.findViewById(R.id.etalist);
        assertEquals(26, list.getAdapter().getCount());
        // A one-slot array lets the lambda store the captured job, because a local variable it
        // uses must stay effectively final.
        Runnable[] job = new Runnable[1];
        // From now on the executor only keeps the background job and does not run it.
        ShadowPausedAsyncTask.overrideExecutor(r -> job[0] = r);
        calculate();
        // The second run's work has not started yet, so the list still shows the first run's rows.
        assertEquals(26, list.getAdapter().getCount());
        Thread worker = new Thread(job[0]);
        worker.start();
        // join waits until the background work has finished before the main looper is idled.
        worker.join();
        // Idling runs onPostExecute for the job that ran on the worker thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(26, list.getAdapter().getCount());
        assertEquals("01/01/2024\t16:00\t", row(1).getColumn2()); // 300 nm at 12 kn: 25 h
    }

    /** A date picked in the dialog and then cut short in the field falls back to the picked date. */
    @Test
    public void partialDateFallsBackToTheDatePickedInTheDialog() {
        activity.findViewById(R.id.etatimepicker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker1)).updateDate(2023, 11, 31);
        // Pressing OK writes the picked date into the date field as dd/MM/yyyy.
        dialog.findViewById(R.id.datetimeok).performClick();
        assertEquals("31/12/2023", edit(R.id.etaday_name).getText().toString());
        edit(R.id.etahour_name).setText("");
        enterPassage();
        // This overwrites the full date typed by enterPassage. The expected row equals the one for
        // 31/12/2023, so the date picked earlier is used.
        edit(R.id.etaday_name).setText("31");
        calculate();
        assertEquals("01/01/2024\t16:00\t", row(1).getColumn2()); // 300 nm at 12 kn: 25 h
    }

    /** A date of one digit falls back to today, like an empty one; a one-digit time is the hour. */
    @Test
    public void partialDateAndOneDigitHourGiveTheRequiredSpeed() {
        Spinner mode = activity.findViewById(R.id.eta_spinner_id);
        // Item 1 switches the screen to the required-speed mode; idling applies the layout change.
        mode.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Departure and arrival dates both fall back to the same day, so the passage runs from
        // 08:00 to 20:00 and takes 12 h.
        edit(R.id.etaday_name).setText("1");
        edit(R.id.etahour_name).setText("8");
        edit(R.id.eta_arrday_name).setText("1");
        edit(R.id.eta_arrhour_name).setText("2000");
        edit(R.id.etadeptz_name).setText("0");
        edit(R.id.etaarrtz_name).setText("0");
        // 120 nm in 12 h gives 10 kn.
        edit(R.id.etadtg_name).setText("120");
        calculate();
        // The hours text carries two spaces before "Hours".
        assertEquals("12.0  Hours", row(0).getColumn2());
        assertEquals("10.0 Knots", row(0).getColumn4());
    }

    @Test
    public void requiredSpeedAcrossMidnightAndZones() {
        Spinner mode = activity.findViewById(R.id.eta_spinner_id);
        mode.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // In the required-speed mode the arrival-time table is on screen.
        assertTrue(activity.findViewById(R.id.table_eta_hide).isShown());
        enterPassage();
        edit(R.id.eta_arrday_name).setText("01/01/2024");
        edit(R.id.eta_arrhour_name).setText("1630");
        calculate();

        OffsetDateTime arrival = OffsetDateTime.of(2024, 1, 1, 16, 30, 0, 0, ARRIVAL_ZONE);
        // From 18:00 UTC on 31 December to 19:30 UTC on 1 January.
        double hours = Duration.between(DEPARTURE, arrival).toMinutes() / 60.0; // 25.5
        // Rounded to two decimals: 300 / 25.5 = 11.7647.
        double knots = Math.round(300 / hours * 100) / 100.0;                   // 11.76
        assertEquals("Steaming Time", row(0).getColumn1());
        assertEquals(hours + "  Hours", row(0).getColumn2());
        assertEquals(knots + " Knots", row(0).getColumn4());
        // The required speed is also written back into the speed field.
        assertEquals("" + knots, edit(R.id.etaspd_name).getText().toString());
    }
}
