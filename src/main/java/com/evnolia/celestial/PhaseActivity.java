/*
 * Builds a month calendar of moon phases shown in a ListView. onCreateView reads the current month
 * and year, wires the year and month navigation buttons, and starts a PhaseTask that detaches the
 * list's adapter, rebuilds dayCells through buildMonthGrid on a worker thread, and then attaches a
 * CalendarAdapter over the new rows. buildMonthGrid lays out a weekday header row and rows of
 * seven cells, each with a day number, a phase image and a moon age. computeMoonAge leaves its
 * result in the static moonAge and phaseIndex, so each getPhaseImage call must come right after
 * the computeMoonAge call for its day.
 */
package com.evnolia.celestial;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evnolia.R;
import com.evnolia.adapters.CalendarAdapter;

import common.angle.AngleFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The static moonAge and phaseIndex are shared by every instance, and PhaseTask writes them from
 * its worker thread while building a grid.
 */
public class PhaseActivity extends Fragment {

    /**
     * Holds the value MoonPhase.moonPhaseStringRes returned for the moonAge of the latest
     * computeMoonAge call; every day cell of a grid build overwrites it, so after a build it
     * describes the last day computed.
     */
    static int phaseIndex = 0;

    /**
     * Set by computeMoonAge to the floor of the age modulo 30, and used to index
     * MoonPhase.MOON_IMAGES. Because it is static, it always holds the result of the most recent
     * computeMoonAge call.
     */
    static int moonAge = 0 ;

    /**
     * Set in onCreateView from the inflated view and read by PhaseTask.onPostExecute to build the
     * adapter, so onCreateView must set it before executing a task.
     */
    private Context context;

    /**
     * Goes into the image slot of weekday header cells and blank leading cells, where a day cell
     * carries its phase image; as a static int it is 0 until assigned.
     */
    static int headerStyle;

    /**
     * Rows of the grid, one CalendarItem of seven cells each. PhaseTask.doInBackground replaces it
     * with a new list before every build, and buildMonthGrid appends to whichever list it holds at
     * that moment.
     */
    ArrayList<CalendarItem> dayCells;

    /**
     * Shows one CalendarItem per row; found in onCreateView and given a new adapter at the end of
     * each PhaseTask.
     */
    ListView calendarList;

    /**
     * Year of the shown month; set from the clock in onCreateView and overwritten by each
     * PhaseTask from its second input.
     */
    int year;

    /**
     * Month numbered 1 to 12, not Calendar's 0 to 11; onCreateView adds one to Calendar.MONTH and
     * PhaseTask copies its first input here. buildMonthGrid's parameter of the same name shadows
     * this field, so the month increments made there stay local.
     */
    int month ;

    /**
     * Returns the moon age of one day as given by MoonPhase.moonAge, passed through
     * AngleFormat.round with 1, and as a side effect stores the whole-day age and its phase value
     * in the static moonAge and phaseIndex.
     */
    private double computeMoonAge(int day, int NowMonth, int NowYear){

        double phaseResult = 0;

        // Lets grid cells that spill past the month's last day pass month + 1: month 13 of year Y
        // becomes month 1 of year Y + 1 before the lookup.
        if (NowMonth > 12) {
            NowMonth = NowMonth - 12;
            NowYear = NowYear + 1;
        }

            phaseResult = MoonPhase.moonAge(day, NowMonth, NowYear);

            // Floor and then modulo 30 turn a non-negative age into a whole day from 0 to 29 for
            // indexing MOON_IMAGES; for example 29.7 gives 29, and 30.2 gives 30 % 30 = 0.
            double c = Math.floor(phaseResult);

            moonAge = ((int) c) % 30;

            // Derived from the same whole-day age, so phaseIndex and moonAge describe the same
            // day.
            phaseIndex = MoonPhase.moonPhaseStringRes(moonAge);

        // The returned value keeps the fraction that moonAge drops; buildMonthGrid turns it into
        // each cell's phase text.
        return AngleFormat.round(phaseResult,1);
}
	
	/**
	 * Maps an English month name, compared without regard to case, to 1 to 12. Any text that
	 * matches none of January to November, misspellings included, returns 12, and a null text
	 * throws NullPointerException from equalsIgnoreCase.
	 */
	int parseMonthNumber(String text) {
		
		if (text.equalsIgnoreCase("January"))
			return(1);
		else if (text.equalsIgnoreCase("February"))
			return(2);
		else if (text.equalsIgnoreCase("March"))
			return(3);
		else if (text.equalsIgnoreCase("April"))
			return(4);
		else if (text.equalsIgnoreCase("May"))
			return(5);
		else if (text.equalsIgnoreCase("june"))
			return(6);
		else if (text.equalsIgnoreCase("July"))
			return(7);
		else if (text.equalsIgnoreCase("August"))
			return(8);
		else if (text.equalsIgnoreCase("September"))
			return(9);
		else if (text.equalsIgnoreCase("October"))
			return(10);
		else if (text.equalsIgnoreCase("November"))
			return(11);
		else return(12);
	}

