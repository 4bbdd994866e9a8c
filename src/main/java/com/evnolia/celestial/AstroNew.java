/*
 * Reduces a celestial sight entered on a form. From the UTC date and time, the dead-reckoning
 * position, the sextant altitude and the chosen body, it gets SHA, GHA, LHA, declination, the
 * observed and computed altitudes and the true azimuth. It then gives the intercept, a longitude
 * by chronometer or a latitude by meridian altitude, and also the gyro and compass errors.
 * onCreateView wires the listeners and pre-fills the date and time from the device clock shifted
 * to UTC. startcalculation stores its results in static strings that saveExcelFile later writes
 * out, so an export shows the most recent calculation.
 */
package com.evnolia.celestial;

import android.app.DatePickerDialog;
import android.content.Context;
import android.hardware.GeomagneticField;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.clans.fab.FloatingActionMenu;
import com.evnolia.DateInputWatcher;
import com.evnolia.LatitudeTextWatcher;
import com.evnolia.LongitudeTextWatcher;
import com.evnolia.R;
import com.evnolia.TimeConverter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.TimeZone;

import math.utils.MathUtils;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class AstroNew extends Fragment implements CompoundButton.OnCheckedChangeListener {
    protected static double kappa = 20.49552;
    /**
     * Degrees-to-radians factor, used by cosd, sin and LongByChron; rtd is the inverse, 360 / 2π.
     */
    protected static double rads = Math.PI / 180;
    protected static double tpi = 2 * Math.PI;
    protected static double rtd = 360 / tpi;
    /**
     * Static, so every instance shares them; onCreateView assigns several of them from the layout
     * it inflates, replacing any earlier views.
     */
    protected static EditText obsZn;
    protected static EditText longdegName;
    protected static EditText latdegName;
    protected static EditText variation;
    protected static Button utc;
    protected static Spinner starname;
    protected static Spinner methodname;
    protected static EditText Hour;
    protected static EditText Minutes;
    protected static EditText Seconds;
    protected static TextView data;
    protected static Button variationbutton;
    protected static EditText ed;
    protected static TextView hcName, truealtName;
    /**
     * Temperature, pressure and height-of-eye values read by getTimeandDate and passed on to
     * TrueAlt.TrueAltitude; a blank field gives 0.
     */
    protected static double mtemp, mpress, mdip;
    protected static EditText dsexalt;
    protected static boolean chk;
    /**
     * Azimuth text for the observed-longitude method, set in case 2 of startcalculation.
     */
    private static String lon_az = "0";
    public static final String ARG_SECTION_NUMBER = "section_number";
    Context context;
    /**
     * UTC date and time parsed from the form by getTimeandDate; startcalculation and
     * onCheckedChanged read them right after that call.
     */
    static int dd, mm, yy, seconds, hours, minutes;
    static EditText astrodate;
    static EditText astrotime;
    static TextView results;
    static double eqn;
    /**
     * LHA stored by LongByChron; case 2 of startcalculation reads it, so LongByChron must run
     * first.
     */
    static double CalcLHA;
    TimeZone tz;
    static int check;
    /**
     * Text of the last calculation, read by saveExcelFile; null until startcalculation runs, and
     * res_str and meth_str change only when method 1, 2 or 3 is selected.
     */
    private static String res_str, gha_str, meth_str, time_str, date_str,
            ho_str, hc_str, hs_str, dr_lat, dr_lon, zn_str, sha_str, dec_str, lha_str;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add items to the activity's options menu.
        setHasOptionsMenu(true);

    }

    /**
     * Built when the field is initialised, before onCreateView runs, and given a reference to this
     * fragment.
     */
    DatePickerDialog.OnDateSetListener mDateSetListener = new StarDateSetListener(this);
    /**
     * The date last set in the picker, month one-based, as updateDisplay prints it. mYear, mMonth
     * and mDay hold the picker's start values, month zero-based.
     */
    int year, month, day;
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Checkbox for automatic variation; each change of its state runs onCheckedChanged.
     */
    protected CheckBox auto;


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        final View rootView = inflater.inflate(R.layout.newastro, container, false);
        // The application context is used below to build the spinner adapters.
        context = getActivity().getApplicationContext();
        astrodate = (EditText) rootView.findViewById(R.id.astrodate);
        // Watchers on the date and time fields keep their typed text formatted.
        TextWatcher tw = new DateInputWatcher(astrodate);
        astrodate.addTextChangedListener(tw);
        astrotime = (EditText) rootView.findViewById(R.id.astrotime);
        astrotime.addTextChangedListener(new TimeConverter(astrotime, 6));
        variationbutton = (Button) rootView.findViewById(R.id.variationbutton);
        auto = (CheckBox) rootView.findViewById(R.id.autovar);
        auto.setOnCheckedChangeListener(this);
        // The calculate, reset and export buttons each receive the floating menu along with this
        // fragment.
        final FloatingActionMenu fam = (FloatingActionMenu) rootView.findViewById(R.id.fab_menu);
        fam.setOnClickListener(new FabToggleListener(this, fam));
        rootView.findViewById(R.id.calculate).setOnClickListener(new FabCalcListener(this, fam));
        rootView.findViewById(R.id.reset).setOnClickListener(new FabResetListener(this, fam));
        rootView.findViewById(R.id.export).setOnClickListener(new FabExportListener(this, fam));
        rootView.findViewById(R.id.latsign_name).setOnClickListener(new LatSignToggleListener(this, rootView));
        rootView.findViewById(R.id.variationbutton).setOnClickListener(new VariationToggleListener(this, rootView));
        rootView.findViewById(R.id.longsign_name).setOnClickListener(new SignToggleListener(this, rootView));
        ((Button) rootView.findViewById(R.id.button1)).setOnClickListener(new DatePickerOpener(this));

        // Calendar.MONTH is zero-based, so the displayed month is mMonth + 1.
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DATE);
        int month = mMonth + 1;
        int localHours = c.get(Calendar.HOUR_OF_DAY);
        int localMinutes = c.get(Calendar.MINUTE);
        // Seconds are copied unchanged; only hours and minutes are shifted by the zone offset.
        int localSeconds = c.get(Calendar.SECOND);

        // convert local time to UTC
        tz = TimeZone.getDefault();
        // The zone offset in hours is split into whole hours and leftover minutes. An offset of
        // +5.5 h gives offset 5 and minutes_dst 30, -3.5 h gives -3 and -30. The offset on the
        // current date includes DST savings only while daylight time is in effect.
        int offset = (int) (tz.getOffset(c.getTimeInMillis()) / (3600 * 1000.00));
        double fraction_time = (tz.getOffset(c.getTimeInMillis()) / (3600 * 1000.00)) - offset;
        int minutes_dst = (int) (fraction_time * 60);
        // Local time minus the offset gives UTC; for example 03:10 at +5.5 h gives hours -2 and
        // minutes -20, so minutes become 40, hours -3 and then 21, and the day goes back by one.
        int utcHours = localHours - offset;
        int utcMinutes = localMinutes - minutes_dst;
        if (utcMinutes < 0) {
            utcMinutes += 60;
            utcHours--;
        }
        if (utcMinutes > 59) {
            utcMinutes -= 60;
            utcHours++;
        }
        // East of Greenwich the hours can fall below zero, giving the day before; west of it they
        // can reach 24, giving the day after.
        if (utcHours < 0) {
            utcHours += 24;
            mDay = mDay - 1;
        }
        if (utcHours > 23) {
            utcHours -= 24;
            mDay = mDay + 1;
        }
        // A day past the month's last day is the 1st of the next month, and December wraps to
        // January of the next year.
        if (mDay > c.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            mDay = 1;
            // Month 12 becomes 1 here, and the next line then raises the year.
            month = month % 12 + 1;
            mYear = (month == 1) ? mYear + 1 : mYear;
        }
        // Day 0 means the date crossed into the previous month. It is set to that month's last
        // day, and month 1 wraps to 12 of the year before.
        if (mDay == 0) {
            switch (month) {
                case 1: {
                    mDay = 31;
                    month = 12;
                    mYear--;
                    break;
                }
                case 2: {
                    mDay = 31;
                    month = 1;
                    break;
                }
                case 3: {
                    // March's previous month is February, so its length comes from leap.
                    if (leap(mYear))
                        mDay = 29;
                    else
                        mDay = 28;
                    month = 2;
                    break;
                }
                case 4: {
                    mDay = 31;
                    month = 3;
                    break;
                }
                case 5: {
                    mDay = 30;
                    month = 4;
                    break;
                }
                case 6: {
                    mDay = 31;
                    month = 5;
                    break;
                }
                case 7: {
                    mDay = 30;
                    month = 6;
                    break;
                }
                case 8: {
                    mDay = 31;
                    month = 7;
                    break;
                }
                case 9: {
                    mDay = 31;
                    month = 8;
                    break;
                }
                case 10: {
                    mDay = 30;
                    month = 9;
                    break;
                }
                case 11: {
                    mDay = 31;
                    month = 10;
                    break;
                }
                case 12: {
                    mDay = 30;
                    month = 11;
                    break;
                }
            }
        }
        String curr_hour, curr_minutes, curr_seconds, curr_dd, curr_mm;
        // Each field is zero-padded to two digits, so getTimeandDate can read the digits back by
        // position.
        curr_hour = (utcHours < 10) ? "0" + utcHours : "" + utcHours;
        curr_minutes = (utcMinutes < 10) ? "0" + utcMinutes : "" + utcMinutes;
        curr_seconds = (localSeconds < 10) ? "0" + localSeconds : "" + localSeconds;
        curr_dd = (mDay < 10) ? "0" + mDay : "" + mDay;
        curr_mm = (month < 10) ? "0" + month : "" + month;

        // Both fields hold UTC values, written as dd/mm/yyyy and hh:mm:ss.
        astrodate.setText(curr_dd + "/" + curr_mm + "/" + mYear);
        astrotime.setText(curr_hour + ":" + curr_minutes + ":" + curr_seconds);

        utc = (Button) rootView.findViewById(R.id.utc);
        utc.setOnClickListener(new SetUtcClickListener(this));

        starname = (Spinner) rootView.findViewById(R.id.spinner2);
        // The text of the selected item picks the body in stars_sha, stars_dec and
        // TrueAlt.TrueAltitude.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.stars_array, R.layout.spinnerlayout);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        starname.setAdapter(adapter);

        methodname = (Spinner) rootView.findViewById(R.id.method_spinner);
        // Positions 1, 2 and 3 of this spinner choose the method in startcalculation.
        ArrayAdapter<CharSequence> adapt = ArrayAdapter.createFromResource(context, R.array.method_calc, R.layout.spinnerlayout);
        adapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        methodname.setAdapter(adapt);

        data = (TextView) rootView.findViewById(R.id.data_name);
        latdegName = (EditText) rootView.findViewById(R.id.latdeg_name);
        latdegName.addTextChangedListener(new LatitudeTextWatcher(latdegName));
        longdegName = (EditText) rootView.findViewById(R.id.longdeg_name);
        longdegName.addTextChangedListener(new LongitudeTextWatcher(longdegName));

        dsexalt = (EditText) rootView.findViewById(R.id.dsex_alt);

        results = (TextView) rootView.findViewById(R.id.astroresults);
        variation = (EditText) rootView.findViewById(R.id.variation);
        // The sextant altitude field reuses the longitude watcher; sexaltconvert reads degrees
        // from its first three characters and minutes from the fifth onward.
        dsexalt.addTextChangedListener(new LongitudeTextWatcher(dsexalt));


        return rootView;
    }

    private boolean leap(int y) {
        // The int division y / 100 runs before the widening, so value holds the century number.
        double value = y / 100;
        int val = (int) value;
        // Returns true only when the century number and the last two digits are both multiples of
        // 4; 2024 gives 20 and 24, so true, and 2023 gives false.
        if (val % 4 == 0) {
            value = y % 100;
            if (((int) value) % 4 == 0)
                return true;
        }
        return false;
    }

    private void getTimeandDate() {
        String string = astrodate.getText().toString();
        // Non-digits are removed, so "05/03/2024" becomes 5032024.
        final String raw_string = string.replaceAll("\\D", "");
        EditText astrotemp = (EditText) getActivity().findViewById(R.id.temperature);
        EditText astropress = (EditText) getActivity().findViewById(R.id.pressure);
        EditText astrodip = (EditText) getActivity().findViewById(R.id.height_eye);
        mtemp = ToDouble(astrotemp.getText().toString());
        mpress = ToDouble(astropress.getText().toString());
        mdip = ToDouble(astrodip.getText().toString());
        double num;
        num = raw_string.equals("") ? 0 : Double.valueOf(raw_string.trim());
        // 5032024 / 1e6 = 5.032024 gives dd 5, then 0.032024 × 100 gives mm 3, then 0.2024 × 10000
        // rounds to yy 2024; the date must therefore be eight digits in ddmmyyyy order.
        num = num / 1000000;
        dd = (int) num;
        num = (num - dd) * 100;
        mm = (int) num;
        num = (num - mm) * 10000;
        yy = (int) Math.round(num);
        num = 0.0;
        string = astrotime.getText().toString();
        final String raw_time = string.replaceAll("\\D", "");
        if (!astrotime.getText().toString().equals("")) {
            // The time digits are read as hhmmss: the first two are hours, the next two minutes
            // and the rest seconds.
            hours = (int) (ToDouble(raw_time.substring(0, 2)));
            minutes = (int) ToDouble(raw_time.substring(2, 4));
            seconds = (int) ToDouble(raw_time.substring(4));
            // A zero date part is replaced by mDay, mMonth + 1 or mYear, but only when the time
            // field is not empty.
            dd = (dd == 0) ? mDay : dd;
            mm = (mm == 0) ? mMonth + 1 : mm;
            yy = (yy == 0) ? mYear : yy;
        } else {
            // An empty time gives midnight and leaves any zero date parts as they are.
            hours = 0;
            minutes = 0;
            seconds = 0;
        }
    }

    /**
     * Expects month already one-based, as the date listener leaves it.
     */
    void updateDisplay() {
        String curDay = (day < 10) ? "0" + day : "" + day;
        String curMonth = (month < 10) ? "0" + month : "" + month;
        astrodate.setText(curDay + "/" + curMonth + "/" + year);
    }

    public void startcalculation() throws Exception {
        // Runs first because every ephemeris call below reads the static date and time it fills.
        getTimeandDate();
        double dec = stars_dec(dd, mm, yy, hours, minutes, seconds, starname);
        double add;
        double longitude = MathUtils.longconvert(longdegName, ((Button) getActivity().findViewById(R.id.longsign_name)));
        double latitude = MathUtils.latconvert(latdegName, ((Button) getActivity().findViewById(R.id.latsign_name)));
        double valt;
        valt = sexaltconvert(dsexalt);
        double sha = stars_sha(dd, mm, yy, hours, minutes, seconds, starname);
        double gha_aries = GhaAries.GHAY(dd, mm, yy, hours, minutes, seconds);
        // GHA of the body is GHA Aries plus SHA, modulo 360.
        double gha_star = stars_gha(gha_aries, sha);
        // LHA = SHA + longitude + GHA Aries, wrapped into 0..360. For example 300 + 50 + 100
        // = 450 becomes 90, and 350 + 170 + 300 = 820 becomes 100.
        double lha = sha + longitude + gha_aries;
        // Only one 360 is added to a negative value; for example 10 + (-120) + 50 = -60 becomes
        // 300.
        if (lha < 0)
            lha += 360;
        while (lha > 360)
            lha -= 360;
        // add is always 0 when it reaches TrueAltitude.
        add = 0;

        double alt = TrueAlt.TrueAltitude(dd, mm, yy, hours, minutes, seconds, valt, add, mdip, starname, mtemp, mpress);
        double zn = Azimuth.azimuth(latitude, longitude, lha, dec);
        double hc = CalcAlt.calcalt(latitude, longitude, lha, dec);
        // Ho, Hc, the intercept, the longitude and the latitude are all computed, whichever method
        // is selected.
        String intercept = intercept(alt, hc);
        // Also sets CalcLHA, which case 2 reads below.
        double longAssumed = LongByChron(latitude, gha_star, dec, alt, zn);
        String alternate_lat = LatByMerAlt(alt, dec);
        int index = methodname.getSelectedItemPosition();
        // Position 0 matches no case, so data, res_str and meth_str keep their earlier values.
        switch (index) {
            case 1:
                data.setText("Intercept: " + intercept);
                res_str = intercept;
                meth_str = "Intercept";
                ((TextView) getActivity().findViewById(R.id.others)).setText("");
                break;
            case 2:
                res_str = LongDMS(longAssumed);
                data.setText("Obs.Long: " + res_str + "\n");
                meth_str = "ObsLn";
                // Azimuth is worked again at the observed longitude, using the LHA that
                // LongByChron stored.
                double lon_zn = Azimuth.azimuth(latitude, longAssumed, CalcLHA, dec);
                lon_az = (lon_zn) + "\u00B0";
                ((TextView) getActivity().findViewById(R.id.others)).setText("Zn(ObsLong): " + lon_az);
                // For export, res_str then holds two lines: the longitude and its azimuth.
                res_str +=  "\n" + padRight("Zn(ObsLong): ",20) + lon_az;
                break;
            case 3:
                data.setText("FixLat: " + alternate_lat);
                meth_str = "FixLat";
                ((TextView) getActivity().findViewById(R.id.others)).setText("");
                res_str = "" + alternate_lat;
                break;

        }
        EditText obs_az = (EditText) getActivity().findViewById(R.id.obs_azimuth_gyro);
        double obs_zn = ToDouble(obs_az.getText().toString().trim());
        EditText obs_az2 = (EditText) getActivity().findViewById(R.id.obs_azimuth_compass);
        double obs_zn_compass = ToDouble(obs_az2.getText().toString().trim());
        // Readings are reduced modulo 360; a negative reading stays negative.
        obs_zn = obs_zn % 360;
        obs_zn_compass = obs_zn_compass % 360;
        double gyrovalue, compassValue;
        double variationValue = ToDouble(variation.getText().toString().trim());
        boolean varbutton = variationbutton.getText().toString().equalsIgnoreCase("E");
        // Easterly variation counts as positive and westerly as negative.
        variationValue = (varbutton) ? variationValue : -variationValue;
        double obs_min = Math.abs(zn - obs_zn);
        double obs_diff = 360 - obs_min;
        // The gyro error is the shorter way round the circle, 0 to 180; true 10 and gyro 350 give
        // 340 and 20, so 20.
        gyrovalue = (obs_min < obs_diff) ? obs_min : obs_diff;
        // " L" when MathUtils.MOD of reading plus error gives zn (within rounding), otherwise " H".
        String gyrolr = (Math.abs(MathUtils.MOD(obs_zn + gyrovalue) - zn) < 1e-6) ? " L" : " H";
        // Java % keeps the sign of the dividend, so dev2 lies in -360..360; below -180 it is
        // brought up by 360, so true 2 and compass 358 give 4, not -356.
        double dev2 = (zn - obs_zn_compass) % 360;
        if (dev2 < -180)
            dev2 += 360;
        // After the wrap, values of 180 or more are measured the other way round the circle, and
        // compass_side names the direction of the error.
        compassValue = (dev2 < 180) ? dev2 : 360 - dev2;
        String compass_side = (dev2 < 180) ? ((dev2 < 0) ? "W" : "E") : (dev2 < 0) ? "E" : "W";
        int devsign = (compass_side.equalsIgnoreCase("E")) ? 1 : -1;
        compassValue = Math.abs(compassValue);
        // Deviation is the signed compass error minus the variation; true 100, compass 95 and
        // variation 3 W give 5 E, so 5 - (-3) = 8, which EW prints as 8 degrees E.
        double deviation = devsign * compassValue - variationValue;
        String curDay = (dd < 10) ? "0" + dd : "" + dd;
        String curMonth = (mm < 10) ? "0" + mm : "" + mm;
        String curHours = (hours < 10) ? "0" + hours : "" + hours;
        String curMinutes = (minutes < 10) ? "0" + minutes : "" + minutes;
        String curSeconds = (seconds < 10) ? "0" + seconds : "" + seconds;
        // DR position is shown as typed, followed by the text of its sign button.
        String DR_Lat = latdegName.getText().toString() + " " + (((Button) getActivity().findViewById(R.id.latsign_name)).getText().toString());
        String DR_Long = longdegName.getText().toString() + " " + (((Button) getActivity().findViewById(R.id.longsign_name)).getText().toString());
        results.setText("\nDate: "
                + curDay + "/" + curMonth + "/" + yy + "\n"
                + "Lat: " + DR_Lat + "\n" + "Long: " + DR_Long + "\n"
                + "UTC: " + curHours + ":" + curMinutes + ":" + curSeconds + "\n"
                + "SHA:  " + DMS(sha) + "\n"
                + "GHA:  " + DMS(gha_star) + "\n"
                + "LHA:  " + DMS(lha) + "\n"
                + "DEC:  " + LatDMS(dec) + "\n"
                + " Hc:  " + DMS(hc) + "\n" + " Ho:  " + DMS(alt) + "\n"
                + "\n" + "\n" + "True Zn:  " + MathUtils.Round(zn, 3) + "°" + " (T)" + "\n"
                + "GyroError: " + MathUtils.Round(gyrovalue, 1) + "°" + gyrolr + "\n"
                + "CompassError: "
                + MathUtils.Round(Math.abs(compassValue), 1) + "°"
                + compass_side + "\n"
                + "Deviation: " + EW(deviation)
        );
        // These strings hold the same values for saveExcelFile; dr_lat and dr_lon use the
        // MathUtils formatters, not the ones in this class.
        date_str = curDay + "/" + curMonth + "/" + yy;
        time_str = curHours + ":" + curMinutes + ":" + curSeconds;
        dr_lat = "" + MathUtils.LatDMS(latitude, 1);
        dr_lon = "" + MathUtils.LongDMS(longitude, 1);
        sha_str = "" + DMS(sha);
        gha_str = "" + DMS(gha_star);
        dec_str = "" + LatDMS(dec);
        hc_str = "" + DMS(hc);
        ho_str = "" + DMS(alt);
        zn_str = "" + MathUtils.Round(zn, 3);
        lha_str = MathUtils.LhaDMS(lha);
        // check is set once the export strings have been filled.
        check = 1;
        hs_str = MathUtils.LhaDMS(valt);
    }

    private double sexaltconvert(EditText dsexalt2) {
        String str = dsexalt2.getText().toString();
        if (str.length() > 0) {
            double hs;
            // "045°30.0'" gives 45 from the first three characters and "30.0" from the fifth
            // onward, so hs is 45.5; blank text gives 0.
            double value = ToDouble(str.substring(0, 3));
            double min = ToDouble(str.substring(4).replaceAll("'", ""));
            hs = (value + min / 60);
            hs = MathUtils.Round(hs, 6);
            return hs;
        } else
            return 0;
    }

    private String EW(double val) {
        // Positive values print as E; zero and negative values print as W.
        String dev = (val > 0) ? " E" : " W";
        dev = MathUtils.Round(Math.abs(val), 1) + "°" + dev;
        return dev;
    }

    /**
     * Clears the position, date, time and altitude fields and sets the signs back to N and E; the
     * variation, the method and the stored export strings stay as they are.
     */
    public void resetall() {
        Button lat = (Button) getActivity().findViewById(R.id.latsign_name);
        Button lon = (Button) getActivity().findViewById(R.id.longsign_name);
        results.setText("");
        data.setText("");
        latdegName.setText("");
        longdegName.setText("");
        lat.setText("N");
        lon.setText("E");
        astrodate.setText("");
        astrotime.setText("");
        dsexalt.setText("");
        ((TextView) getActivity().findViewById(R.id.others)).setText("");
    }

    static double changer(View v) {
        EditText temp = (EditText) v;
        double mtemp;
        if (temp.getText().toString().equals("")) {
            mtemp = 0;
            return mtemp;
        } else
            mtemp = Double.valueOf(temp.getText().toString().trim());
        return mtemp;

    }

    /**
     * Returns 1 for E or N in any case, and -1 for any other button text.
     */
    static int Num(Button dir) {
        if (dir.getText().toString().equalsIgnoreCase("E") || dir.getText().toString().equalsIgnoreCase("N")) {
            return 1;
        } else
            return -1;
    }

    /**
     * Degrees are truncated toward zero and minutes come from the fractional part; -12.5 gives a
     * newline and then 12°30.0 ' W, and 0 prints as W.
     */
    static String LongDMS(double longitude) {

        String DMS = "";
        int degrees = (int) longitude;
        degrees = Math.abs(degrees);
        double sign = Math.signum(longitude);
        double minutes = MathUtils.Round(
                (Math.abs(longitude) - degrees) * 60, 3);
        if (sign == 1) {
            DMS += "\n" + degrees + "\u00B0" + minutes + " '" + " E";
        } else {
            DMS += "\n" + degrees + "\u00B0" + minutes + " '" + " W";
        }
        return DMS;
    }

    /**
     * Same layout as LongDMS, with no leading newline, and with N for positive values and S for
     * zero and negative values.
     */
    static String LatDMS(double latitude) {
        String DMS = "";
        int degrees = (int) latitude;
        degrees = Math.abs(degrees);
        double sign = Math.signum(latitude);
        double minutes = MathUtils.Round(
                (Math.abs(latitude) - degrees) * 60, 3);
        if (sign == 1) {
            DMS += degrees + "\u00B0" + minutes + " '" + " N";
        } else {
            DMS += degrees + "\u00B0" + minutes + " '" + " S";
        }
        return DMS;
    }

    static double stars_sha(int dd, int mm, int yy, int hours, int minutes, int seconds, Spinner name) {
        String star_name = name.getSelectedItem().toString();
        // All candidate values are computed on every call, then one is picked by the selected
        // name; the lower and upper limbs share the same SHA.
        double d = dd, m = mm, y = yy, h = hours, min = minutes, sec = seconds;
        // temp feeds the sun, planet and star routines; their selector argument is 1 here, while
        // stars_dec passes 2.
        double temp = Lunar.T(d, m, y, h, min, sec);
        double sha = SunAndPlanets.planets(temp, 1, name);
        double moon_sha = Lunar.lunarsha(d, m, y, h, min, sec);
        double sun_sha = SunAndPlanets.suncalc(temp, 1);
        double star_sha = Stars.StarsCalc(name, temp, 1);
        if (star_name.equalsIgnoreCase("sunLL"))
            return sun_sha;
        else if (star_name.equalsIgnoreCase("sunUL"))
            return sun_sha;
        else if (star_name.equalsIgnoreCase("venus"))
            return sha;
        else if (star_name.equalsIgnoreCase("mars"))
            return sha;
        else if (star_name.equalsIgnoreCase("jupiter"))
            return sha;
        else if (star_name.equalsIgnoreCase("saturn"))
            return sha;
        else if (star_name.equalsIgnoreCase("moonLL"))
            return moon_sha;
        else if (star_name.equalsIgnoreCase("moonUL"))
            return moon_sha;
        else
            return star_sha;
    }

    static double stars_gha(double gha_aries, double sha) {
        // Java % keeps the sign of the dividend, so non-negative inputs give 0 up to below 360;
        // 350 + 20 gives 10.
        return (gha_aries + sha) % 360;
    }

    /**
     * Follows the same selection as stars_sha, but uses each routine's declination output.
     */
    static double stars_dec(int dd, int mm, int yy, int hours, int minutes, int seconds, Spinner name) {
        String star_name = name.getSelectedItem().toString();
        double d = dd, m = mm, y = yy, h = hours, min = minutes, sec = seconds;
        double temp = Lunar.T(d, m, y, h, min, sec);
        double dec = SunAndPlanets.planets(temp, 2, name);
        double sun_dec = SunAndPlanets.suncalc(temp, 2);
        double moon_dec = Lunar.lunardec(d, m, y, h, min, sec);
        double star_dec = Stars.StarsCalc(name, temp, 2);
        if (star_name.equalsIgnoreCase("moonLL"))
            return moon_dec;
        else if (star_name.equalsIgnoreCase("moonUL"))
            return moon_dec;
        else if (star_name.equalsIgnoreCase("venus"))
            return dec;
        else if (star_name.equalsIgnoreCase("mars"))
            return dec;
        else if (star_name.equalsIgnoreCase("jupiter"))
            return dec;
        else if (star_name.equalsIgnoreCase("saturn"))
            return dec;
        else if (star_name.equalsIgnoreCase("sunLL"))
            return sun_dec;
        else if (star_name.equalsIgnoreCase("sunUL"))
            return sun_dec;
        else
            return star_dec;
    }

    static String intercept(double obs, double calc) {
        String string;
        // The altitude difference is turned into arc minutes; Ho 30.5 and Hc 30.2 give 18.0 tow,
        // and a zero difference gives away.
        double temp = (obs - calc) * 60;
        temp = MathUtils.RoundTo(temp, 1);
        if (temp > 0)
            string = Math.abs(temp) + " tow";
        else
            string = Math.abs(temp) + " away";
        return string;
    }

    /**
     * Degrees and minutes below 10 get a leading zero, and a negative value gets a leading minus.
     */
    String DMS(double value) {
        double res = Math.abs(value);
        String sign = (Math.signum(value) < 1) ? "-" : "";
        // 5.25 gives about "05°15.0'".
        int degrees = (int) res;
        String degreeText = ((degrees < 10) ? "0" : "") + degrees;
        double arcMinutes = (res - degrees);
        arcMinutes = MathUtils.RoundTo((arcMinutes * 60), 3);
        String string = ((arcMinutes < 10) ? "0" : "") + arcMinutes;
        string = sign + degreeText + "°" + string + "'";
        return string;
    }

    /**
     * Both helpers take their angle in degrees.
     */
    private static double cosd(double a) {
        return (Math.cos(rads * a));
    }

    static double sin(double a) {
        return (Math.sin(rads * a));
    }

    /**
     * Blank or unparseable text gives 0 rather than an exception.
     */
    static double ToDouble(String string) {
        double temp = 0;
        if (string.trim().equals("")) {
            return temp;
        }
        try {
            temp = Double.valueOf(string.trim());
        } catch (NumberFormatException e) {
            temp = 0;
        }
        return temp;
    }

    static double LongByChron(double latitude, double greenwich_ha, double dec, double alt, double zn) {
        // Solves cos LHA = (sin Ho − sin dec · sin lat) / (cos lat · cos dec); Math.acos returns
        // 0..180, or NaN when its argument lies outside -1..1.
        double lha = Math.acos((sin(alt) - sin(dec) * sin(latitude)) / (cosd(latitude) * cosd(dec))) / rads;
        // An azimuth of 0 to 180 puts the body east of the meridian, so the LHA becomes 360 minus
        // that value.
        if (zn <= 180.0) {
            lha = 360.0 - lha;
        }
        double longAssumed = lha - greenwich_ha;
        // bring the longitude into the range -180..180
        if (Math.abs(longAssumed) > 180) {
            // 330 gives -(360 - 330) = -30, and -200 gives -(160) × -1 = 160.
            double wrapped = (360 - Math.abs(longAssumed)) * (-1);
            longAssumed = Math.signum(longAssumed) * wrapped;
        }
        CalcLHA = lha;
        return longAssumed; // Assumed longitude

    }

    static String LatByMerAlt(double alt, double dec) {
        double assumed_lat = 90 - alt + dec;
        if (Math.abs(assumed_lat) > 90)
            return "Error";
        else
            return LatDMS(assumed_lat);
    }

    @Override
    public void onCheckedChanged(CompoundButton chk, boolean isChecked) {
        // Reads the current date, time and position, so the variation follows the values on the
        // form.
        getTimeandDate();
        float latitude = (float) MathUtils.latconvert(latdegName,
                (Button) getActivity().findViewById(R.id.latsign_name));
        float longitude = (float) MathUtils.longconvert(longdegName,
                (Button) getActivity().findViewById(R.id.longsign_name));
        // milliseconds since 1970-01-01, counted in whole days
        long timestamp = (long) (GhaAries.JDEWDT(dd, mm, yy, hours, minutes, seconds)
                - GhaAries.JDEWDT(1.0, 1.0, 1970.0, 0.0, 0.0, 0.0)) * 24L * 3600000L;
        // Sea-level field at the DR position; getDeclination gives degrees, positive when magnetic
        // north lies east of true north.
        GeomagneticField geomagneticField = new GeomagneticField(latitude, longitude, 0,
                timestamp);
        float declination = geomagneticField.getDeclination();
        double sign = Math.signum(declination);
        declination = Math.abs(declination);
        String text = declination + "";
        // The text is cut to two decimals, for example 3.1234 becomes 3.12 and 12.345 becomes
        // 12.34.
        if (declination < 10)
            text = text.substring(0, 4);
        else
            text = text.substring(0, 5);

        // When checked, the computed value and its E/W side are filled in and locked; when
        // unchecked, both controls are unlocked again and the typed value is used.
        if (auto.isChecked()) {
            variation.setText(text + "");
            variation.setEnabled(false);
            if (sign < 0)
                variationbutton.setText("W");
            else
                variationbutton.setText("E");
            getActivity().findViewById(R.id.variationbutton).setEnabled(false);
        }
        if (!auto.isChecked()) {
            variation.setEnabled(true);
            variationbutton.setEnabled(true);
        }

    }

    /**
     * Writes the text as a .txt file under the external storage folder used for sights, replacing
     * any earlier contents; an IOException is printed, not thrown.
     */
    public void writeToFile(String fileName, String data) {
        try {
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Celestial Navigator/Sights/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder, fileName + ".txt");
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // getBytes uses the platform's default charset.
            fileOutputStream.write(data.getBytes());
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The format width is a minimum, so padRight("ab", 5) gives "ab   " and longer strings are not
     * cut.
     */
    public static String padRight(String s, int n) {
        return String.format("%1$-" + n + "s", s);
    }

    public static String padLeft(String s, int n) {
        return String.format("%1$" + n + "s", s);
    }

    /**
     * Writes the last computed sight as 13 label/value rows to sheet "sight". The file name is
     * used as given, with no extension added. A failed write throws, and only a finished one is
     * reported as exported.
     */
    static boolean saveExcelFile(Context context, String fileName) throws IOException {

        boolean success = false;

        //New Workbook
        Workbook wb = new HSSFWorkbook();

        Cell cell = null;

        //New Sheet
        Sheet sheet1 = null;
        // Writes to the same folder as writeToFile.
        sheet1 = wb.createSheet("sight");

        // one row per value: label in the first column, value in the second
        Row row = sheet1.createRow(0);

        cell = row.createCell(0);
        cell.setCellValue("Date");

        cell = row.createCell(1);
        cell.setCellValue(date_str);


        row = sheet1.createRow(1);
        cell = row.createCell(0);
        cell.setCellValue("UTC");

        cell = row.createCell(1);
        cell.setCellValue(time_str);

        row = sheet1.createRow(2);
        cell = row.createCell(0);
        cell.setCellValue("DR Lat");

        cell = row.createCell(1);
        cell.setCellValue(dr_lat);

        row = sheet1.createRow(3);
        cell = row.createCell(0);
        cell.setCellValue("DR Long");

        cell = row.createCell(1);
        cell.setCellValue(dr_lon);

        row = sheet1.createRow(4);
        cell = row.createCell(0);
        cell.setCellValue("SHA");

        cell = row.createCell(1);
        cell.setCellValue(sha_str);

        row = sheet1.createRow(5);
        cell = row.createCell(0);
        cell.setCellValue("GHA");

        cell = row.createCell(1);
        cell.setCellValue(gha_str);

        row = sheet1.createRow(6);
        cell = row.createCell(0);
        cell.setCellValue("LHA");

        cell = row.createCell(1);
        cell.setCellValue(lha_str);

        row = sheet1.createRow(7);
        cell = row.createCell(0);
        cell.setCellValue("DEC");

        cell = row.createCell(1);
        cell.setCellValue(dec_str);

        row = sheet1.createRow(8);
        cell = row.createCell(0);
        cell.setCellValue("Hc");

        cell = row.createCell(1);
        cell.setCellValue(hc_str);

        row = sheet1.createRow(9);
        cell = row.createCell(0);
        cell.setCellValue("Hs");

        cell = row.createCell(1);
        cell.setCellValue(hs_str);

        row = sheet1.createRow(10);
        cell = row.createCell(0);
        cell.setCellValue("Ho");

        cell = row.createCell(1);
        cell.setCellValue(ho_str);

        row = sheet1.createRow(11);
        cell = row.createCell(0);
        cell.setCellValue("Zn");

        cell = row.createCell(1);
        cell.setCellValue(zn_str);

        row = sheet1.createRow(12);
        cell = row.createCell(0);
        // Row 12 has the method name as its label and the method's result as its value.
        cell.setCellValue(meth_str);

        cell = row.createCell(1);
        cell.setCellValue(res_str);
        // POI column widths are in 1/256ths of a character, so 7500 is about 29 characters; no row
        // fills column 2.
        sheet1.setColumnWidth(0, 7500);
        sheet1.setColumnWidth(1, 7500);
        sheet1.setColumnWidth(2, 7500);

        File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Celestial Navigator/Sights/");
        if (!root.exists()) {
            root.mkdirs();
        }
        File f = new File(root, fileName);
        // A failed createNewFile is only printed, and opening the stream below then throws.
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The stream replaces any earlier contents of the file.
        FileOutputStream os = new FileOutputStream(f);
        try {
            wb.write(os);
            success = true;
        } finally {
            os.close();
        }
        Toast.makeText(context, "Successfully exported to SDcard/Celestial Navigator/Sights", Toast.LENGTH_SHORT).show();

        return success;
    }
}
