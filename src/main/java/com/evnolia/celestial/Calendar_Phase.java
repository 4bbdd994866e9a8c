/*
 * Shows a month of moon-phase data as a week-by-week grid in a ListView, with buttons that move
 * the shown month or year. Each button reads the month and year back from the two labels, updates
 * them, and starts a GenerateCal task with the month number and year. The task runs mainCal() off
 * the UI thread and hands the finished rows to a Calendar_Adapter on it. mainCal() places dates by
 * the weekday that day() returns for the 1st. For each cell it pairs an illumination() call with a
 * cropBit() call, and the two share the static phaseValue.
 */
package com.evnolia.celestial;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evnolia.R;
import com.evnolia.adapters.Calendar_Adapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import math.utils.MathUtils;

/**
 * Between clicks, the phasemonth and phaseyear labels are the record of what is shown. The click
 * handlers parse those labels rather than currentMonth and currentYear, so the labels must hold an
 * English month name and a plain integer or the parse and lookup go wrong.
 */
public class Calendar_Phase extends Fragment {
    public static final String ARG_SECTION_NUMBER = "";
    /**
     * Phase index from the latest illumination() call, in 0..29 for a non-negative moon age, read
     * by cropBit(). Because it is static, every instance of this fragment and every build share
     * this single value.
     */
    static int phaseValue;
    /**
     * Result of MoonPhase.moonPhaseStringRes for the latest phase index; illumination() overwrites
     * it for each date, so after a build it holds the value for the last cell computed.
     */
    static int status;
    /**
     * Image value passed for the weekday header cells and for blank leading cells, in place of a
     * phase image.
     */
    static int trans;
    /**
     * Rows handed to the list: index 0 is the weekday header row, then one item per week of seven
     * cells.
     */
    ArrayList<CalendarItem> array;
    /**
     * Taken from the root view in onCreateView and used in onPostExecute to build each new
     * adapter.
     */
    private Context context;
    //variables for calendar
    int currentMonth;
    /**
     * The month (1..12) and year of the latest build. onCreateView sets them, and each GenerateCal
     * run overwrites them from its parameters on the background thread.
     */
    int currentYear;
    /**
     * Shows the rows through a Calendar_Adapter; its adapter is removed while a build is running
     * and set again when the build ends.
     */
    ListView lv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        final View rootView = inflater.inflate(
                R.layout.phasecal, container, false);
        lv = (ListView) rootView.findViewById(R.id.callist);
        // Locale.UK keeps the month name in English whatever the device locale. This matters
        // because intVal(), preMonth() and nextMonth() only match English names, and intVal()
        // would read any other name as 12.
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM", Locale.UK);
        Date now = new Date(System.currentTimeMillis());
        ((TextView) rootView.findViewById(R.id.phasemonth)).setText(formatter
                .format(now));
        // Each GenerateCal run replaces this with a list of its own, so this first list is never
        // the one the adapter shows.
        array = new ArrayList<CalendarItem>();
        context = rootView.getContext();
        //work for calendar starts here
        final Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so the increment gives the 1..12 numbering that day(),
        // intVal() and the daysOfMonth table in mainCal() use; January comes back as 0 and is
        // stored as 1.
        currentMonth = c.get(Calendar.MONTH);
        ++currentMonth;
        currentYear = c.get(Calendar.YEAR);
        ((TextView) rootView.findViewById(R.id.phaseyear)).setText("" + currentYear);
        // The year buttons keep the month label as it is and rebuild the same month in the
        // adjacent year. The year label is written before the task starts, so the next click
        // counts from the new year.
        rootView.findViewById(R.id.previous_year).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Integer.parseInt throws NumberFormatException if the label text is not a
                        // plain integer.
                        int year = Integer.parseInt(((TextView) rootView
                                .findViewById(R.id.phaseyear)).getText()
                                .toString());
                        --year;
                        ((TextView) rootView.findViewById(R.id.phaseyear))
                                .setText("" + year);
                        // The month comes from the label text, turned into 1..12 by intVal(), so
                        // the month on screen is the one rebuilt.
                        String month = ((TextView) rootView
                                .findViewById(R.id.phasemonth)).getText()
                                .toString();
                        int value = intVal(month);
                        // The task takes its arguments as varargs: index 0 is the month 1..12 and
                        // index 1 is the year.
                        Integer[] nameOfArray = new Integer[2];
                        nameOfArray[0] = value;
                        nameOfArray[1] = year;
                        // Each click starts a new task. execute() queues tasks on AsyncTask's
                        // serial executor, so builds run one after another rather than at the same
                        // time.
                        new GenerateCal().execute(nameOfArray);
                    }
                });
        rootView.findViewById(R.id.next_year).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int year = Integer.parseInt(((TextView) rootView
                                .findViewById(R.id.phaseyear)).getText()
                                .toString());
                        ++year;
                        ((TextView) rootView.findViewById(R.id.phaseyear))
                                .setText("" + year);
                        String month = ((TextView) rootView
                                .findViewById(R.id.phasemonth)).getText()
                                .toString();
                        int value = intVal(month);
                        Integer[] nameOfArray = new Integer[2];
                        nameOfArray[0] = value;
                        nameOfArray[1] = year;
                        new GenerateCal().execute(nameOfArray);
                    }
                });
        // The month buttons call preMonth() or nextMonth(), which rewrite the month label, and on
        // a year rollover the year label too, and only then read the year label.
        rootView.findViewById(R.id.previous_month).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String month = ((TextView) rootView
                                .findViewById(R.id.phasemonth)).getText()
                                .toString();
                        // This runs before the year label is read, so going back from January with
                        // a year label of Y sends December and Y - 1 to the task.
                        month = preMonth(month);
                        int year = Integer.parseInt(((TextView) rootView
                                .findViewById(R.id.phaseyear)).getText()
                                .toString());
                        int value = intVal(month);
                        Integer[] nameOfArray = new Integer[2];
                        nameOfArray[0] = value;
                        nameOfArray[1] = year;
                        new GenerateCal().execute(nameOfArray);
                    }
                });
        rootView.findViewById(R.id.next_month).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String month = ((TextView) rootView
                                .findViewById(R.id.phasemonth)).getText()
                                .toString();
                        // Likewise, going forward from December gives January, and the year label
                        // has already moved to Y + 1 when it is parsed below.
                        month = nextMonth(month);
                        int year = Integer.parseInt(((TextView) rootView
                                .findViewById(R.id.phaseyear)).getText()
                                .toString());
                        int value = intVal(month);
                        Integer[] nameOfArray = new Integer[2];
                        nameOfArray[0] = value;
                        nameOfArray[1] = year;
                        new GenerateCal().execute(nameOfArray);
                    }
                });
        //generating the calendar in the background through an AsyncTask
        //for initial loading of the calendar
        Integer[] nameOfArray = new Integer[2];
        // currentMonth is already in the same 1..12 numbering that intVal() returns for the
        // buttons.
        nameOfArray[0] = currentMonth;
        nameOfArray[1] = currentYear;
        // execute() calls onPreExecute on this thread straight away, and the rows appear only
        // after onPostExecute, once the fragment's view is on screen.
        new GenerateCal().execute(nameOfArray);
        return rootView;
    }

    //algo to find day of the week of a date, 0 for sunday and so on
    public int day(int month, int date, int year) {
        // January and February are counted as months 11 and 12 of the previous year, so a leap day
        // falls at the end of the counted year; m is 1 for those two months and 0 for March to
        // December.
        int d, y, m, y0, m0, t;
        d = date;
        y = year;
        //month napkin code
        m = (14 - month) / 12;
        // t is the year used for this date: the given year for March onward, one less for January
        // and February.
        t = y - m;
        //year plus no of leap years after Adjustment Rule.
        y0 = t + t / 4 - t / 100 + t / 400;
        // The month is shifted so March is 1 and February is 12; for month 1, m0 = 1 + 12 - 2 =
        // 11.
        m0 = month + 12 * m - 2;
        //We know in algebraic expression of Gregorian Calendar, there exist t=(31*m0)/12
        t = (31 * m0) / 12;
        t += d;
        t += y0;
        // For a year of 1 or more, every term is non-negative, so % 7 gives 0..6 and the cases
        // 0..6 in mainCal() cover every result.
        t = t % 7;
        return t;
    }

    /**
     * The Gregorian rule: a year divisible by 4 is a leap year unless it is divisible by 100 and
     * not by 400. So 100 gives false and 400 gives true.
     */
    public boolean isLeapYear(int year) {
        if (year % 4 == 0) {
            if (year % 100 != 0)
                return true;
            if (year % 400 == 0)
                return true;
        }
        return false;
    }

    //calls the day() fxn and fills the calendar rows week by week,
    //starting at the weekday of the first of the month
    public void mainCal(int month, int currentYear) {
        // Starting from an empty list keeps rows from an earlier build out of this one.
        array.clear();
        // Index 0 is a placeholder so that the 1-based month indexes the table directly;
        // February's 28 becomes 29 below in a leap year.
        int[] daysOfMonth = {0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        if (month == 2 && isLeapYear(currentYear))
            ++daysOfMonth[month];
        // The header row comes first. Every CalendarItem here is given seven label/image pairs in
        // Sunday-to-Saturday order, then the seven illumination strings in the same column order.
        array.add(new CalendarItem("Sun", trans, "Mon", trans, "Tues", trans,
                "Wed", trans, "Thu", trans, "Fri", trans, "Sat", trans, "", "",
                "", "", "", "", ""));
        // 0 is Sunday through 6 is Saturday. This decides how many blank cells open the first row
        // and which date starts the second.
        int getDay = day(month, 1, currentYear);
        int noOfDays = daysOfMonth[month];
        // Days 1 to 6 are computed ahead of time for the partly filled first row that some cases
        // build. Each b value is read right after its j value, so it gets that day's image.
        double j1 = illumination(1, month, currentYear);
        int b1 = cropBit();
        double j2 = illumination(2, month, currentYear);
        int b2 = cropBit();
        double j3 = illumination(3, month, currentYear);
        int b3 = cropBit();
        double j4 = illumination(4, month, currentYear);
        int b4 = cropBit();
        double j5 = illumination(5, month, currentYear);
        int b5 = cropBit();
        double j6 = illumination(6, month, currentYear);
        int b6 = cropBit();
        // Each case from 1 to 6 pads the first row with getDay blank cells (label " ", image
        // trans, illumination "") and fills the rest with days 1 to 7 - getDay. Its loop then
        // starts at 8 - getDay.
        switch (getDay) {
            // Sunday start: there are no blank cells and the rows start at 1, 8, 15, 22 and 29. A
            // 28-day February that starts on a Sunday fills exactly four rows and never wraps.
            case 0:
                // Each pass builds one full week of seven consecutive dates. Once i passes
                // noOfDays the loop ends, so the last row built is the one that holds the month's
                // final day.
                for (int i = 1; i <= noOfDays; i += 7) {
                    int a1 = i;
                    double j11 = illumination(a1, month, currentYear);
                    int b11 = cropBit();
                    int a2 = a1 + 1;
                    // A date past the month's end restarts at 1 and advances month, so the rest of
                    // the last row shows the next month's dates with that month's illumination.
                    // This happens at most once per build, because later checks see small dates
                    // and the next i already exceeds noOfDays. So month can reach 13, which
                    // illumination() turns into January of the next year.
                    if (a2 > noOfDays) {
                        ++month;
                        a2 = 1;
                    }
                    // month may already be the following month here, so this call and the later
                    // ones in the row use the month as it stands after the wrap.
                    double j21 = illumination(a2, month, currentYear);
                    int b21 = cropBit();
                    int a3 = a2 + 1;
                    if (a3 > noOfDays) {
                        ++month;
                        a3 = 1;
                    }
                    double j31 = illumination(a3, month, currentYear);
                    int b31 = cropBit();
                    int a4 = a3 + 1;
                    if (a4 > noOfDays) {
                        ++month;
                        a4 = 1;
                    }
                    double j41 = illumination(a4, month, currentYear);
                    int b41 = cropBit();
                    int a5 = a4 + 1;
                    if (a5 > noOfDays) {
                        ++month;
                        a5 = 1;
                    }
                    double j51 = illumination(a5, month, currentYear);
                    int b51 = cropBit();
                    int a6 = a5 + 1;
                    if (a6 > noOfDays) {
                        ++month;
                        a6 = 1;
                    }
                    double j61 = illumination(a6, month, currentYear);
                    int b61 = cropBit();
                    int a7 = a6 + 1;
                    if (a7 > noOfDays) {
                        ++month;
                        a7 = 1;
                    }
                    double j71 = illumination(a7, month, currentYear);
                    int b71 = cropBit();
                    // Each date and illumination value is turned into text by string concatenation
                    // before it is stored.
                    array.add(new CalendarItem("" + a1, b11, "" + a2,
                            b21, "" + a3, b31, "" + a4, b41,
                            "" + a5, b51, "" + a6, b61, "" + a7,
                            b71, "" + j11, "" + j21, "" + j31, "" + j41,
                            "" + j51, "" + j61, "" + j71));

                }
                break;
            // Monday start. For a 30-day month the first row is one blank then 1 to 6. The loop
            // makes rows from 7, 14, 21 and 28, and the last row is 28, 29, 30, 1, 2, 3, 4, where
            // 1 to 4 belong to the next month.
            case 1:

                array.add(new CalendarItem(" ", trans, "1", b1, "2",
                        b2, "3", b3, "4", b4, "5",
                        b5, "6", b6, "", "" + j1, "" + j2, ""
                        + j3, "" + j4, "" + j5, "" + j6));
                // 8 - 1 = 7, the first Sunday date after a month that starts on Monday.
                for (int i = 7; i <= noOfDays; i += 7) {
                    int a1 = i;
                    double j11 = illumination(a1, month, currentYear);
                    int b11 = cropBit();
                    int a2 = a1 + 1;
                    if (a2 > noOfDays) {
                        ++month;
                        a2 = 1;
                    }
                    double j21 = illumination(a2, month, currentYear);
                    int b21 = cropBit();
                    int a3 = a2 + 1;
                    if (a3 > noOfDays) {
                        ++month;
                        a3 = 1;
                    }
                    double j31 = illumination(a3, month, currentYear);
                    int b31 = cropBit();
                    int a4 = a3 + 1;
                    if (a4 > noOfDays) {
                        ++month;
                        a4 = 1;
                    }
                    double j41 = illumination(a4, month, currentYear);
                    int b41 = cropBit();
                    int a5 = a4 + 1;
                    if (a5 > noOfDays) {
                        ++month;
                        a5 = 1;
                    }
                    double j51 = illumination(a5, month, currentYear);
                    int b51 = cropBit();
                    int a6 = a5 + 1;
                    if (a6 > noOfDays) {
                        ++month;
                        a6 = 1;
                    }
                    double j61 = illumination(a6, month, currentYear);
                    int b61 = cropBit();
                    int a7 = a6 + 1;
                    if (a7 > noOfDays) {
                        ++month;
                        a7 = 1;
                    }
                    double j71 = illumination(a7, month, currentYear);
                    int b71 = cropBit();
                    array.add(new CalendarItem("" + a1, b11, "" + a2,
                            b21, "" + a3, b31, "" + a4, b41,
                            "" + a5, b51, "" + a6, b61, "" + a7,
                            b71, "" + j11, "" + j21, "" + j31, "" + j41,
                            "" + j51, "" + j61, "" + j71));

                }
                break;
            // Tuesday start: two blank cells and days 1 to 5, so the loop starts at 6.
            case 2:

                array.add(new CalendarItem(" ", trans, " ", trans, "1",
                        b1, "2", b2, "3", b3, "4",
                        b4, "5", b5, "", "", "" + j1, "" + j2, ""
                        + j3, "" + j4, "" + j5));
                for (int i = 6; i <= noOfDays; i += 7) {
                    int a1 = i;
                    double j11 = illumination(a1, month, currentYear);
                    int b11 = cropBit();
                    int a2 = a1 + 1;
                    if (a2 > noOfDays) {
                        ++month;
                        a2 = 1;
                    }
                    double j21 = illumination(a2, month, currentYear);
                    int b21 = cropBit();
                    int a3 = a2 + 1;
                    if (a3 > noOfDays) {
                        ++month;
                        a3 = 1;
                    }
                    double j31 = illumination(a3, month, currentYear);
                    int b31 = cropBit();
                    int a4 = a3 + 1;
                    if (a4 > noOfDays) {
                        ++month;
                        a4 = 1;
                    }
                    double j41 = illumination(a4, month, currentYear);
                    int b41 = cropBit();
                    int a5 = a4 + 1;
                    if (a5 > noOfDays) {
                        ++month;
                        a5 = 1;
                    }
                    double j51 = illumination(a5, month, currentYear);
                    int b51 = cropBit();
                    int a6 = a5 + 1;
                    if (a6 > noOfDays) {
                        ++month;
                        a6 = 1;
                    }
                    double j61 = illumination(a6, month, currentYear);
                    int b61 = cropBit();
                    int a7 = a6 + 1;
                    if (a7 > noOfDays) {
                        ++month;
                        a7 = 1;
                    }
                    double j71 = illumination(a7, month, currentYear);
                    int b71 = cropBit();
                    array.add(new CalendarItem("" + a1, b11, "" + a2,
                            b21, "" + a3, b31, "" + a4, b41,
                            "" + a5, b51, "" + a6, b61, "" + a7,
                            b71, "" + j11, "" + j21, "" + j31, "" + j41,
                            "" + j51, "" + j61, "" + j71));

                }
                break;
            // Wednesday start: three blank cells and days 1 to 4, so the loop starts at 5.
            case 3:

                array.add(new CalendarItem(" ", trans, " ", trans, " ", trans,
                        "1", b1, "2", b2, "3", b3, "4",
                        b4, "", "", "", "" + j1, "" + j2, "" + j3, ""
                        + j4));
                for (int i = 5; i <= noOfDays; i += 7) {
                    int a1 = i;
                    double j11 = illumination(a1, month, currentYear);
                    int b11 = cropBit();
                    int a2 = a1 + 1;
                    if (a2 > noOfDays) {
                        ++month;
                        a2 = 1;
                    }
                    double j21 = illumination(a2, month, currentYear);
                    int b21 = cropBit();
                    int a3 = a2 + 1;
                    if (a3 > noOfDays) {
                        ++month;
                        a3 = 1;
                    }
                    double j31 = illumination(a3, month, currentYear);
                    int b31 = cropBit();
                    int a4 = a3 + 1;
                    if (a4 > noOfDays) {
                        ++month;
                        a4 = 1;
                    }
                    double j41 = illumination(a4, month, currentYear);
                    int b41 = cropBit();
                    int a5 = a4 + 1;
                    if (a5 > noOfDays) {
                        ++month;
                        a5 = 1;
                    }
                    double j51 = illumination(a5, month, currentYear);
                    int b51 = cropBit();
                    int a6 = a5 + 1;
                    if (a6 > noOfDays) {
                        ++month;
                        a6 = 1;
                    }
                    double j61 = illumination(a6, month, currentYear);
                    int b61 = cropBit();
                    int a7 = a6 + 1;
                    if (a7 > noOfDays) {
                        ++month;
                        a7 = 1;
                    }
                    double j71 = illumination(a7, month, currentYear);
                    int b71 = cropBit();
                    array.add(new CalendarItem("" + a1, b11, "" + a2,
                            b21, "" + a3, b31, "" + a4, b41,
                            "" + a5, b51, "" + a6, b61, "" + a7,
                            b71, "" + j11, "" + j21, "" + j31, "" + j41,
                            "" + j51, "" + j61, "" + j71));

                }
                break;
            // Thursday start: four blank cells and days 1 to 3, so the loop starts at 4.
            case 4:

                array.add(new CalendarItem(" ", trans, " ", trans, " ", trans,
                        " ", trans, "1", b1, "2", b2, "3",
                        b3, "", "", "", "", "" + j1, "" + j2, "" + j3));
                for (int i = 4; i <= noOfDays; i += 7) {
                    int a1 = i;
                    double j11 = illumination(a1, month, currentYear);
                    int b11 = cropBit();
                    int a2 = a1 + 1;
                    if (a2 > noOfDays) {
                        ++month;
                        a2 = 1;
                    }
                    double j21 = illumination(a2, month, currentYear);
                    int b21 = cropBit();
                    int a3 = a2 + 1;
                    if (a3 > noOfDays) {
                        ++month;
                        a3 = 1;
                    }
                    double j31 = illumination(a3, month, currentYear);
                    int b31 = cropBit();
                    int a4 = a3 + 1;
                    if (a4 > noOfDays) {
                        ++month;
                        a4 = 1;
                    }
                    double j41 = illumination(a4, month, currentYear);
                    int b41 = cropBit();
                    int a5 = a4 + 1;
                    if (a5 > noOfDays) {
                        ++month;
                        a5 = 1;
                    }
                    double j51 = illumination(a5, month, currentYear);
                    int b51 = cropBit();
                    int a6 = a5 + 1;
                    if (a6 > noOfDays) {
                        ++month;
                        a6 = 1;
                    }
                    double j61 = illumination(a6, month, currentYear);
                    int b61 = cropBit();
                    int a7 = a6 + 1;
                    if (a7 > noOfDays) {
                        ++month;
                        a7 = 1;
                    }
                    double j71 = illumination(a7, month, currentYear);
                    int b71 = cropBit();
                    array.add(new CalendarItem("" + a1, b11, "" + a2,
                            b21, "" + a3, b31, "" + a4, b41,
                            "" + a5, b51, "" + a6, b61, "" + a7,
                            b71, "" + j11, "" + j21, "" + j31, "" + j41,
                            "" + j51, "" + j61, "" + j71));

                }
                break;
            // Friday start: five blank cells and days 1 and 2, so the loop starts at 3.
            case 5:

                array.add(new CalendarItem(" ", trans, " ", trans, " ", trans,
                        " ", trans, " ", trans, "1", b1, "2", b2,
                        "", "", "", "", "", "" + j1, "" + j2));
                for (int i = 3; i <= noOfDays; i += 7) {
                    int a1 = i;
                    double j11 = illumination(a1, month, currentYear);
                    int b11 = cropBit();
                    int a2 = a1 + 1;
                    if (a2 > noOfDays) {
                        ++month;
                        a2 = 1;
                    }
                    double j21 = illumination(a2, month, currentYear);
                    int b21 = cropBit();
                    int a3 = a2 + 1;
                    if (a3 > noOfDays) {
                        ++month;
                        a3 = 1;
                    }
                    double j31 = illumination(a3, month, currentYear);
                    int b31 = cropBit();
                    int a4 = a3 + 1;
                    if (a4 > noOfDays) {
                        ++month;
                        a4 = 1;
                    }
                    double j41 = illumination(a4, month, currentYear);
                    int b41 = cropBit();
                    int a5 = a4 + 1;
                    if (a5 > noOfDays) {
                        ++month;
                        a5 = 1;
                    }
                    double j51 = illumination(a5, month, currentYear);
                    int b51 = cropBit();
                    int a6 = a5 + 1;
                    if (a6 > noOfDays) {
                        ++month;
                        a6 = 1;
                    }
                    double j61 = illumination(a6, month, currentYear);
                    int b61 = cropBit();
                    int a7 = a6 + 1;
                    if (a7 > noOfDays) {
                        ++month;
                        a7 = 1;
                    }
                    double j71 = illumination(a7, month, currentYear);
                    int b71 = cropBit();
                    array.add(new CalendarItem("" + a1, b11, "" + a2,
                            b21, "" + a3, b31, "" + a4, b41,
                            "" + a5, b51, "" + a6, b61, "" + a7,
                            b71, "" + j11, "" + j21, "" + j31, "" + j41,
                            "" + j51, "" + j61, "" + j71));
                }
                break;
            // Saturday start: six blank cells and day 1 alone, so the loop starts at 2. A 31-day
            // month needs rows from 2, 9, 16, 23 and 30, and the last one is 30, 31, then 1 to 5
            // of the next month.
            case 6:

                array.add(new CalendarItem(" ", trans, " ", trans, " ", trans,
                        " ", trans, " ", trans, " ", trans, "1", b1, "",
                        "", "", "", "", "", "" + j1));
                for (int i = 2; i <= noOfDays; i += 7) {
                    int a1 = i;
                    double j11 = illumination(a1, month, currentYear);
                    int b11 = cropBit();
                    int a2 = a1 + 1;
                    if (a2 > noOfDays) {
                        ++month;
                        a2 = 1;
                    }
                    double j21 = illumination(a2, month, currentYear);
                    int b21 = cropBit();
                    int a3 = a2 + 1;
                    if (a3 > noOfDays) {
                        ++month;
                        a3 = 1;
                    }
                    double j31 = illumination(a3, month, currentYear);
                    int b31 = cropBit();
                    int a4 = a3 + 1;
                    if (a4 > noOfDays) {
                        ++month;
                        a4 = 1;
                    }
                    double j41 = illumination(a4, month, currentYear);
                    int b41 = cropBit();
                    int a5 = a4 + 1;
                    if (a5 > noOfDays) {
                        ++month;
                        a5 = 1;
                    }
                    double j51 = illumination(a5, month, currentYear);
                    int b51 = cropBit();
                    int a6 = a5 + 1;
                    if (a6 > noOfDays) {
                        ++month;
                        a6 = 1;
                    }
                    double j61 = illumination(a6, month, currentYear);
                    int b61 = cropBit();
                    int a7 = a6 + 1;
                    if (a7 > noOfDays) {
                        ++month;
                        a7 = 1;
                    }
                    double j71 = illumination(a7, month, currentYear);
                    int b71 = cropBit();
                    array.add(new CalendarItem("" + a1, b11, "" + a2,
                            b21, "" + a3, b31, "" + a4, b41,
                            "" + a5, b51, "" + a6, b61, "" + a7,
                            b71, "" + j11, "" + j21, "" + j31, "" + j41,
                            "" + j51, "" + j61, "" + j71));
                }
                break;
        }
    }

    /**
     * Steps the month name back by one; "January" also moves the year label back one. Any name it
     * does not recognise becomes "January". It also writes the result to the month label through
     * getActivity(), so it may only run while the fragment is attached.
     */
    protected String preMonth(String month) {
        // equalsIgnoreCase lets the label match whatever the letter case of the name.
        if (month.equalsIgnoreCase("January")) {
            month = "December";
            // The year label is moved here rather than by the caller, because the click handler
            // parses the year label only after this returns.
            TextView yearLabel = (TextView) getActivity().findViewById(R.id.phaseyear);
            yearLabel.setText("" + (Integer.parseInt(yearLabel.getText().toString()) - 1));
        } else if (month.equalsIgnoreCase("February")) {
            month = "January";
        } else if (month.equalsIgnoreCase("March")) {
            month = "February";
        } else if (month.equalsIgnoreCase("April")) {
            month = "March";
        } else if (month.equalsIgnoreCase("May")) {
            month = "April";
        } else if (month.equalsIgnoreCase("June")) {
            month = "May";
        } else if (month.equalsIgnoreCase("July")) {
            month = "June";
        } else if (month.equalsIgnoreCase("August")) {
            month = "July";
        } else if (month.equalsIgnoreCase("September")) {
            month = "August";
        } else if (month.equalsIgnoreCase("October")) {
            month = "September";
        } else if (month.equalsIgnoreCase("November")) {
            month = "October";
        } else if (month.equalsIgnoreCase("December")) {
            month = "November";
        } else
            month = "January";
        ((TextView) getActivity().findViewById(R.id.phasemonth)).setText(month);
        // Stepping back from January has already moved the year label back one.
        return month;
    }

    /**
     * Maps an English month name, in any letter case, to 1..12. Anything unmatched, including a
     * blank label, falls to the final else and returns 12, the same as December.
     */
    private int intVal(String value) {
        if (value.equalsIgnoreCase("January"))
            return 1;
        else if (value.equalsIgnoreCase("February"))
            return 2;
        else if (value.equalsIgnoreCase("March"))
            return 3;
        else if (value.equalsIgnoreCase("April"))
            return 4;
        else if (value.equalsIgnoreCase("May"))
            return 5;
        else if (value.equalsIgnoreCase("june"))
            return 6;
        else if (value.equalsIgnoreCase("July"))
            return 7;
        else if (value.equalsIgnoreCase("August"))
            return 8;
        else if (value.equalsIgnoreCase("September"))
            return 9;
        else if (value.equalsIgnoreCase("October"))
            return 10;
        else if (value.equalsIgnoreCase("November"))
            return 11;
        else
            return 12;
    }

    /**
     * Steps the month name forward by one; "December" and any unrecognised name both become
     * "January", and "December" also moves the year label on one. Like preMonth(), it writes the
     * label through getActivity().
     */
    protected String nextMonth(String month) {
        if (month.equalsIgnoreCase("January")) {
            month = "February";
        } else if (month.equalsIgnoreCase("February")) {
            month = "March";
        } else if (month.equalsIgnoreCase("March")) {
            month = "April";
        } else if (month.equalsIgnoreCase("April")) {
            month = "May";
        } else if (month.equalsIgnoreCase("May")) {
            month = "June";
        } else if (month.equalsIgnoreCase("June")) {
            month = "July";
        } else if (month.equalsIgnoreCase("July")) {
            month = "August";
        } else if (month.equalsIgnoreCase("August")) {
            month = "September";
        } else if (month.equalsIgnoreCase("September")) {
            month = "October";
        } else if (month.equalsIgnoreCase("October")) {
            month = "November";
        } else if (month.equalsIgnoreCase("November")) {
            month = "December";
        } else if (month.equalsIgnoreCase("December")) {
            month = "January";
            // Only the December branch touches the year label. The branch for an unrecognised name
            // also gives January but leaves the year unchanged.
            TextView yearLabel = (TextView) getActivity().findViewById(R.id.phaseyear);
            yearLabel.setText("" + (Integer.parseInt(yearLabel.getText().toString()) + 1));
        } else
            month = "January";
        ((TextView) getActivity().findViewById(R.id.phasemonth)).setText(month);
        // Returns the same text just written to the month label, which the click handler then
        // passes to intVal().
        return month;
    }

    private double illumination(int date, int month, int year) {
        // mainCal() passes month 13 for next-month dates in December's last row, and this turns it
        // into month 1 of the following year. Only one step past December is handled, which
        // matches what mainCal() produces.
        if (month > 12) {
            month -= 12;
            ++year;
        }
        double moonAge = MoonPhase.moonAge(date, month, year);
        // The value is floored and taken modulo 30, giving 0..29 for a non-negative result, and is
        // then used as an index into MoonPhase.MOON_IMAGES.
        phaseValue = (int) Math.floor(moonAge) % 30;
        // status is overwritten for each date, so only the value for the most recently computed
        // date remains.
        status = MoonPhase.moonPhaseStringRes(phaseValue);
        // Side effects on the static fields come first, then the value returned for display is
        // what moonAge produced, passed through MathUtils.RoundTo.
        return MathUtils.RoundTo(moonAge, 1);
    }

    /**
     * Returns the image for phaseValue as the last illumination() call left it. It takes no date,
     * so calling it before illumination() or out of order gives the image for a different day.
     * phaseValue must be a valid index into MoonPhase.MOON_IMAGES.
     */
    public static int cropBit() {
        return MoonPhase.MOON_IMAGES[phaseValue];
    }

    /**
     * Builds the month on a background thread into a list of its own, so a run queued behind it
     * never changes the list that this run's adapter shows.
     */
    class GenerateCal extends AsyncTask<Integer, Void, Void> {
        /**
         * This run's own list, set at the end of doInBackground and read in onPostExecute on the
         * UI thread.
         */
        ArrayList<CalendarItem> rows;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread, so the ListView no longer reads from array while
            // doInBackground replaces and refills it.
            lv.setAdapter(null);
        }

        @Override
        protected Void doInBackground(Integer... params) {
            // The fields are written from the background thread before the build, so they hold the
            // month and year of the latest run.
            currentMonth = params[0];
            currentYear = params[1];
            // A new list per run means an adapter built by an earlier run keeps its own list;
            // mainCal() fills this one through the array field.
            array = new ArrayList<CalendarItem>();
            mainCal(currentMonth, currentYear);
            rows = array;
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // context is the root view's context captured in onCreateView; the adapter is built on
            // the UI thread.
            Calendar_Adapter adapter = new Calendar_Adapter(context, rows);
            lv.setAdapter(adapter);
        }
    }
}