	/**
	 * Reads the static moonAge, so it reports whichever day computeMoonAge handled last;
	 * buildMonthGrid therefore calls it directly after each computeMoonAge. For a non-negative age
	 * the index runs 0 to 29.
	 */
	public static int getPhaseImage() {
		return MoonPhase.MOON_IMAGES[moonAge];
	}

    /**
     * Returns the weekday of a Gregorian date as 0 for Sunday up to 6 for Saturday, the numbering
     * buildMonthGrid's switch uses; month must be 1 to 12.
     */
    public int dayOfWeek(int month, int day, int year)
    {
        // January and February get offset 1 and so count as the last two months of the previous
        // year, which puts any leap day at the end of the counted year; month 1 gives (14 - 1) /
        // 12 = 1 and month 3 gives 0.
        int offset = (14 - month)/12;
        int x = year - offset;
        // Each whole year shifts the weekday by one, since 365 % 7 = 1, plus one more per leap
        // year under the Gregorian 4, 100 and 400 rules; only the value modulo 7 matters.
        int y = x + x/4 - x/100 + x/400;
        // Numbers March as 1 up to February as 12; month 1 gives 1 + 12 - 2 = 11 and month 3 gives
        // 1.
        int z = month + 12 * offset - 2;
        // The integer term (31 * z) / 12 stands in for the days between March and the start of
        // month z, giving the right weekday shift modulo 7; for z = 1 it adds 2.
        int d0 = (day + y + (31*z)/12) % 7;
        return d0;
    }

