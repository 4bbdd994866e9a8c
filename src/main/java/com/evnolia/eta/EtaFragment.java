/*
 * Estimates passage times for a vessel in one of two modes chosen by the spinner. In table mode,
 * TableTask reads the zone offsets and distance on the main thread. It then steps through a run of
 * speeds, turning the departure date and time into a day number, adding distance/speed and the
 * zone change, and converting back into arrival date, time, passage length and weekday;
 * onPostExecute shows the rows. In the other mode, computeSteamingTime subtracts departure from
 * arrival, removes the zone difference and divides the distance by the elapsed hours to give a
 * required speed. Both paths read dates through readDateTime, which leaves its result in shared
 * fields, so each read must be used before the next one overwrites it.
 */
package com.evnolia.eta;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.clans.fab.FloatingActionMenu;
import com.evnolia.DateInputWatcher;
import com.evnolia.MyPreferenceActivity;
import com.evnolia.R;
import com.evnolia.TimeTextWatcher;
import com.evnolia.adapters.AlmanacRow;
import com.evnolia.adapters.FiveColumnAdapter;
import common.angle.AngleFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Calculates arrival times for a range of speeds, or the speed required between two dates,
 * and shows the results in a list.
 */


public class EtaFragment extends Fragment implements
        View.OnClickListener {

    /**
     * The table steps speed by interval for speedSteps rows beyond the start, so the last speed is
     * start + 24 × 0.25 = start + 6 knots. With a 12 knot start that gives 25 rows, from 12.00 to
     * 18.00. Because 0.25 is exact in binary, the repeated additions land exactly on the end
     * value.
     */
    private double interval = 0.25,
            speedSteps= 24;
    /**
     * Starting speed in knots put into the speed field. It comes from the defaultSpeed preference,
     * and zero or NaN is replaced by 12.
     */
    private double defaultSpeed;
    Spinner calcTypeSpinner;
    private ListView resultList;
    /**
     * Application context taken in onCreateView and used for the spinner adapter, the toast and
     * the result adapters.
     */
    private Context context;
    /**
     * Rows shown by FiveColumnAdapter. computeSteamingTime clears and refills this list, while
     * TableTask replaces it with a new list before filling it.
     */
    private ArrayList<AlmanacRow> rows;
    private EditText speedEdit, distanceEdit, arrTzEdit, depTzEdit,
            arrDayEdit, arrHourEdit, depDayEdit, depHourEdit;
    /**
     * Raw offset of the device's default time zone in milliseconds, with daylight saving excluded.
     * It is only used to prefill the departure zone field and its Ahead/Behind label.
     */
    private double tzOffset;

    Button timeButton;
    /**
     * Date and time when the view was built, kept as Calendar gives them, so month is zero-based.
     * readDateTime falls back to this date when the typed date is too short.
     */
    int year;
    int month;
    int dayOfMonth;
    int hour;
    int minute;
    /**
     * Output of readDateTime: day, one-based month, year, hour and minute. Each call overwrites
     * them, so callers use them before reading the next pair of fields.
     */
    private int yearValue;
    private int monthValue;
    private int day;
    private int hourValue;
    private int minuteValue;

    /**
     * Converts a Gregorian date to a whole day number and adds the time of day as a fraction, so
     * the whole part changes at midnight. formatDate and weekdayName rely on that when they cut
     * the value to int. Fractional day, month or year arguments are truncated.
     */
    private double julianDay(double day, double month, double year, double hour, double min){
        int mon =(int)month;
        // a is 1 for January and February and 0 otherwise, so those months count as months 10 and
        // 11 of the previous year; for January, m = 1 + 12 − 3 = 10. Starting the year in March
        // puts the leap day at its end.
        int a=(14-mon)/12;
        int y=(int) year+4800-a;
        int m=mon+(12*a)-3;
        // In integer arithmetic, (153m + 2)/5 gives the days before the month in that March-based
        // year, so m = 10 gives 1532/5 = 306. The term y/4 − y/100 + y/400 adds the Gregorian leap
        // days.
        int jd= (int) day+((153*m)+2)/5+(365*y)+ y/4-y/100+y/400-32045;
        // jd is just the whole number, you need the after the decimal bit as well
        return(jd+(hour/24)+(min/(24*60)));

    }

    /**
     * Turns a fraction of a day into HH:MM. For 0.75 the hours are 18.0 and the result is "18:00".
     * Minutes are rounded, and a round up to 60 carries into the hour, so 0.4166 (9.998 h) gives
     * "10:00" rather than "09:60".
     */
    public static String formatHours(final double hours) {
        final double splitHours = hours * 24;
        int wholeHours = (int) splitHours;
        double minutes = Math.round((splitHours - wholeHours) * 60);
        if (minutes == 60) {
            wholeHours++;
            minutes = 0;
        }
        return (wholeHours <= 9 ? "0" + wholeHours : "" + wholeHours) + ":" + ((int) minutes <= 9 ? "0" + (int) minutes : "" + (int) minutes);
    }

    /**
     * Inverts julianDay after adjustedJulianDay has added the passage, returning
     * "dd/MM/yyyy\tHH:MM\t" on the arrival zone's clock. The year is not padded.
     */
    private String formatDate(final double day, final double month, final double year, final double hour, final double min,
                              final double depHoursAdjust, final double arrHoursAdjust,
                              final double distance, final double speed){
        // convert Julian Date number into a Gregorian Calendar date
        double jd = adjustedJulianDay(day, month, year, hour, min, depHoursAdjust, arrHoursAdjust, distance, speed);
        // day fraction is dropped for the date part
        double wholeDays = (int) jd;
        // alpha counts centuries past the constant. The next line adds back the century days the
        // Gregorian calendar skips, less one in four, so the later steps can use a flat 365.25-day
        // year.
        double alpha = (wholeDays - 1867216.25) / 36524.25;
        int shifted = (int) (1.0 + wholeDays + Math.floor(alpha) - Math.floor(Math.floor(alpha) / 4.0) + 1524.0);
        int yearNumber = (int) Math.floor((shifted - 122.1) / 365.25);
        double dayNumber = shifted - (int) Math.floor(yearNumber * 365.25);
        // monthNumber counts months from March: 4 to 13 are March to December, and 14 and 15 are
        // January and February of the next year, as the following lines apply.
        int monthNumber = (int) Math.floor(dayNumber / 30.6001);
        // The raw month count is kept before it becomes a calendar month, because the day-in-month
        // step below needs it.
        double monthFactor = monthNumber;
        if (monthFactor < 13.5) monthNumber--;
        else monthNumber -= 13;
        // January and February belong to the year after the March-based one, so they subtract one
        // less.
        if (monthNumber < 2.5) yearNumber -= 4715;
        else yearNumber -= 4716;
        // For dayNumber 429 and monthFactor 14, 429 − floor(428.4) gives day 1, and the month is
        // 14 − 13 = 1.
        int dayInMonth = (int) Math.floor(dayNumber - Math.floor(monthFactor * 30.6001));
        // Because julianDay counts the whole part from midnight, this fraction is the arrival
        // clock time that formatHours prints.
        double fractionalDay = jd - wholeDays;
        String time = (formatHours(fractionalDay));

        String dateAlmanac = ((dayInMonth < 10 ? "0" + dayInMonth : "" + dayInMonth) + "/" +
                (monthNumber < 10 ? "0" + monthNumber : "" + monthNumber) + "/" + (yearNumber));
        return (dateAlmanac + "\t" + time + "\t");
    }


    /**
     * Parses a date field as day, month and year digits and a time field as hours then minutes,
     * writing into the shared result fields; nothing is returned.
     */
    private void readDateTime(final EditText dayEdit, final EditText hourEdit) {
        //Extract ints from date string
        //a) Strip out non digits
        String date = dayEdit.getText().toString().replaceAll("\\D", "");
        // An empty or partial date (under 6 digits, or 7) falls back to the date captured when the
        // view was built.
        if (date.length() < 6 || date.length() == 7) {
            this.day = dayOfMonth;
            monthValue = month + 1;
            yearValue = year;
        } else {
            // After non-digits are stripped, the date has 6 or at least 8 digits. Six digits leave
            // the year as the two digits typed.
            int length = date.length();
            this.day = AngleFormat.toInt(date.substring(0,2));
            monthValue = AngleFormat.toInt(date.substring(2,4));
            // With eight or more digits the year comes from digits five to eight, and any digits
            // beyond eight are ignored.
            yearValue = AngleFormat.toInt(length == 6 ? date.substring(4,6) : date.substring(4,8));
        }
        //Read and format time
        String time = hourEdit.getText().toString().replaceAll(":", "");
        // An empty time means midnight, not the current time. The first two digits are the hours
        // and the rest the minutes, so "0630" gives 6 and 30; a single digit is the hour.
        if (time.length() == 1) time = "0" + time;
        if (time.equals("")) {
            hourValue = minuteValue = 0;
        } else {
            // The minutes are everything after the first two digits, so any extra digits all count
            // toward the minutes.
            hourValue = AngleFormat.toInt(time.substring(0,2));
            minuteValue = AngleFormat.toInt(time.substring(2));
        }
    }

    /**
     * Names the arrival weekday from the same adjusted day number that formatDate prints.
     */
    private String weekdayName(final double day, final double month, final double year, final double hour, final double min,
                               final double depHoursAdjust, final double arrHoursAdjust,
                               final double distance, final double speed){
        // The int cast drops the time of day, so the weekday follows the printed arrival date,
        // which formatDate also cuts to whole days.
        int days = (int) (adjustedJulianDay(day, month, year, hour, min, depHoursAdjust, arrHoursAdjust, distance, speed) - 2416098);
        // Residues 1 to 6 map to Mon to Sat. Anything else returns Sun, including 0 and the
        // negative residues Java's % gives for day numbers below the constant.
        double weekday = days % 7;

        if (weekday == 1)
            return "Mon";
        if (weekday == 2)
            return "Tues";
        if (weekday == 3)
            return "Wed";
        if (weekday == 4)
            return "Thu";
        if (weekday == 5)
            return "Fri";
        if (weekday == 6)
            return "Sat";
        return "Sun";
    }

    /**
     * Adds the passage and the zone change to the departure day number: distance/speed hours
     * become days, and arrival-zone minus departure-zone hours shift the clock. Example: 250 nm at
     * 12 kn is 20.83 h, or 0.868 days; departing in zone +1 and arriving in +3 adds a further 2/24
     * = 0.083 days.
     */
    private double adjustedJulianDay(final double day, final double month, final double year, final double hour,
                                     final double min, final double depHourOffset,
                                     final double arrHourOffset, final double distance,
                                     final double speed){
        double depDayOffset= depHourOffset/24;
        double arrDayOffset= arrHourOffset/24;
        double timeAdjust = distance/speed/24;
        return ( arrDayOffset - depDayOffset + timeAdjust + julianDay(day, month, year, hour, min));
    }
    /**
     * Blanks the inputs and hides the result list. It looks fields up through the activity, so the
     * fragment must be attached; otherwise getActivity() returns null.
     */
    final void clearFields(){
        String nothing = "";
        ( (EditText)getActivity().findViewById(R.id.etaspd_name)).setText(nothing);
        ( (EditText)getActivity().findViewById(R.id.etaarrtz_name)).setText(nothing);
        ( (EditText)getActivity().findViewById(R.id.etaday_name)).setText(nothing);
        ( (EditText)getActivity().findViewById(R.id.etahour_name)).setText(nothing);
        ( (EditText)getActivity().findViewById(R.id.etadtg_name)).setText(nothing);
        ( (EditText)getActivity().findViewById(R.id.etadtg_name)).setText(nothing);
        ( (EditText)getActivity().findViewById(R.id.eta_arrday_name)).setText(nothing);
        ( (EditText)getActivity().findViewById(R.id.eta_arrhour_name)).setText(nothing);
        ( (EditText)getActivity().findViewById(R.id.etadeptz_name)).setText(nothing);
        resultList.setVisibility(View.GONE);
    }
    /**
     * Dispatches on the spinner position. Position 0 runs the speed table on an AsyncTask; any
     * other position runs the required-speed calculation on the calling thread.
     */
    final void runCalculation(){
        int mode = calcTypeSpinner.getSelectedItemPosition();
        if (mode == 0){
            resultList.setVisibility(View.VISIBLE);
            (new EtaFragment.TableTask()).execute(new Double[0]);
        }else {
            computeSteamingTime();
        }
    }
    /**
     * Builds the form and wires its listeners. It prefills both date fields with today's date, the
     * departure zone with the device offset and the speed with the preference.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle save) {

        View rootView = inflater.inflate(R.layout.neweta, group, false);
        context = this.getActivity().getApplicationContext();
        // Keeps this fragment instance across configuration changes, so its fields survive while
        // the view is rebuilt.
        this.setRetainInstance(true);
        this.setHasOptionsMenu(true);
        calcTypeSpinner = (Spinner) rootView.findViewById(R.id.eta_spinner_id);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.context,
                R.array.eta_cal_type, R.layout.spinnerlayout);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        calcTypeSpinner.setAdapter(adapter);
        calcTypeSpinner.setOnItemSelectedListener(new EtaSpinnerListener(this, rootView));


        resultList = (ListView) rootView.findViewById(R.id.etalist);
        rows = new ArrayList<>();

        FloatingActionMenu fabMenu = (FloatingActionMenu) rootView.findViewById(R.id.fab_menu);
        fabMenu.setOnClickListener(new FabCloseListener(this, fabMenu));
        rootView.findViewById(R.id.export).setVisibility(View.GONE);
        rootView.findViewById(R.id.calculate).setOnClickListener(new FabSaveListener(this, fabMenu));
        rootView.findViewById(R.id.reset).setOnClickListener(new FabResetListener(this, fabMenu));

        tzOffset = TimeZone.getDefault().getRawOffset();
        timeButton = (Button) rootView.findViewById(R.id.etatimepicker);
        rootView.findViewById(R.id.etatimepicker1).setOnClickListener(new ArrivalDateTimeDialogOpener(this, rootView));
        timeButton.setOnClickListener(new EtaDateTimeDialogOpener(this, rootView));
        // Read once when the view is built, so readDateTime's fallback date is this moment, not
        // the time of the calculation.
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        day = dayOfMonth;
        monthValue = month + 1;
        yearValue = year;
        hourValue = hour;
        minuteValue = minute;


        distanceEdit = (EditText)rootView.findViewById(R.id.etadtg_name);
        depTzEdit = (EditText)rootView.findViewById(R.id.etadeptz_name);
        // Shows the offset as unsigned hours, so −18000000 ms becomes "5.0" with the label Behind.
        // The sign lives only in the button text, which the calculations read back.
        depTzEdit.setText(""+ Math.abs(tzOffset/3600000 ));
        if (tzOffset<0) ((Button) rootView.findViewById(R.id.deptz_button)).setText("Behind");
        else ((Button) rootView.findViewById(R.id.deptz_button)).setText("Ahead");
        arrTzEdit = (EditText)rootView.findViewById(R.id.etaarrtz_name);
        depDayEdit = (EditText)rootView.findViewById(R.id.etaday_name);
        arrDayEdit = (EditText)rootView.findViewById(R.id.eta_arrday_name);
        arrDayEdit.addTextChangedListener(new DateInputWatcher(arrDayEdit));
        int monthNumber = month + 1;
        // This local day string shadows the day field for the rest of the method.
        String day = ((dayOfMonth<10)?"0"+ dayOfMonth:""+ dayOfMonth);
        String monthText = ((monthNumber<10)?"0"+monthNumber:"" + monthNumber);
        depDayEdit.setText(day + "/" + monthText + "/"+ year);
        arrDayEdit.setText(day + "/" + monthText + "/"+ year);
        depDayEdit.addTextChangedListener(new DateInputWatcher(depDayEdit));
        depHourEdit = (EditText)rootView.findViewById(R.id.etahour_name);
        depHourEdit.addTextChangedListener(new TimeTextWatcher(depHourEdit,4));
        arrHourEdit = (EditText)rootView.findViewById(R.id.eta_arrhour_name);
        arrHourEdit.addTextChangedListener(new TimeTextWatcher(arrHourEdit,4));
        speedEdit = (EditText)rootView.findViewById(R.id.etaspd_name);
        // The preference is stored as a string, and "12" is used when it is absent.
        defaultSpeed = AngleFormat.toDouble(PreferenceManager.getDefaultSharedPreferences(rootView.getContext()).getString("defaultSpeed","12"));
        if (defaultSpeed==0||Double.isNaN(defaultSpeed))
        {Toast.makeText(context, "Error Setting Default Speed, Calculating on 12 Knots, Check settings", Toast.LENGTH_LONG).show();
            defaultSpeed=12;}
        speedEdit.setText(defaultSpeed +"");
        rootView.findViewById(R.id.arrtz_button).setOnClickListener(this);
        rootView.findViewById(R.id.deptz_button).setOnClickListener(this);
        return  rootView;
    }
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.eta_settings_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Opens MyPreferenceActivity and returns true to mark the item handled; other items go to
        // the superclass.
        if (item.getItemId() == R.id.eta_settings) {
            startActivity(new Intent(this.getActivity(),
                    MyPreferenceActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Finds the speed needed to cover the distance between the departure and arrival fields. It
     * writes that speed into the speed field and shows it as a single result row.
     */
    public void computeSteamingTime(){
        resultList.setVisibility(View.VISIBLE);
        String arrTzText = ((EditText)getActivity().findViewById(R.id.etaarrtz_name)).getText().toString();
        String depTzText = ((EditText)getActivity().findViewById(R.id.etadeptz_name)).getText().toString();
        double  arrTzOffset = AngleFormat.toDouble(arrTzText);
        double  depTzOffset = AngleFormat.toDouble(depTzText);
        String checkBehind = ((Button) getActivity().findViewById(R.id.deptz_button)).getText().toString();
        // Only the label "Ahead", in any case, keeps the typed hours positive; any other text,
        // including "Behind", makes them negative.
        if (checkBehind.equalsIgnoreCase("Ahead"))  depTzOffset = depTzOffset * 1.0;
        else  depTzOffset = -1 * depTzOffset;
        checkBehind = ((Button) getActivity().findViewById(R.id.arrtz_button)).getText().toString();
        if (checkBehind.equalsIgnoreCase("Ahead")) arrTzOffset = arrTzOffset * 1.0;
        else  arrTzOffset = -1 * arrTzOffset;

        // The departure values must be used before the next readDateTime call overwrites the
        // shared fields.
        readDateTime(depDayEdit, depHourEdit);
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        // Calendar months are zero-based
        startCal.set(yearValue,
                monthValue - 1,
                day);
        // Time of day in ms. Its maximum, 23 h 59 min, is about 86.3 million, inside int range.
        int timeMS = hourValue * 60 * 60 * 1000 + minuteValue * 60 * 1000;

        readDateTime(arrDayEdit, arrHourEdit);
        endCal.set(yearValue,
                monthValue - 1,
                day);
        int timeME = hourValue * 60 * 60 * 1000 + minuteValue * 60 * 1000;
        // Calendar.set with three arguments changes only the date fields, so the typed times
        // travel separately in timeMS and timeME.
        double dateDiff = endCal.getTimeInMillis() - startCal.getTimeInMillis();
        // Elapsed ms corrected for the zone change. Example: depart 08:00 in zone +0 and arrive
        // 10:00 next day in zone +2, giving 86400000 + 7200000 − 7200000 ms = 24 h.
        double result= dateDiff + (timeME - timeMS) -((arrTzOffset*3600*1000) - (depTzOffset*3600*1000));
        EditText distanceView = (EditText)getActivity().findViewById(R.id.etadtg_name);
        // Distance divided by elapsed hours, so 240 nm over 24 h gives 10 kn. Equal departure and
        // arrival make the divisor zero, and double division then yields a non-finite speed.
        double speed = AngleFormat.toDouble(distanceView.getText().toString())/result*(60*60*1000);
        // The rounded speed is written back into the speed field, so a later table run starts from
        // it.
        String strReal = "" + AngleFormat.round(speed,2);
        ((EditText)getActivity().findViewById(R.id.etaspd_name)).setText(strReal);
        // Reuses the list and shows one row: steaming hours to four places, plus the speed.
        rows.clear();
        AlmanacRow title = new AlmanacRow("Steaming Time", AngleFormat.round(result/(60*60*1000),4)+"  Hours", "Reqd Speed ", strReal+" Knots", "");
        rows.add(title);
        FiveColumnAdapter rowsAdapter = new FiveColumnAdapter(this.context, this.rows, 4);
        resultList.setAdapter(rowsAdapter);
    }
    @Override
    public void onClick(final View v) {
        int id = v.getId();
        int id2 = R.id.arrtz_button;
        String clicked;
        // Each zone button toggles its own label, and other views return unchanged. That label is
        // the only record of the zone's sign.
        switch (id) {
            case R.id.arrtz_button:
                clicked = ((Button) getActivity().findViewById(R.id.arrtz_button)).getText().toString();
                // Any text other than exactly "Ahead" flips to "Ahead".
                if (clicked.equals("Ahead"))
                    clicked = "Behind";
                else
                    clicked = "Ahead";
                break;
            case R.id.deptz_button:
                clicked = ((Button) getActivity().findViewById(R.id.deptz_button)).getText().toString();
                id2 = R.id.deptz_button;
                if (clicked.equals("Ahead"))
                    clicked = "Behind";
                else
                    clicked = "Ahead";
                break;
            default:
                return;
        }
        ((Button) getActivity().findViewById(id2)).setText(clicked);


    }

    /**
     * The rows list is shared with the fragment: onPreExecute starts a new one (the shown adapter
     * keeps the old), populateTable fills it, and onPostExecute shows it. The task's return value
     * is always null.
     */
    public class TableTask extends AsyncTask<Double, Void, ArrayList<String>> {
        /**
         * Set on the main thread in onPreExecute and read on the background thread in
         * populateTable; the signed zone offsets are in hours.
         */
        double speed;
        double distance;
        double depTzOffset;
        double arrTzOffset;

        @Override
        protected ArrayList<String> doInBackground(final Double... params) {
            int mode = calcTypeSpinner.getSelectedItemPosition();

            // The spinner is checked again. Any other mode leaves the rows empty, so onPostExecute
            // shows an empty list.
            if (mode == 0) {
                populateTable();
            }
            return null;
        }

        /**
         * Adds a header row, then one row per speed from the speed field upward. Each row runs the
         * same departure through adjustedJulianDay at that speed to give arrival date and time,
         * passage length and weekday.
         */
        void populateTable() {
            AlmanacRow title = new AlmanacRow("Speed", "Arrival Date /Time " ,"Steaming " ,"\t\t  On" , "");
            rows.add(title);
            //Get Date/Time
            readDateTime(((EditText)getActivity().findViewById(R.id.etaday_name)), ((EditText) getActivity().findViewById(R.id.etahour_name)));
            //Get starting speed
            double  startSpeed = AngleFormat.toDouble(((EditText)getActivity().findViewById(R.id.etaspd_name)).getText().toString());


            double endSpeed = startSpeed + speedSteps * interval;
            for (double currentSpeed = startSpeed; currentSpeed <= endSpeed; currentSpeed += interval) {
                String week =  weekdayName(day, monthValue, yearValue, hourValue, minuteValue, depTzOffset, arrTzOffset, distance, currentSpeed);
                String duration = "" + formatDuration(distance, currentSpeed);
                String arrival = formatDate(day, monthValue, yearValue, hourValue, minuteValue, depTzOffset, arrTzOffset, distance, currentSpeed);
                // Rounding to two places is for display only; currentSpeed keeps stepping by the
                // interval.
                AlmanacRow tableRow = new AlmanacRow(AngleFormat.round(currentSpeed,2) + " Kn" , ""+ arrival , "" + duration, "\t \t"+week , "");
                rows.add(tableRow);
            }
        }

        /**
         * Whole days, hours and minutes of distance/speed. Minutes are truncated, so 250 nm at 12
         * kn gives 0 days 20 hrs 50 mins; they are counted whole, so no rounding error drops one.
         */
        String formatDuration(final double distance, final double speed)
        {
            int min = (int) (distance * 60 / speed);
            // Split into whole days, hours and minutes
            int wholeDays = min / 1440;
            // Example: 3000 min splits into 2 days, 50 % 24 = 2 hours and 0 minutes.
            int wholeHours = min / 60 % 24;
            return (wholeDays + "\t days\t" + wholeHours + " hrs\t" + min % 60 + " mins");
        }

        /**
         * Runs on the main thread after the work and binds a new adapter to the rows filled in the
         * background.
         */
        @Override
        protected void onPostExecute(final ArrayList<String> result) {
            super.onPostExecute(result);
            FiveColumnAdapter arr = new FiveColumnAdapter(context, rows,4);
            resultList.setAdapter(arr);
        }

        /**
         * Runs on the main thread before the background work. It starts new rows, hides the arrival
         * inputs and reads the zone offsets, signed by the buttons, plus the distance.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            rows = new ArrayList<>();
            getActivity().findViewById(R.id.table_eta_hide).setVisibility(View.GONE);


            String arrTzText = ((EditText)getActivity().findViewById(R.id.etaarrtz_name)).getText().toString();
            String depTzText = ((EditText)getActivity().findViewById(R.id.etadeptz_name)).getText().toString();
            arrTzOffset = AngleFormat.toDouble(arrTzText);
            depTzOffset = AngleFormat.toDouble(depTzText);
            String checkBehind = ((Button) getActivity().findViewById(R.id.deptz_button)).getText().toString();
            // Same sign rule as computeSteamingTime: only an "Ahead" label keeps the hours
            // positive.
            if (checkBehind.equalsIgnoreCase("Ahead")) depTzOffset = depTzOffset * 1.0;
            else  depTzOffset = -1 * depTzOffset;
            checkBehind = ((Button) getActivity().findViewById(R.id.arrtz_button)).getText().toString();
            if (checkBehind.equalsIgnoreCase("Ahead")) arrTzOffset = arrTzOffset * 1.0;
            else  arrTzOffset = -1 * arrTzOffset;
            // Distance in the miles that match the speed's knots, so distance/speed gives hours.
            distance = AngleFormat.toDouble(((EditText)getActivity().findViewById(R.id.etadtg_name)).getText().toString());
            speed = AngleFormat.toDouble(((EditText)getActivity().findViewById(R.id.etaspd_name)).getText().toString());
        }
    }

}
