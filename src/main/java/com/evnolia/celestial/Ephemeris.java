/*
 * Shows a day's sun and moon times: date, latitude, longitude and time-zone offset come from input
 * fields or the device's last known GPS fix, and the calculate button fills a ListView with
 * twilight, rise, transit and set rows. Static solar methods turn the date into Julian centuries,
 * evaluate series for the Sun's right ascension and declination, and turn hour angles into day
 * numbers that gdate_Sun prints as clock times. RiseSetTransit does the same for the Moon from
 * values obtained through Lunar and appends rows straight to the shared static array. Input views
 * and the position are static fields written by onCreateView and onCheckedChanged, so a view must
 * exist before any calculation runs.
 */
package com.evnolia.celestial;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionMenu;
import com.evnolia.DateInputWatcher;
import com.evnolia.LatitudeInputWatcher;
import com.evnolia.LongWatcher;
import com.evnolia.R;
import com.evnolia.adapters.My5ItemsAdapter;
import com.evnolia.adapters.AlmanacRow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import math.utils.MathUtils;

/**
 * The fragment is its own listener for the location check box and for the two hemisphere buttons,
 * which onClick tells apart by view id.
 */
public class Ephemeris extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    public static final String ARG_SECTION_NUMBER = "section_number";
    public static String solarresult, lunarresult;
    /**
     * Static so that the static helpers and the date listener can reach them; each onCreateView
     * points them at the newest inflated views, shared by every instance.
     */
    protected static EditText dayName, latdegName, longdegName, timezone;
    /**
     * z1 is today's zone offset in milliseconds; longitude and latitude are decimal degrees copied
     * from the last GPS fix, east and north positive as Location reports them.
     */
    protected static double z1, longitude, latitude;
    /**
     * Rows for the list; static because the static RiseSetTransit appends its moon rows here
     * directly.
     */
    private static ArrayList<AlmanacRow> array;
    /**
     * Today's date at view creation, with the month 1-based; onCheckedChanged writes it into the
     * date field.
     */
    protected static int uDate, uYear, uMonth;
    /**
     * Degrees-to-radians factor; dividing a radian value by it gives degrees.
     */
    private static double rad = (Math.PI / 180);
    static final int pDate = 1;
    FloatingActionMenu fam;
    Context context;
    ListView lv;
    protected CheckBox locbox;
    protected Location position;
    protected static Button latsignName, longsignName;
    protected LocationManager lm;
    /**
     * Date from the picker, or today's date by default; mMonth is 0-based like Calendar.MONTH, and
     * startcalculation falls back to these when the date field is empty.
     */
    private int mYear,mDay,mMonth;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ephemeris, container, false);
        // The application context outlives this view and is used for Toasts and the list adapter.
        context = getActivity().getApplicationContext();

        lv = (ListView) rootView.findViewById(R.id.ephlist);
        // A fresh list replaces the static one each time the view is built, so rows from an
        // earlier view are dropped.
        array = new ArrayList<>();
        dayName = (EditText) rootView.findViewById(R.id.day_name);
        latdegName = (EditText) rootView.findViewById(R.id.latdeg_name);
        latdegName.addTextChangedListener(new LatitudeInputWatcher(latdegName));
        latsignName = (Button) rootView.findViewById(R.id.latsign_name);
        longdegName = (EditText) rootView.findViewById(R.id.longdeg_name);
        longdegName.addTextChangedListener(new LongWatcher(longdegName));
        longsignName = (Button) rootView.findViewById(R.id.longsign_name);
        timezone = (EditText) rootView.findViewById(R.id.timezone_name);
        dayName.addTextChangedListener(new DateInputWatcher(dayName));

        // The offset for the current instant, so it includes daylight saving in force now rather
        // than on the chosen date.
        z1 = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        final Calendar c = new GregorianCalendar();
        uDate = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so one is added to store a 1-based month.
        uMonth = (c.get(Calendar.MONTH)+1);
        uYear = c.get(Calendar.YEAR);

        locbox=(CheckBox)rootView.findViewById(R.id.location);
        locbox.setOnCheckedChangeListener(this);

        latsignName.setOnClickListener(this);
        longsignName.setOnClickListener(this);

        fam = (FloatingActionMenu) rootView.findViewById(R.id.fab_menu);
        View export = rootView.findViewById(R.id.export);
        // The export action is hidden on this screen.
        export.setVisibility(View.GONE);

        fam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the menu background only closes it when it is open.
                if (fam.isOpened())
                    fam.close(true);
            }
        });

        View calculate = rootView.findViewById(R.id.calculate);
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is closed before the calculation runs and the list is shown.
                fam.close(true);
                startcalculation();
            }
        });

        View reset = rootView.findViewById(R.id.reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAll();
                fam.close(true);
            }
        });

        Button dt1 = (Button) rootView.findViewById(R.id.Ephdate);

        dt1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                    // The picker always opens at today's date, not at the date picked last.
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog dialog = new DatePickerDialog(getActivity(), mDateSetListener, mYear, mMonth, mDay);
                        dialog.show();
                        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    }
            });
        // These defaults are what startcalculation uses when the date field is left empty.
        final Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH);
        mDay = today.get(Calendar.DAY_OF_MONTH);

        return rootView;
    }

    /**
     * Stores the picked date and writes it as dd/MM/yyyy; for example 5 March 2024 arrives with
     * monthOfYear 2 and is shown as "05/03/2024".
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public  void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            // mMonth stays 0-based, like the value set in onCreateView; updateDisplay adds one.
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDisplay();
        }
        private void updateDisplay() {
            String day,month;
            if (mDay < 10) day="0"+mDay;
            else day=""+mDay;
            // The test is on the 0-based month, so mMonth 8 (September) still gets a leading zero
            // and shows "09".
            if (mMonth < 9) month="0"+(mMonth+1);
            else month=""+(mMonth+1);
            dayName.setText(day + "/" + month + "/" + mYear);
        }
    };

    /**
     * Writes decimal degrees as padded degrees and minutes rounded through MathUtils.RoundTo to
     * three places; for example -33.8688 gives degrees 33 and minutes 0.8688 × 60 ≈ 52.128, so the
     * field reads 33°52.128' and the button S. Zero is not positive, so it gets S.
     */
    static void setLatDM(double declination,EditText dayName,Button latsignName) {
        int degrees = (int) Math.abs(declination);
        double minutes = MathUtils.RoundTo(((Math.abs(declination) - degrees) * 60), 3);
        String day,minute;
        if (degrees < 10) day = "0" + degrees;
        else day = "" + degrees;
        // Minutes below ten get a leading zero, so 5.25 is written "05.25".
        if (minutes < 10) minute = "0" + minutes;
        else minute = "" + minutes;
        dayName.setText(day + "\u00b0" + minute + "'");

        if (Math.signum(declination) > 0) {
            latsignName.setText("N");
        } else {
            latsignName.setText("S");
        }
    }

        /**
         * Same as setLatDM, but the degrees are padded to three digits and the sign is E or W; 7.5
         * gives "007°30.0'" and E, and zero gives W.
         */
        static void setLongDM(double declination,EditText dayName,Button longsignName) {
        int degrees = (int) Math.abs(declination);
        double minutes = MathUtils.RoundTo(((Math.abs(declination) - degrees) * 60), 3);
        String day, minute;
        if (degrees < 10) day = "00" + degrees;
        else if (degrees < 100) day = "0" + degrees;
        else day = "" + degrees;
        if (minutes < 10) minute = "0" + minutes;
        else minute = "" + minutes;
        dayName.setText(day + "\u00b0" + minute + "'");

        if (Math.signum(declination) > 0) {
            longsignName.setText("E");
        } else {
            longsignName.setText("W");
        }
    }

    /**
     * Clears the rows, reads the date and the place, then adds five sun rows, three moon rows from
     * RiseSetTransit and a blank row, and sets a new adapter on the list.
     */
    private void startcalculation() {
        array.clear();
        lv.setVisibility(View.VISIBLE);
        double z;
        double day, mon, year, lat, long1, zone;
        // Digits only: "05/03/2024" becomes "05032024", giving day 5, month 3, year 2024. Fewer
        // than 4 digits are reported as an error.
        String date = dayName.getText().toString().replaceAll("\\D", "");
        // After stripping non-digits, an empty field means the picker date is used, with its
        // 0-based month made 1-based.
        if (date.length() == 0) {
            day = mDay;
            mon = mMonth + 1;
            year = mYear;
        } else {
            try {
                day = ToDouble(date.substring(0, 2));
                mon = ToDouble(date.substring(2, 4));
                year = ToDouble(date.substring(4));
            } catch (IndexOutOfBoundsException e) {
                lv.setVisibility(View.GONE);
                Toast.makeText(context, "Error in date", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // When checked, the place comes from the static fields filled by the GPS fix, not from the
        // text fields.
        if (((CheckBox)getActivity().findViewById(R.id.location)).isChecked()) {
                lat = latitude;
                // The sign is flipped so east longitudes are negative; solarLHA subtracts this
                // value, which then adds east longitude to the Greenwich hour angle.
                long1 = longitude * (-1);
                // getOffset is in milliseconds and includes daylight saving on that date. For
                // example, 19800000 ms gives 5.5 hours.
                z = TimeZone.getDefault().getOffset(new GregorianCalendar((int) year, (int) mon - 1, (int) day, 12, 0).getTimeInMillis());
                // Milliseconds to hours.
                zone = z / (60 * 60 * 1000.0);

        }
        else {
            // Without GPS the place comes from the degree fields and their hemisphere buttons, and
            // the offset in hours from the time-zone field, which reads 0 when empty.
            lat = MathUtils.latconvert(latdegName, latsignName);
            long1 = MathUtils.longconvert(longdegName, longsignName) * (-1);
            zone = changer(timezone);
        }

        // Each sun method returns a day number whose fraction holds the time; gdate_Sun keeps only
        // HH:mm. Latitude and longitude go in the degree slots with zero minutes and seconds.
        array.add(new AlmanacRow("MCT ", gdate_Sun(morningcivilt(day, mon, year, lat, 0, 0, long1, 0, 0, zone)), "", "", ""));
        array.add(new AlmanacRow("Sun Rise ", gdate_Sun(sunrise(day, mon, year, lat, 0, 0, long1, 0, 0, zone)), "", "", ""));
        array.add(new AlmanacRow("Solar Transit ", gdate_Sun(merpasstime(day, mon, year, long1, 0, 0, zone)), "", "", ""));
        array.add(new AlmanacRow("Sun Set ", gdate_Sun(sunset(day, mon, year, lat, 0, 0, long1, 0, 0, zone)), "", "", ""));
        array.add(new AlmanacRow("ECT ", gdate_Sun(eveningcivilt(day, mon, year, lat, long1, zone)), "", "", ""));
        // The 80 in the longminute slot becomes dt = 80 / 86400 days, so the Moon's values are
        // interpolated 80 seconds after each first estimate.
        RiseSetTransit(day, mon, year, 0, 0, 0, lat, long1, 80, zone);
        array.add(new AlmanacRow("", "", "", "",""));
        My5ItemsAdapter adap = new My5ItemsAdapter(context, array,2);
        lv.setAdapter(adap);
    }

    /**
     * Clears the rows and the place and offset fields; the date field is kept. Unchecking the box
     * triggers onCheckedChanged, which re-enables the place fields.
     */
    private void resetAll() {
            array.clear();
            lv.setVisibility(View.GONE);
            latdegName.setText("");
            longdegName.setText("");
            ((EditText) getActivity().findViewById(R.id.timezone_name)).setText("");
        locbox.setChecked(false);

    }

    /**
     * Reads a number from an EditText; exactly empty text gives 0.0, and any other text is trimmed
     * and parsed, so non-numeric text throws NumberFormatException.
     */
    public static double changer(View v) {
        EditText ed1;
        double de1;
        ed1 = (EditText) v;
        if (ed1.getText().toString().equals("")) {
            de1 = 0.0;
        } else {
            de1 = Double.valueOf(ed1.getText().toString().trim());
        }
        return de1;
    }

    // Days counted from the Julian day number 2415019 (31 December 1899)
    public static double DateConv(double day, double month, double year) {
        // Integer arithmetic throughout; y is 1 for January and February, counting them as months
        // 13 and 14 of the year before so the leap day falls last. For 1 January 2000: m = 1, y =
        // 1, x = 6799, giving day number 2451545 and a result of 36526.
        int m = (int) month, y = (14 - m) / 12, x = (int) year + 4800 - y;
        return (int) day + ((153 * (m + 12 * y - 3) + 2) / 5) + 365 * x + (x / 4) - (x / 100) + (x / 400) - 32045 - 2415019;
    }

    /**
     * Fractions of a day from three fields; 6 h 30 min 0 s gives 0.25 + 0.02083 ≈ 0.2708.
     */
    public static double TimeConv(View hr, View min, View sec) {
        return (changer(hr) / 24.0) + (changer(min) / 1440.0) + (changer(sec) / 86400);
    }

    /**
     * Rounds half up to the given number of digits after the point, so truncate(52.128, 1) is
     * 52.1.
     */
    public static double truncate(double n, int tosigfig) {
        BigDecimal num, num2;
        num = new BigDecimal(n);
        num2 = num.setScale(tosigfig, BigDecimal.ROUND_HALF_UP);
        return num2.doubleValue();
    }

    /**
     * N or E in any case gives 1.0; any other text, including empty, gives -1.0.
     */
    public static double Num(Button north) {
        double a = 1;
        String str = north.getText().toString();
        String cmp1 = new String("N");
        String cmp2 = new String("E");
        String cmp4 = new String("W");
        String cmp3 = new String("S");
        if (str.equalsIgnoreCase(cmp1)) {
            a = 1.0;
        } else if (str.equalsIgnoreCase(cmp2)) {
            a = 1.0;
        } else if (cmp3.equalsIgnoreCase(cmp3)) {
            a = -1.0;
        } else a = -1.0;
        return a;
    }

    public static double solarGHA(double day, double month, double year) {
        // Julian centuries from the DateConv day count; for 1 January 2000, (36526 − 1) / 36525 =
        // 1.0 exactly.
        double T = ((int) DateConv(day, month, year) - 1.0) / 36525;
        double M = 35999.05 * T + 358.475;
        double mm = 22518.0 * T + 63.0;
        double l = 33718.0 * T + 332.0;
        double u = 32964.0 * T + 222.0;
        double d = 1934.0 * T + 101.0;
        double LsunMeanLong = 36000.76892 * T;
        // Mean longitude in degrees plus periodic terms in the mean anomaly M.
        double sunLong = 279.69019 + LsunMeanLong + (1.91945 - 0.00479 * T) * Math.sin(M * rad)
                + 0.02 * Math.sin(2 * M * rad)
                + 0.00029 * Math.sin(3 * M * rad)
                + 0.00179 * Math.cos((445267.0 * T + 261.0) * rad);
        // These terms are in units of 1e-5 degrees and are scaled when added to the longitude
        // below.
        double correction = 134 * Math.cos(rad * (mm + 90))
                + 154 * Math.cos(rad * (2 * mm + 90))
                + 69 * Math.cos(rad * (2 * mm + 258 - M))
                + 43 * Math.cos(rad * (78 + 3 * mm - M))
                + 28 * Math.cos(rad * (3 * mm + 51 - 2 * M))
                + 57 * Math.cos(rad * (l + 90))
                + 49 * Math.cos(rad * (l + 306 - M))
                + 200 * Math.cos(rad * (91 + u))
                + 76 * Math.cos(rad * (2 * u + 270));
        double nut = (479 * Math.cos(rad * (90 - d)) + 35 * Math.cos(rad * (2 * M + 295))) * 1e-5;
        double longitude = (sunLong + correction * 1e-5) * rad;
        double x = Math.cos(longitude);
        // x and y put the ecliptic longitude onto the equator using the obliquity 23.45229 −
        // 0.01301 T + 0.00256 cos d degrees, so atan2 gives the right ascension in (-180, 180].
        double y = Math.sin(longitude) * Math.cos(rad * (23.45229 - 0.01301 * T + 0.00256 * Math.cos(rad * d)));
        double alpha = Math.atan2(y, x) / rad;
        double rdist = Math.sqrt(x * x + y * y);
        double GAT = (LsunMeanLong + 279.6913 + nut * 0.917 - alpha) / 360;
        // Keeps the fraction of a turn in degrees; (int) truncates toward zero, so a negative GAT
        // yields a value in (-360, 0], which solarLHA later lifts by 360.
        return (GAT - (int) GAT) * 360;
    }

    public static double solarDec(double day, double month, double year) {
        // The same longitude series as solarGHA, written with longer names.
        double charT = ((int) DateConv(day, month, year) - 1.0) / 36525;
        double meanSunAnom = (35999.05 * charT + 358.475);
        double meanMoonAnom = (22518.0 * charT + 63.0);
        double longdesAscendingNode = (33718.0 * charT + 332.0);
        double argLatitude = (32964.0 * charT + 222.0);
        double meanSunLongitude = 36000.76892 * charT + 279.69019 + (1.91945 - 0.00479 * charT) * Math.sin(meanSunAnom * rad);
        double lambdaGodLongitude = meanSunLongitude + 0.02 * Math.sin(2 * meanSunAnom * rad)
                + 0.00029 * Math.sin(3 * meanSunAnom * rad)
                + 0.00179 * Math.cos((445267.0 * charT + 261.0) * rad);
        double correction = 134 * Math.cos(rad * (meanMoonAnom + 90))
                + 154 * Math.cos(rad * (2 * meanMoonAnom + 90))
                + 69 * Math.cos(rad * (2 * meanMoonAnom + 258 - meanSunAnom))
                + 43 * Math.cos(rad * (78 + 3 * meanMoonAnom - meanSunAnom))
                + 28 * Math.cos(rad * (3 * meanMoonAnom + 51 - 2 * meanSunAnom))
                + 57 * Math.cos(rad * (90 + longdesAscendingNode))
                + 49 * Math.cos(rad * (longdesAscendingNode + 306 - meanSunAnom))
                + 200 * Math.cos(rad * (91 + argLatitude))
                + 76 * Math.cos(rad * (2 * argLatitude + 270));
        double lambdaGod = (lambdaGodLongitude + correction * 1e-5) * rad;
        double x = Math.cos(lambdaGod);
        double y = Math.sin(lambdaGod) * Math.cos(rad * (23.45229 - 0.01301 * charT + 0.00256 * Math.cos(rad * (1934.0 * charT + 101.0))));
        double omega = Math.atan2(y, x) / rad;
        // x² + y² equals cos² of the declination, so acos of its root gives the size of the
        // declination and the sign of the right ascension gives its sign. At longitude 90°, x is 0
        // and y is cos ε, so the result is ε, about 23.4°.
        return Math.acos(Math.sqrt(x * x + y * y)) / rad * Math.signum(omega);
    }

    public static double solarSD(double day, double month, double year) {
        // Unlike solarGHA and solarDec, T comes from newConv, which counts from the full day
        // number rather than from the DateConv count.
        double T = newConv(day, month, year);
        double M1 = 35999.05 * T + 358.475;
        double solaravrdis = 0.26696;
        double solarperg = 0.00447 * Math.cos(rad * M1);
        // Result in degrees; 0.26696 ± 0.00447 as cos M swings between -1 and 1.
        double solarsd = solaravrdis + solarperg;
        return solarsd;
    }

    public static double decil(View hrdeg, View mindeg) {
        double d1;
        // Degrees from the first field times the sign of the hemisphere button, which must be a
        // Button; "12.5" with S gives -12.5.
        d1 = (changer(hrdeg) + 0 + 0) * Num((Button) mindeg);
        return d1;
    }

    /**
     * Writes degrees and minutes to one decimal; -12.5 shows "-12°30.0 '' ", and zero falls to the
     * unsigned form.
     */
    public static void LDMS(double decdeg, View tv) {
        int deg = Math.abs((int) decdeg);
        double min = (Math.abs(decdeg) - deg) * 60;
        double sgnnum = Math.signum(decdeg);
        double b = truncate(min, 1);
        if (sgnnum == 1) {
            ((TextView) tv).setText(deg + "\u00b0" + b + " '' ");
        } else if (sgnnum == -1) {
            ((TextView) tv).setText("-" + deg + "\u00b0" + b + " '' ");
        } else ((TextView) tv).setText(deg + "\u00b0" + b + " '' ");
    }

    public static double ExcelTime(double day,double month, double year) {
        // The DateConv formula without the final offset, so the result is the Julian day number
        // itself; 1 January 2000 gives 2451545.
        int m = (int) month, y = (14 - m) / 12, x = (int) year + 4800 - y;
        return (int) day + ((153 * (m + 12 * y - 3) + 2) / 5) + 365 * x + (x / 4) - (x / 100) + (x / 400) - 32045;
    }

    /**
     * Like LDMS but with N or S in front; zero is written with S.
     */
    public static void DMS(double decdeg, View tv) {
        int deg = (Math.abs((int) decdeg));
        double min = (Math.abs(decdeg) - (deg)) * 60;
        min = truncate(min, 1);
        if (Math.signum(decdeg) == 1) {
            ((TextView) tv).setText("N" + deg + "\u00b0" + min + " '' ");
        } else ((TextView) tv).setText("S" + deg + "\u00b0" + min + " '' ");
    }

    public static double solarLHA(double zd, double zm, double zy, double zh, double zl, double zs) {
        // Subtracting zh (east longitude negated) and adding 360 before taking the fraction keeps
        // the result in [0, 360) while the sum is non-negative; GHA 100 with zh -75 gives (535 /
        // 360) fraction × 360 = 175°.
        double y = (solarGHA(zd, zm, zy) + (zh * (-1)) + 360) / 360;
        return (y - (int) y) * 360;
    }

    public static double newConv(double day, double month, double year) {
        // Julian centuries counted from the day number returned by ExcelTime.
        return (ExcelTime(day, month, year) - 1) / 36525;
    }

    /**
     * Turns the Sun's local hour angle into the day number of its meridian passage in the given
     * zone.
     */
    public static double merpasstime(double day, double month, double year, double v1, double v2, double v3, double v4) {
        double SOLARLHA = solarLHA(day, month, year, v1, v2, v3), res, test;
        // Hour angles above 270 are taken as negative, so the passage lies after the day-number
        // point; LHA 300 gives test -0.1667.
        if (SOLARLHA > 270) {
            test = (SOLARLHA - 360) / 360;
        } else {
            test = SOLARLHA / 360;
        }
        // v4 is the zone in hours; with LHA 0 and zone 5.5, res = JDN + 0.2292, which gdate_Sun
        // shows as 17:30 after adding 0.5.
        res = ExcelTime(day, month, year) + (v4 / 24) - test;
        return res;
    }


    public static String gdate(double cjd)
    {
        // NaN and 0 both mean no event and give an empty string, which is how sunrise and sunset
        // mark a missing rise or set.
        if (Double.isNaN(cjd) || cjd == 0)
        {
            return "";
        }
        // Converts an astronomical day number to a calendar date and time; the Gregorian
        // correction is applied to every date. For 2451545.0: ad = 2451545, calc4 = 2453082, calc5
        // = 6715, calc6 = 429, calc7 = 14, giving month 1, year 2000, day 1, and rem = 12, so
        // "01/01/2000\t\t12:00".
        double jd = cjd + 0.5;
        double ad = (int) jd;
        double calc2 = (ad - 1867216.25) / 36524.25;
        int calc4 = (int) (ad + 1 + Math.floor(calc2) - Math.floor(Math.floor(calc2) / 4) + 1524);
        int calc5 = (int) Math.floor((calc4 - 122.1) / 365.25);
        double calc6 = calc4 - (int) Math.floor(calc5 * 365.25);
        double calc7 = (int) Math.floor(calc6 / 30.6001);
        int month = calc7 < 13.5 ? (int) calc7 - 1 : (int) calc7 - 13;
        int year = month < 2.5 ? calc5 - 4715 : calc5 - 4716;
        int day = (int) Math.floor(calc6 - Math.floor(calc7 * 30.6001));
        double rem = (jd - ad) * 24;
        double hour = (int) rem;
        // Minutes are rounded, and a round-up to 60 is carried into the hour.
        double minute = Math.round((rem - hour) * 60);
        if (minute == 60) {
            hour++;
            minute = 0;
        }
        String min,hr,dy,mon;
        if (minute<10) min="0"+(int)minute;
        else min=""+(int)minute;
        if (hour<10) hr="0"+(int)hour;
        else hr=""+(int)hour;
        if (day<10) dy="0"+day;
        else dy=""+day;
        if (month<10) mon="0"+month;
        else mon=""+month;
        return dy+"/"+ mon +"/"+year+"\t\t"+hr+":"+min;
    }

    /**
     * Only the time of day is printed; adding 0.5 moves the noon-based day number to midnight, so
     * an integer day number prints as 12:00.
     */
    public static String gdate_Sun(double cjd){
        if (Double.isNaN(cjd) || cjd == 0)
        {
            return "";
        }
            double jd, rem, hour, minute;
            jd = cjd + 0.5;
            rem = (jd - (int) jd) * 24;
            hour = (int) rem;
            minute = Math.round((rem - hour) * 60);
            if (minute == 60) {
                hour++;
                minute = 0;
            }
            String min,hr;
            if (minute<10) min="0"+(int)minute;
            else min=""+(int)minute;
            if (hour<10) hr="0"+(int)hour;
            else hr=""+(int)hour;
            return hr+":"+min;
        }

    // Sun 6 degrees below the horizon
    public static double morningcivilt(double day, double month, double year, double sundegree, double sunminute, double sunsec, double longdegree, double longminute, double longsec, double timezone) {
        double root, latit = (sundegree + sunminute / 60) * rad, declination = solarDec(day, month, year) * rad, decli = -0.10471975511965978;
        // Cosine of the hour angle at which the Sun's altitude equals decli for this latitude and
        // declination.
        root = (Math.sin(decli) - Math.sin(latit) * Math.sin(declination)) / Math.cos(latit) / Math.cos(declination);
        // -atan(r / √(1 − r²)) + π/2 equals acos(r) for |r| < 1; outside that range the square
        // root is NaN, the time becomes NaN and gdate_Sun prints nothing.
        double hourangle = (-Math.atan(root / Math.sqrt(1 - root * root)) + Math.PI / 2) / (rad);
        // The hour angle in degrees over 360 is a fraction of a day before transit; 90° puts the
        // event 6 hours earlier.
        return merpasstime(day, month, year, longdegree, longminute, longsec, timezone) - hourangle / 360;
    }

    public static double sunrise(double day, double month, double year, double sundegree, double sunminute, double sunsec, double longdegree, double longminute, double longsec, double timezone) {
        // decli is -0.8° expressed in radians; latitude is taken in whole degrees only.
        double root, res, latit = (sundegree) * rad, declination = solarDec(day, month, year) * rad, decli = -0.013962634015954637;
        root = (Math.sin(decli) - Math.sin(latit) * Math.sin(declination)) / Math.cos(latit) / Math.cos(declination);
        double hourangle = (-Math.atan(root / Math.sqrt(1 - root * root)) + Math.PI / 2) / (rad);
        res = merpasstime(day, month, year, longdegree, longminute, longsec, timezone) - hourangle / 360;
        // When |root| ≥ 1 the Sun never reaches that altitude on this day, so 0 is returned and
        // gdate_Sun shows an empty time.
        if (Math.abs(root) >= 1) {
            res = 0;
        }
        return res;
    }

    public static double sunset(double day, double month, double year, double sundegree, double sunminute, double sunsec, double longdegree, double longminute, double longsec, double timezone) {
        double root, res, latit = (sundegree) * rad, declination = solarDec(day, month, year) * rad, mertime = merpasstime(day, month, year, longdegree, longminute, longsec, timezone), decli = -0.013962634015954637;
        root = (Math.sin(decli) - Math.sin(latit) * Math.sin(declination)) / Math.cos(latit) / Math.cos(declination);
        double hourangle = (-Math.atan(root / Math.sqrt(1 - root * root)) + Math.PI / 2) / (rad);
        // The same hour angle as sunrise, added after transit instead of subtracted.
        res = mertime + hourangle / 360;
        if (Math.abs(root) >= 1) {
            res = 0;
        }
        return res;
    }

    public static double eveningcivilt(double day, double month, double year, double latdegree, double londegree, double timezone) {
        // The same -6° altitude as morningcivilt, added after transit, with the |root| ≥ 1 case
        // returning 0.
        double root, res, latit = (latdegree) * rad, declination = solarDec(day, month, year) * rad, decli = -0.10471975511965978;
        root = (Math.sin(decli) - Math.sin(latit) * Math.sin(declination)) / Math.cos(latit) / Math.cos(declination);
        double hourangle = (-Math.atan(root / Math.sqrt(1 - root * root)) + Math.PI / 2) / (rad);
        res = merpasstime(day, month, year, londegree, 0, 0, timezone) + hourangle / 360;
        if (Math.abs(root) >= 1) {
            res = 0.0;
        }
        return res;
    }

    /**
     * Wraps an angle into degrees: 370 gives 10 and -30 gives 330; 0 and negative multiples of 360
     * give 360.
     */
    static double MOD(double y) {
        double x = Math.abs(y);
        x = x / 360;
        x = x - (int) x;
        x = x * 360;
        x = (y > 0) ? x : (360 - x);
        return x;
    }

    /**
     * sin and cos take degrees.
     */
    static double sin(double x) {
        return Math.sin(rad * x);
    }

    static double cos(double x) {
        return Math.cos(rad * x);
    }

    static boolean check(double x) {
        return (x >= -1 || x <= 1) ? true : false;
    }

    static double daychk(double x) {
        // Any negative value is brought into [0, 1); above 1 it wraps once, so it must lie below 2.
        // For example, -0.2 becomes 0.8.
        x = (x < 0) ? x - Math.floor(x) : x;
        x = (x > 1) ? x - 1 : x;
        return x;
    }

    /**
     * Three-point interpolation with samples at offsets -1, 0 and +1 and xx measured from the
     * middle one; xx = 1 returns l3 and xx = -1 returns l1. With 10, 12, 15 and xx = 0.5: a = 2, b
     * = 3, c = 1, giving 12 + 0.5 × 5.5 / 2 = 13.375.
     */
    static double interpolate(double l1, double l2, double l3, double xx) {
        double a = l2 - l1;
        double b = l3 - l2;
        double c = b - a;
        double res = l2 + ((xx) * (a + b + c * (xx))) / 2;
        return res;
    }

    /**
     * Finds moonrise, transit and moonset from Lunar values for the day before, the day and the
     * day after, refines the rise and set times once with interpolated positions, and appends
     * three rows to the static array.
     */
    public static void RiseSetTransit(double day, double month, double year, double hour, double min, double sec, double latdeg, double longdeg, double longminute, double zone)
    {
        // Degrees the sidereal angle advances in one day.
        double gr = 360.985647;
        // standard altitude of the Moon for rising and setting, in degrees
        double hp0 = 0.7275 * Lunar.lunarhp(day, month, year, hour, min, sec) - 0.5666666666666667;
        // This value is used as the sidereal angle at the start of the day in the transit estimate
        // below.
        double decligha = Lunar.GHAY(day, month, year, hour, min, sec);
        // 360 minus the sidereal hour angle gives the right ascension in degrees.
        double sha1 = 360 - Lunar.lunarsha(day - 1, month, year, 0, 0, 0);
        double dec1 = Lunar.lunardec(day - 1, month, year, 0, 0, 0);
        double sha2 = 360 - Lunar.lunarsha(day, month, year, 0, 0, 0);
        double dec2 = Lunar.lunardec(day - 0, month, year, 0, 0, 0);
        double sha3 = 360 - Lunar.lunarsha(day + 1, month, year, 0, 0, 0);
        double dec3 = Lunar.lunardec(day + 1, month, year, 0, 0, 0);
        // The right ascension passes from 360 to 0 about once a month; the three samples stay
        // continuous.
        if (sha1 > sha2 + 180) sha1 -= 360;
        if (sha3 < sha2 - 180) sha3 += 360;
        double phi = (latdeg), cosha;
        // Hour angle of rising and setting in degrees; if the Moon never reaches hp0, acos returns
        // NaN, which carries through MOD, daychk and LMT so gdate prints empty rise and set while
        // the transit remains.
        cosha = Math.acos((sin(hp0) - sin(phi) * sin(dec2)) / (cos(phi) * cos(dec2))) / rad;
        double hatransit, harise, haset, ghatransit, ghaSet, ghaRise, moonrise, moonset, moontransit;
        // First transit estimate as a fraction of the day, with longdeg east-negative; rise and
        // set lie cosha / 360 of a day either side.
        hatransit = daychk((sha2 + longdeg - decligha) / 360);
        harise = daychk(hatransit - (cosha / 360));
        haset = daychk(hatransit + (cosha / 360));
        // Sidereal angle at each estimate, wrapped by MOD.
        ghatransit = MOD(decligha + (hatransit * gr));
        ghaRise = MOD(decligha + (harise * gr));
        ghaSet = MOD(decligha + (gr * haset));
        double dt = longminute / 86400;
        double tRise = harise + dt;
        double tSet = haset + dt;
        double decSet = interpolate(dec1, dec2, dec3, tSet);
        double decRise = interpolate(dec1, dec2, dec3, tRise);
        double l1 = interpolate(sha1, sha2, sha3, hatransit + dt);
        double l2 = interpolate(sha1, sha2, sha3, tRise);
        double l3 = interpolate(sha1, sha2, sha3, tSet);
        // Local hour angles at the estimated rise and set from the interpolated right ascensions.
        double lha2 = ghaRise - longdeg - l2;
        double lha3 = ghaSet - longdeg - l3;
        // altitudes at the first estimates, used to correct the rise and set times
        double hz = Math.asin(sin(phi) * sin(decRise) + cos(phi) * cos(decRise) * cos(lha2)) / rad;
        double hz3 = Math.asin(sin(phi) * sin(decSet) + cos(phi) * cos(decSet) * cos(lha3)) / rad;
        double a3 = cos(decSet) * 360 * cos(phi) * sin(lha3);
        // Each estimate is corrected by (h − hp0) / (360 cos δ cos φ sin H) days, then converted
        // to hours and shifted by the zone before LMT adds it to the day number.
        moonrise = LMT(day, month, year, ((hz - hp0) / (cos(decRise) * 360 * cos(phi) * sin(lha2)) + harise) * 24 + zone, 0);
        moonset = LMT(day, month, year, ((hz3 - hp0) / a3 + haset) * 24 + zone, 0);
        // IEEEremainder puts the transit hour angle in [-180, 180], and minus that over 360 is the
        // transit correction in days.
        moontransit = LMT(day, month, year, (Math.IEEEremainder(ghatransit - longdeg - l1, 360) * (-1) / 360 + hatransit) * 24 + zone, 0);

        // LMT is noon-based and gdate adds 0.5, so subtracting 0.5 prints the hours passed to LMT
        // on the right date; 26 hours shows the next day at 02:00, -2 hours the day before at
        // 22:00.
        array.add(new AlmanacRow("Moon Rise ", gdate(moonrise-0.5), "", "",""));
        array.add(new AlmanacRow("Lunar Transit ", gdate(moontransit-0.5),"", "",""));
        array.add(new AlmanacRow("Moon Set ", gdate(moonset-0.5), "", "", ""));
    }

    /**
     * Hours and minutes with the minutes truncated; 5.75 gives "05:45".
     */
    static String ddmm(double x)
    {
        int y = (int)x;
        String deg=(y>9)?""+y : "0"+y;
        y = (int)((x-y)*60);
        String sec=(y>9)?""+y : "0"+y;
        return deg + ":" + sec;
    }
    // Julian day number plus the given time of day
    public static double LMT(double day, double month, double year, double hour, double min) {
        int m = (int) month, y = (14 - m) / 12, x = (int) year + 4800 - y;
        // Hours beyond 24 or below 0 simply carry into the next or previous day number.
        return (int) day + ((153 * (m + 12 * y - 3) + 2) / 5) + 365 * x + (x / 4) - (x / 100) + (x / 400) - 32045 + (hour / 24) + (min / 1440.0);
    }
    /**
     * Empty text gives 0.0; anything else is trimmed and parsed, and non-numeric text throws
     * NumberFormatException.
     */
    public static double ToDouble(String da)
    {
        double newdouble;
        if (da.equals(""))
        {
            newdouble=0.0;
        } else
        newdouble=Double.valueOf(da.trim());
        return newdouble;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Runs on every change of the box, checked or not, and reads the last known GPS fix.
        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // If the location permission is missing the SecurityException is only printed, and
        // position keeps whatever the previous change stored.
        try { position = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER); }
        catch (SecurityException e){ e.printStackTrace();}
        // With no fix the place fields show 0 and stay editable.
        if(position==null &&locbox.isChecked())
        {
            latdegName.setText("0");
            longdegName.setText("0");
            Toast.makeText(context,"Last Location Unavailable", Toast.LENGTH_LONG).show();
        }
        else if(position!=null && locbox.isChecked()) {
            // The fix goes into the static fields that startcalculation uses, the fields show it
            // in degrees and minutes, and editing is locked until the box is unchecked.
            longitude = position.getLongitude();
            latitude = position.getLatitude();
            setLatDM(latitude,latdegName,latsignName);
            setLongDM(longitude,longdegName,longsignName);
            latdegName.setEnabled(false);
            longdegName.setEnabled(false);
            latsignName.setEnabled(false);
            longsignName.setEnabled(false);
            String day,month;
            if (uDate < 10) day="0"+uDate;
            else day=""+uDate;
            if (uMonth < 10) month="0"+uMonth;
            else month=""+uMonth;
            // The date shown is the one taken in onCreateView, not the picker date.
            dayName.setText(day + "/" + month + "/" + uYear);
            // Today's offset in hours as a decimal string, for example "5.5".
            timezone.setText(""+z1/3600000);
        }
        if(!locbox.isChecked()) {
            latdegName.setEnabled(true);
            longdegName.setEnabled(true);
            latsignName.setEnabled(true);
            longsignName.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.latsign_name:
                if(latsignName.getText().toString().equalsIgnoreCase("N"))
                    latsignName.setText("S");
                else
                    latsignName.setText("N");
                break;
            case R.id.longsign_name:
                if(longsignName.getText().toString().equalsIgnoreCase("W"))
                    longsignName.setText("E");
                else
                    longsignName.setText("W");
                break;
        }
    }
    public static double mcTwilight(View topdegree, View topminute, View topsec, View sundegree, View sunminute, View sunsec, View longdegree, View longminute, View longsec, View timezone) {
        return 1;
    }

}