    /**
     * Inflates the calendar layout, shows the current month name and year, attaches the four
     * navigation handlers and starts the first PhaseTask for the current month; the grid appears
     * only when that task finishes.
     */
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.phasecal, container, false);
        // Keeps this Fragment instance across configuration changes; onCreateView still runs again
        // and resets month and year to the current date.
        setRetainInstance(true);

        calendarList = (ListView) view.findViewById(R.id.callist);

        // The UK locale yields English month names, the spelling that parseMonthNumber,
        // nextMonthName and previousMonthName compare against.
        SimpleDateFormat curMonthFormat = new SimpleDateFormat("MMMM", Locale.UK);

        Date now = new Date(System.currentTimeMillis());

        TextView monthView = (TextView) view.findViewById(R.id.phasemonth);

        String currentMonthString = curMonthFormat.format(now);

        monthView.setText(currentMonthString);

        // Gives buildMonthGrid a list before any task runs; doInBackground swaps in a fresh one
        // anyway.
        dayCells = new ArrayList<CalendarItem>();
        // Must be set before the task below is executed, because onPostExecute passes context to
        // the adapter.
        context = view.getContext();

        // Get current date and time
        Calendar nowDate;

        nowDate = Calendar.getInstance();
        month = nowDate.get(Calendar.MONTH);

        // Converts Calendar's 0-based month to 1 to 12, which the days table in buildMonthGrid,
        // dayOfWeek and the month > 12 fold in computeMoonAge all assume.
        month++ ;

        year = nowDate.get(Calendar.YEAR);

        TextView yearView = ((TextView) view.findViewById(R.id.phaseyear));

        // Concatenating with an empty string turns the int into text; TextView.setText given an
        // int would look it up as a resource ID.
        yearView.setText(year + "");

        // Each navigation handler receives this fragment and its root view.
        view.findViewById(R.id.previous_year).setOnClickListener(new PreviousYearListener(this, view)) ;

        view.findViewById(R.id.next_year).setOnClickListener(new NextYearListener(this, view)) ;

        view.findViewById(R.id.previous_month).setOnClickListener(new PreviousMonthListener(this, view)) ;

        view.findViewById(R.id.next_month).setOnClickListener(new NextMonthListener(this, view)) ;

        // Order matters: doInBackground reads index 0 as month and index 1 as year.
        Integer[] inputs = new Integer[] {month, year};

        // A new task is created for each build because an AsyncTask instance can be executed only
        // once.
        PhaseTask phaseTask = new PhaseTask();
        phaseTask.execute(inputs);

        return view ;
    }

    /**
     * Returns the English name of the month after text, December wrapping to January, and writes
     * it into the phasemonth TextView; text that is not a month name gives January. The view is
     * found through getActivity(), so the fragment must be attached with that layout on screen.
     */
    protected String nextMonthName(String text){
		
		String nextMonth = "January" ;
		
		if (text.equalsIgnoreCase("January")) 
			nextMonth = "February" ;
		else if (text.equalsIgnoreCase("February")) 
			nextMonth = "March" ;
		else if (text.equalsIgnoreCase("March")) 
			nextMonth = "April" ;
		else if (text.equalsIgnoreCase("April")) 
			nextMonth = "May" ;
		else if (text.equalsIgnoreCase("May")) 
			nextMonth = "June" ;
		else if (text.equalsIgnoreCase("June")) 
			nextMonth = "July" ;
		else if (text.equalsIgnoreCase("July")) 
			nextMonth = "August" ;
		else if (text.equalsIgnoreCase("August")) 
			nextMonth = "September" ;
		else if (text.equalsIgnoreCase("September")) 
			nextMonth = "October" ;
		else if (text.equalsIgnoreCase("October")) 
			nextMonth = "November" ;
		else if (text.equalsIgnoreCase("November")) 
			nextMonth = "December" ;
		else if (text.equalsIgnoreCase("December")) 
			nextMonth = "January" ;

        TextView monthText = ((TextView) getActivity().findViewById(R.id.phasemonth)) ;

        monthText.setText(nextMonth);
		
		return nextMonth ;
	}

    /**
     * Builds one month's grid in three steps: onPreExecute on the UI thread detaches the adapter,
     * doInBackground on a worker thread fills a new list, and onPostExecute back on the UI thread
     * shows it. Inputs are month (1 to 12) then year.
     */
    class PhaseTask extends AsyncTask<Integer, Void, Void> {

        /** This run's rows, so a run queued behind it never changes the list its adapter shows. */
        ArrayList<CalendarItem> rows;

        @Override
        protected Void doInBackground(Integer... integers) {

            // Updates the fragment's month and year fields from the worker thread, so they hold
            // the latest requested month once this runs.
            month = integers[0] ;
            year = integers[1] ;
            
            // A new list rather than a clear of the old one, so an adapter built by an earlier
            // task keeps its own rows.
            dayCells = new ArrayList<CalendarItem>();

            buildMonthGrid(month, year);
            rows = dayCells;

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread, which setting a ListView adapter requires.
            CalendarAdapter calendarAdapter = new CalendarAdapter(context, rows);
            calendarList.setAdapter(calendarAdapter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Detaching the adapter first stops the ListView from reading dayCells while the
            // worker replaces and refills it.
            calendarList.setAdapter(null);
        }

    }

    /**
     * Fills dayCells with a header row of weekday names and then rows of seven day cells for the
     * given month (1 to 12) and year. Each day cell carries its day number, its phase image and
     * its rounded moon age as text. Days before the 1st are blanks in the first row, and days
     * after the last day continue as 1, 2 and so on of the next month in the last row, with month
     * advanced locally for their phase lookup.
     */
    public void buildMonthGrid(int month, int year) {
        // Requires dayCells to be non-null; clearing matters when the same list is rebuilt.
        dayCells.clear();

        //This table shows maximum days for each month, using February 28 as default;
        //if a leap year is detected, February is changed to 29.
        int days[] = { 0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

        //Check if leap year is present, if so change Feb. to 29 days
        if ((month == 2) && (isLeapYear(year)))
        {
            // Reached only for month 2, so this sets February's count: a leap year gives 29,
            // otherwise it stays 28. Index 0 of the table is a placeholder so months 1 to 12 index
            // it directly.
            days[month] = 29;
        }

        // CalendarItem takes seven label and image pairs followed by seven phase strings, 21
        // arguments in all; the header row fills the image slots with headerStyle and leaves all
        // seven phase strings empty.
        dayCells.add(new CalendarItem("Sun", headerStyle, "Mon", headerStyle, "Tues", headerStyle,
                "Wed", headerStyle, "Thu", headerStyle, "Fri", headerStyle,
                "Sat", headerStyle, "", "","","","","","" ));

        int calendarDay;

        // Weekday of the 1st, 0 for Sunday to 6 for Saturday, selects the switch case below and so
        // the number of blanks that lead the first row.
        calendarDay = dayOfWeek(month, 1, year);

        // Every loop below stops once a row's first day would pass this count.
        int totalDays = days[month];
        int dayCount = 1;

        // Days 1 to 6 are computed up front for the first row, which holds 7 - calendarDay days
        // when the month does not start on Sunday, six for a Monday start. Each getPhaseImage must
        // follow its own computeMoonAge, because it reads the static moonAge that call just set.
        double phaseAge0 = computeMoonAge(1, month, year);
        int image0 = getPhaseImage();
        double phaseAge1 = computeMoonAge(2, month, year);
        int image1 = getPhaseImage();
        double phaseAge2 = computeMoonAge(3, month, year);
        int image2 = getPhaseImage();
        double phaseAge3 = computeMoonAge(4, month, year);
        int image3 = getPhaseImage();
        double phaseAge4 = computeMoonAge(5, month, year);
        int image4 = getPhaseImage();
        double phaseAge5 = computeMoonAge(6, month, year);
        int image5 = getPhaseImage();

        // Every case except Sunday first adds a partial row of calendarDay blank cells and days 1
        // to 7 - calendarDay from the precomputed values; its loop then starts at 8 - calendarDay,
        // the first Sunday, and adds one row of seven per step.
        switch (calendarDay) {
            case 0: //first day is Sunday
                // No leading row here; rows start at 1, 8, 15 and so on. A 28-day February
                // starting on Sunday gives rows from 1, 8, 15 and 22 with no spill into the next
                // month.
                for (int i = 1; i <= totalDays; i = i + 7) {
                    // Each cell computes its age and then reads its image at once, since the next
                    // computeMoonAge call overwrites moonAge.
                    double phaseAge00 = computeMoonAge(i, month, year);
                    int image00 = getPhaseImage();

                    // When a counter passes totalDays it restarts at 1 and month advances for the
                    // phase lookup; computeMoonAge folds 13 into January of the next year. After a
                    // wrap the later counters run 2, 3 and so on, which stay within totalDays, so
                    // month advances at most once per row and only the last row can wrap.
                    dayCount = i + 1;

                    if (dayCount > totalDays) {
                        dayCount = 1;
                        month++;
                    }
                    double phaseAge01 = computeMoonAge(dayCount, month, year);
                    int image01 = getPhaseImage();

                    int dayCount2 = dayCount + 1;

                    if (dayCount2 > totalDays) {
                        dayCount2 = 1;
                        month++;
                    }
                    double phaseAge02 = computeMoonAge(dayCount2, month, year);
                    int image02 = getPhaseImage();

                    int dayCount3 = dayCount2 + 1;

                    if (dayCount3 > totalDays) {
                        dayCount3 = 1;
                        month++;
                    }
                    double phaseAge03 = computeMoonAge(dayCount3, month, year);
                    int image03 = getPhaseImage();

                    int dayCount4 = dayCount3 + 1;

                    if (dayCount4 > totalDays) {
                        dayCount4 = 1;
                        month++;
                    }
                    double phaseAge04 = computeMoonAge(dayCount4, month, year);
                    int image04 = getPhaseImage();

                    int dayCount5 = dayCount4 + 1;

                    if (dayCount5 > totalDays) {
                        dayCount5 = 1;
                        month++;
                    }
                    double phaseAge05 = computeMoonAge(dayCount5, month, year);
                    int image05 = getPhaseImage();

                    int dayCount6 = dayCount5 + 1;

                    if (dayCount6 > totalDays) {
                        dayCount6 = 1;
                        month++;
                    }
                    double phaseAge06 = computeMoonAge(dayCount6, month, year);
                    int image06 = getPhaseImage();

                    // Seven day labels with their images, then the seven ages as text, both in the
                    // same cell order.
                    dayCells.add(new CalendarItem(i + "", image00, dayCount + "", image01, dayCount2 + "",
                             image02, dayCount3 + "", image03,
                            dayCount4 + "", image04, dayCount5 + "",
                             image05, dayCount6 + "", image06, phaseAge00 + "", phaseAge01 + "",
                            phaseAge02 + "", phaseAge03 + "", phaseAge04 + "", phaseAge05 + "", phaseAge06 + ""));
                }
                break;
            // One blank cell then days 1 to 6; the blank's phase string is empty so it shows no
            // age.
            case 1: //first day is Monday
                dayCells.add(new CalendarItem(" ", headerStyle, 1 + "", image0, 2 + "", image1, 3 + "", image2, 4 + "", image3, 5 + "", image4, 6 + "",
                        image5, "", phaseAge0 + "", phaseAge1 + "", phaseAge2 + "", phaseAge3 + "", phaseAge4 + "", phaseAge5 + ""));

                // Starts at 7, the first Sunday after a Monday 1st; a 31-day month gives rows from
                // 7, 14, 21 and 28, the last holding 28 to 31 and then 1 to 3.
                for (int i = 7; i <=totalDays; i = i + 7) {
                    double phaseAge00 = computeMoonAge(i, month, year);
                    int image00 = getPhaseImage();

                    dayCount = i + 1;

                    // Same spill rule as the Sunday case; month here is the parameter, so the
                    // field set by PhaseTask does not change.
                    if (dayCount > totalDays) {
                        dayCount = 1;
                        month++;
                    }
                    double phaseAge01 = computeMoonAge(dayCount, month, year);
                    int image01 = getPhaseImage();

                    int dayCount2 = dayCount + 1;

                    if (dayCount2 > totalDays) {
                        dayCount2 = 1;
                        month++;
                    }
                    double phaseAge02 = computeMoonAge(dayCount2, month, year);
                    int image02 = getPhaseImage();

                    int dayCount3 = dayCount2 + 1;

                    if (dayCount3 > totalDays) {
                        dayCount3 = 1;
                        month++;
                    }
                    double phaseAge03 = computeMoonAge(dayCount3, month, year);
                    int image03 = getPhaseImage();

                    int dayCount4 = dayCount3 + 1;

                    if (dayCount4 > totalDays) {
                        dayCount4 = 1;
                        month++;
                    }
                    double phaseAge04 = computeMoonAge(dayCount4, month, year);
                    int image04 = getPhaseImage();

                    int dayCount5 = dayCount4 + 1;

                    if (dayCount5 > totalDays) {
                        dayCount5 = 1;
                        month++;
                    }
                    double phaseAge05 = computeMoonAge(dayCount5, month, year);
                    int image05 = getPhaseImage();

                    int dayCount6 = dayCount5 + 1;

                    if (dayCount6 > totalDays) {
                        dayCount6 = 1;
                        month++;
                    }
                    double phaseAge06 = computeMoonAge(dayCount6, month, year);
                    int image06 = getPhaseImage();

                    dayCells.add(new CalendarItem(i + "", image00, dayCount + "", image01, dayCount2 + "",
                            image02, dayCount3 + "", image03,
                            dayCount4 + "", image04, dayCount5 + "",
                            image05, dayCount6 + "", image06, phaseAge00 + "", phaseAge01 + "",
                            phaseAge02 + "", phaseAge03 + "", phaseAge04 + "", phaseAge05 + "", phaseAge06 + ""));
                }
                break;
            // Two blank cells then days 1 to 5, with two empty phase strings for the blanks.
            case 2: //first day is Tuesday
                dayCells.add(new CalendarItem(" ",headerStyle, " ",headerStyle, 1 + "", image0, 2 + "", image1, 3 + "", image2, 4 + "", image3, 5 + "", image4,
                        "", "", phaseAge0 + "", phaseAge1 + "", phaseAge2 + "", phaseAge3 + "", phaseAge4 + ""));

                // Starts at 6; a 30-day month gives rows from 6, 13, 20 and 27, the last holding
                // 27 to 30 and then 1 to 3.
                for (int i = 6; i <= totalDays; i = i + 7) {
                    double phaseAge00 = computeMoonAge(i, month, year);
                    int image00 = getPhaseImage();

                    dayCount = i + 1;

                    if (dayCount > totalDays) {
                        dayCount = 1;
                        month++;
                    }
                    double phaseAge01 = computeMoonAge(dayCount, month, year);
                    int image01 = getPhaseImage();

                    int dayCount2 = dayCount + 1;

                    if (dayCount2 > totalDays) {
                        dayCount2 = 1;
                        month++;
                    }
                    double phaseAge02 = computeMoonAge(dayCount2, month, year);
                    int image02 = getPhaseImage();

                    int dayCount3 = dayCount2 + 1;

                    if (dayCount3 > totalDays) {
                        dayCount3 = 1;
                        month++;
                    }
                    double phaseAge03 = computeMoonAge(dayCount3, month, year);
                    int image03 = getPhaseImage();

                    int dayCount4 = dayCount3 + 1;

                    if (dayCount4 > totalDays) {
                        dayCount4 = 1;
                        month++;
                    }
                    double phaseAge04 = computeMoonAge(dayCount4, month, year);
                    int image04 = getPhaseImage();

                    int dayCount5 = dayCount4 + 1;

                    if (dayCount5 > totalDays) {
                        dayCount5 = 1;
                        month++;
                    }
                    double phaseAge05 = computeMoonAge(dayCount5, month, year);
                    int image05 = getPhaseImage();

                    int dayCount6 = dayCount5 + 1;

                    if (dayCount6 > totalDays) {
                        dayCount6 = 1;
                        month++;
                    }
                    double phaseAge06 = computeMoonAge(dayCount6, month, year);
                    int image06 = getPhaseImage();

                    dayCells.add(new CalendarItem(i + "", image00, dayCount + "", image01, dayCount2 + "",
                            image02, dayCount3 + "", image03,
                            dayCount4 + "", image04, dayCount5 + "",
                            image05, dayCount6 + "", image06, phaseAge00 + "", phaseAge01 + "",
                            phaseAge02 + "", phaseAge03 + "", phaseAge04 + "", phaseAge05 + "", phaseAge06 + ""));
                }
                break;
            // Three blank cells then days 1 to 4; the precomputed values for days 5 and 6 are not
            // placed in this row, and the loop computes day 5 itself.
            case 3: //first day is Wednesday
                dayCells.add(new CalendarItem(" ", headerStyle, " ", headerStyle, " ", headerStyle, 1 + "", image0, 2 + "", image1, 3 + "", image2, 4 + "",image3,
                        "", "", "", phaseAge0 + "", phaseAge1 + "", phaseAge2 + "", phaseAge3 + ""));

                // Starts at 5; a 28-day month gives rows from 5, 12, 19 and 26, the last holding
                // 26 to 28 and then 1 to 4.
                for (int i = 5; i <= totalDays; i = i + 7) {
                    double phaseAge00 = computeMoonAge(i, month, year);
                    int image00 = getPhaseImage();

                    dayCount = i + 1;

                    if (dayCount > totalDays) {
                        dayCount = 1;
                        month++;
                    }
                    double phaseAge01 = computeMoonAge(dayCount, month, year);
                    int image01 = getPhaseImage();

                    int dayCount2 = dayCount + 1;

                    if (dayCount2 > totalDays) {
                        dayCount2 = 1;
                        month++;
                    }
                    double phaseAge02 = computeMoonAge(dayCount2, month, year);
                    int image02 = getPhaseImage();

                    int dayCount3 = dayCount2 + 1;

                    if (dayCount3 > totalDays) {
                        dayCount3 = 1;
                        month++;
                    }
                    double phaseAge03 = computeMoonAge(dayCount3, month, year);
                    int image03 = getPhaseImage();

                    int dayCount4 = dayCount3 + 1;

                    if (dayCount4 > totalDays) {
                        dayCount4 = 1;
                        month++;
                    }
                    double phaseAge04 = computeMoonAge(dayCount4, month, year);
                    int image04 = getPhaseImage();

                    int dayCount5 = dayCount4 + 1;

                    if (dayCount5 > totalDays) {
                        dayCount5 = 1;
                        month++;
                    }
                    double phaseAge05 = computeMoonAge(dayCount5, month, year);
                    int image05 = getPhaseImage();

                    int dayCount6 = dayCount5 + 1;

                    if (dayCount6 > totalDays) {
                        dayCount6 = 1;
                        month++;
                    }
                    double phaseAge06 = computeMoonAge(dayCount6, month, year);
                    int image06 = getPhaseImage();

                    dayCells.add(new CalendarItem(i + "", image00, dayCount + "", image01, dayCount2 + "",
                            image02, dayCount3 + "", image03,
                            dayCount4 + "", image04, dayCount5 + "",
                            image05, dayCount6 + "", image06, phaseAge00 + "", phaseAge01 + "",
                            phaseAge02 + "", phaseAge03 + "", phaseAge04 + "", phaseAge05 + "", phaseAge06 + ""));
                }
                break;
            // Four blank cells then days 1 to 3.
            case 4: //first day is Thursday
                dayCells.add(new CalendarItem(" ", headerStyle," ",headerStyle," ",headerStyle," ",headerStyle, 1 + "", image0, 2 + "", image1, 3 + "", image2,
                        "", "", "", "", phaseAge0 + "", phaseAge1 + "", phaseAge2 + ""));

                // Starts at 4; a 31-day month gives rows from 4, 11, 18 and 25, and the last ends
                // exactly on 31, so nothing spills.
                for (int i = 4; i <= totalDays; i = i + 7) {
                    double phaseAge00 = computeMoonAge(i, month, year);
                    int image00 = getPhaseImage();

                    dayCount = i + 1;

                    if (dayCount > totalDays) {
                        dayCount = 1;
                        month++;
                    }
                    double phaseAge01 = computeMoonAge(dayCount, month, year);
                    int image01 = getPhaseImage();

                    int dayCount2 = dayCount + 1;

                    if (dayCount2 > totalDays) {
                        dayCount2 = 1;
                        month++;
                    }
                    double phaseAge02 = computeMoonAge(dayCount2, month, year);
                    int image02 = getPhaseImage();

                    int dayCount3 = dayCount2 + 1;

                    if (dayCount3 > totalDays) {
                        dayCount3 = 1;
                        month++;
                    }
                    double phaseAge03 = computeMoonAge(dayCount3, month, year);
                    int image03 = getPhaseImage();

                    int dayCount4 = dayCount3 + 1;

                    if (dayCount4 > totalDays) {
                        dayCount4 = 1;
                        month++;
                    }
                    double phaseAge04 = computeMoonAge(dayCount4, month, year);
                    int image04 = getPhaseImage();

                    int dayCount5 = dayCount4 + 1;

                    if (dayCount5 > totalDays) {
                        dayCount5 = 1;
                        month++;
                    }
                    double phaseAge05 = computeMoonAge(dayCount5, month, year);
                    int image05 = getPhaseImage();

                    int dayCount6 = dayCount5 + 1;

                    if (dayCount6 > totalDays) {
                        dayCount6 = 1;
                        month++;
                    }
                    double phaseAge06 = computeMoonAge(dayCount6, month, year);
                    int image06 = getPhaseImage();

                    dayCells.add(new CalendarItem(i + "", image00, dayCount + "", image01, dayCount2 + "",
                            image02, dayCount3 + "", image03,
                            dayCount4 + "", image04, dayCount5 + "",
                            image05, dayCount6 + "", image06, phaseAge00 + "", phaseAge01 + "",
                            phaseAge02 + "", phaseAge03 + "", phaseAge04 + "", phaseAge05 + "", phaseAge06 + ""));
                }
                break;
            // Five blank cells then days 1 and 2.
            case 5: // first day is Friday
                dayCells.add(new CalendarItem(" ",headerStyle," ",headerStyle," ",headerStyle," ",headerStyle," ",headerStyle, 1 + "", image0, 2 + "", image1,
                        "", "", "", "", "", phaseAge0 + "", phaseAge1 + ""));

                // Starts at 3; a 31-day month adds a row starting at 31 whose other six cells hold
                // 1 to 6 of the next month, while a 30-day month ends exactly on 30 at the row
                // from 24.
                for (int i = 3; i <= totalDays; i = i + 7) {
                    double phaseAge00 = computeMoonAge(i, month, year);
                    int image00 = getPhaseImage();

                    dayCount = i + 1;

                    if (dayCount > totalDays) {
                        dayCount = 1;
                        month++;
                    }
                    double phaseAge01 = computeMoonAge(dayCount, month, year);
                    int image01 = getPhaseImage();

                    int dayCount2 = dayCount + 1;

                    if (dayCount2 > totalDays) {
                        dayCount2 = 1;
                        month++;
                    }
                    double phaseAge02 = computeMoonAge(dayCount2, month, year);
                    int image02 = getPhaseImage();

                    int dayCount3 = dayCount2 + 1;

                    if (dayCount3 > totalDays) {
                        dayCount3 = 1;
                        month++;
                    }
                    double phaseAge03 = computeMoonAge(dayCount3, month, year);
                    int image03 = getPhaseImage();

                    int dayCount4 = dayCount3 + 1;

                    if (dayCount4 > totalDays) {
                        dayCount4 = 1;
                        month++;
                    }
                    double phaseAge04 = computeMoonAge(dayCount4, month, year);
                    int image04 = getPhaseImage();

                    int dayCount5 = dayCount4 + 1;

                    if (dayCount5 > totalDays) {
                        dayCount5 = 1;
                        month++;
                    }
                    double phaseAge05 = computeMoonAge(dayCount5, month, year);
                    int image05 = getPhaseImage();

                    int dayCount6 = dayCount5 + 1;

                    if (dayCount6 > totalDays) {
                        dayCount6 = 1;
                        month++;
                    }
                    double phaseAge06 = computeMoonAge(dayCount6, month, year);
                    int image06 = getPhaseImage();

                    dayCells.add(new CalendarItem(i + "", image00, dayCount + "", image01, dayCount2 + "",
                            image02, dayCount3 + "", image03,
                            dayCount4 + "", image04, dayCount5 + "",
                            image05, dayCount6 + "", image06, phaseAge00 + "", phaseAge01 + "",
                            phaseAge02 + "", phaseAge03 + "", phaseAge04 + "", phaseAge05 + "", phaseAge06 + ""));
                }
                break;
            // Six blank cells then day 1 alone in the first row.
            case 6: //first day is Saturday
                dayCells.add(new CalendarItem(" ", headerStyle," ",headerStyle," ",headerStyle," ",headerStyle," ",headerStyle," ",headerStyle, 1 + "", image0,
                        "", "", "", "", "", "", phaseAge0 + ""));

                // Starts at 2; a 31-day month gives rows from 2, 9, 16, 23 and 30, the last
                // holding 30 and 31 and then 1 to 5.
                for (int i = 2; i <= totalDays; i = i + 7) {
                    double phaseAge00 = computeMoonAge(i, month, year);
                    int image00 = getPhaseImage();

                    dayCount = i + 1;

                    if (dayCount > totalDays) {
                        dayCount = 1;
                        month++;
                    }
                    double phaseAge01 = computeMoonAge(dayCount, month, year);
                    int image01 = getPhaseImage();

                    int dayCount2 = dayCount + 1;

                    if (dayCount2 > totalDays) {
                        dayCount2 = 1;
                        month++;
                    }
                    double phaseAge02 = computeMoonAge(dayCount2, month, year);
                    int image02 = getPhaseImage();

                    int dayCount3 = dayCount2 + 1;

                    if (dayCount3 > totalDays) {
                        dayCount3 = 1;
                        month++;
                    }
                    double phaseAge03 = computeMoonAge(dayCount3, month, year);
                    int image03 = getPhaseImage();

                    int dayCount4 = dayCount3 + 1;

                    if (dayCount4 > totalDays) {
                        dayCount4 = 1;
                        month++;
                    }
                    double phaseAge04 = computeMoonAge(dayCount4, month, year);
                    int image04 = getPhaseImage();

                    int dayCount5 = dayCount4 + 1;

                    if (dayCount5 > totalDays) {
                        dayCount5 = 1;
                        month++;
                    }
                    double phaseAge05 = computeMoonAge(dayCount5, month, year);
                    int image05 = getPhaseImage();

                    int dayCount6 = dayCount5 + 1;

                    if (dayCount6 > totalDays) {
                        dayCount6 = 1;
                        month++;
                    }
                    double phaseAge06 = computeMoonAge(dayCount6, month, year);
                    int image06 = getPhaseImage();

                    dayCells.add(new CalendarItem(i + "", image00, dayCount + "", image01, dayCount2 + "",
                            image02, dayCount3 + "", image03,
                            dayCount4 + "", image04, dayCount5 + "",
                            image05, dayCount6 + "", image06, phaseAge00 + "", phaseAge01 + "",
                            phaseAge02 + "", phaseAge03 + "", phaseAge04 + "", phaseAge05 + "", phaseAge06 + ""));
                }
                break;
        }
    }
	
	/**
	 * Mirror of nextMonthName: returns the English name of the month before text, January wrapping
	 * to December, writes it into the phasemonth TextView, and gives January for text that is not
	 * a month name.
	 */
	protected String previousMonthName(String text) {
		
		String prevMonth = "January" ;
		
		if (text.equalsIgnoreCase("January")) 
			prevMonth = "December" ;
		else if (text.equalsIgnoreCase("February")) 
			prevMonth = "January" ;
		else if (text.equalsIgnoreCase("March")) 
			prevMonth = "February" ;
		else if (text.equalsIgnoreCase("April")) 
			prevMonth = "March" ;
		else if (text.equalsIgnoreCase("May")) 
			prevMonth = "April" ;
		else if (text.equalsIgnoreCase("June")) 
			prevMonth = "May" ;
		else if (text.equalsIgnoreCase("July")) 
			prevMonth = "June" ;
		else if (text.equalsIgnoreCase("August")) 
			prevMonth = "July" ;
		else if (text.equalsIgnoreCase("September")) 
			prevMonth = "August" ;
		else if (text.equalsIgnoreCase("October")) 
			prevMonth = "September" ;
		else if (text.equalsIgnoreCase("November")) 
			prevMonth = "October" ;
		else if (text.equalsIgnoreCase("December")) 
			prevMonth = "November" ;

        TextView monthText = ((TextView) getActivity().findViewById(R.id.phasemonth)) ;

        monthText.setText(prevMonth);
		
		return prevMonth ;
	}
	
	/**
	 * Gregorian rule: divisible by 4 but not by 100, or divisible by 400; 2024 passes the first
	 * test, 2000 passes the second, and 1900 fails both.
	 */
	public boolean isLeapYear(int nowYear){
		    
		    if (nowYear % 4 == 0 && nowYear % 100 != 0){
		        return(true);
		    }
		return(nowYear % 400 == 0);
 }
} // End of Class
