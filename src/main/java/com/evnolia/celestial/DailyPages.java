/*
 * Builds an hourly almanac table (GHA, declination, altitude, azimuth) for one body chosen in a
 * spinner, for a chosen date and position, and can save the last table as a spreadsheet.
 * onCreateView wires the date field, latitude and longitude fields, sign buttons, GPS checkbox and
 * body spinner. The calculate button runs FinalAlmanac, whose worker parses the date and position,
 * picks one Generate method by the spinner text, and fills a per-body row list plus the flat
 * exportList. onPostExecute shows the rows and the semidiameter and equation-of-time notes, and
 * sets check so export is allowed. Most working values are static fields, so each generator
 * depends on doInBackground having reset hour to 0 first.
 */
package com.evnolia.celestial;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionMenu;
import com.evnolia.DateInputWatcher;
import com.evnolia.LatitudeInputWatcher;
import com.evnolia.LongWatcher;
import com.evnolia.SpinnerItemListener;
import com.evnolia.R;
import com.evnolia.adapters.My5ItemsAdapter;
import com.evnolia.adapters.AlmanacRow;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import math.utils.MathUtils;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * The fragment is the click listener for calculate, reset, export and both sign buttons; onClick
 * tells them apart by view id.
 */
public class DailyPages extends Fragment implements View.OnClickListener{

	// Variables for Date and Time
	static final int pDate = 1;
	/**
	 * Today's date from Calendar, or the last date picked in the dialog; mMonth is 0-based.
	 * getDateAndTime falls back to these when a parsed part is zero.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	
	protected LocationManager lm;
	protected Location position;
	/**
	 * Copied from the last GPS fix when the checkbox is ticked and a fix exists.
	 */
	protected double posnlat,posnlong;
	
	/**
	 * Each per-body list starts with a header row followed by 24 hourly rows; finalResult refers
	 * to whichever list the last generator filled.
	 */
	private ArrayList<AlmanacRow> Sun_result;
	private ArrayList<AlmanacRow> Moon_result;
	private ArrayList<AlmanacRow> Stars_result;
	private ArrayList<AlmanacRow> Aries_result;
	private ArrayList<AlmanacRow> Planet_result;
	private ArrayList<AlmanacRow> finalResult;
	private CheckBox cb;
	protected Spinner starname;
	static Context mContext;
	protected static Button latsignName;
	protected static Button longsignName;
	protected EditText latdegName;
	protected EditText longdegName;
	static EditText dailydate;
	/**
	 * Stays 0 until the first onPostExecute; exportAlmanac refuses to save while it is 0. Being
	 * static, it is shared by every instance of this fragment in the process.
	 */
	private static int check;
	/**
	 * The parsed date, held as whole-number doubles, and T, the time argument from Lunar.T that
	 * the generators recompute for each hour.
	 */
	protected static double day,month,year,T;
	/**
	 * Shared loop counter for the generators; each generator leaves it at 24, so it must be reset
	 * before another run.
	 */
	static int hour;
	private static double latitude,longitude;
	public static final String ARG_SECTION_NUMBER = "section_number";
	private TextView miscdaily;
	private double solarSD;
	private double lunarSD;
	/**
	 * Flat list of strings, five per hour in the column order GMT, GHA, Declination, Altitude,
	 * Azimuth; saveExcelFile reads it back in groups of five.
	 */
	static ArrayList<String> exportList;
	ListView lv; //List View
	ProgressDialog progress;
	double [] Sun;
	FloatingActionMenu fam;
	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.newdaily, container, false);
		
		lv=(ListView)rootView.findViewById(R.id.almanaclist);//List View
		miscdaily= (TextView) rootView.findViewById(R.id.miscdaily);
		
		// The application context outlives this view and is used for Toasts, including from the
		// static saveExcelFile.
		mContext = getActivity().getApplicationContext();
		Sun_result = new ArrayList<>();
		Moon_result = new ArrayList<>();
		Stars_result = new ArrayList<>();
		Aries_result = new ArrayList<>();
		Planet_result = new ArrayList<>();
		exportList = new ArrayList<>();
		finalResult = new ArrayList<>();
		
		dailydate = (EditText) rootView.findViewById(R.id.dailydate);
		// The watchers attached here format or check what the user types into the date, latitude
		// and longitude fields.
		dailydate.addTextChangedListener(new DateInputWatcher(dailydate));
		latdegName = (EditText) rootView.findViewById(R.id.dailydlat);
		latdegName.addTextChangedListener(new LatitudeInputWatcher(latdegName));
		longdegName = (EditText) rootView.findViewById(R.id.dailydlong);
		longdegName.addTextChangedListener(new LongWatcher(longdegName));
		latsignName = (Button) rootView.findViewById(R.id.dailylatsign);
		longsignName = (Button) rootView.findViewById(R.id.dailylongsign);
		
		//sets latsign button text
		latsignName.setOnClickListener(this);
		longsignName.setOnClickListener(this);
		
		//calculates,resets all and exports to Sheet
		rootView.findViewById(R.id.calculate).setOnClickListener(this);
		rootView.findViewById(R.id.reset).setOnClickListener(this);
		rootView.findViewById(R.id.export).setOnClickListener(this);

		fam=(FloatingActionMenu)rootView.findViewById(R.id.fab_menu);
		fam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (fam.isOpened()) {
					fam.close(true);
				}
			}
		});
		// get the current date
		final Calendar c = Calendar.getInstance();
		// Seeds the date fields with today so a calculation works without any date being entered.
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		
		// show the current date
		String date = ((mDay<10)?"0":"")+ mDay + "";
		String monthStr = ((mMonth+1<10)?"0":"")+ (mMonth+1) + "";
		dailydate.setText(date + "/" + monthStr + "/" + mYear );
		// Fills the static date too, converting Calendar's 0-based month to 1 to 12.
		day = mDay;
		month = mMonth + 1;
		year = mYear;
		
		cb= (CheckBox) rootView.findViewById(R.id.dailybox);
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	            // Runs on both tick and untick, so the last known GPS location is read each time.
	            // If the location permission is missing, the SecurityException is caught and
	            // position keeps its earlier value, which is null before any fix.
	            lm =  (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
	            try {
	                position = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	            } catch (SecurityException e) {
	                e.printStackTrace();
	            }
	            // Ticked with no fix: the fields are set to zero and the user is told no location
	            // is available.
	            if (position == null && cb.isChecked()) {
					latdegName.setText("0");
					longdegName.setText("0");
					Toast.makeText(mContext, "Last Location Unavailable", Toast.LENGTH_LONG).show();
				} else if (position != null && cb.isChecked()) {

					// Ticked with a fix: the statics and the posn fields take the fix, the fields
					// are written in degree-minute form, and all four position inputs are locked.
					longitude = position.getLongitude();
					latitude = position.getLatitude();
					posnlat= position.getLatitude();
				    posnlat = (posnlat == Double.NaN)?0:posnlat;
				    posnlong= position.getLongitude();
				    posnlong = (posnlong == Double.NaN)?0:posnlong;
					DailyPages.setLatDM(latitude, latdegName, latsignName);
					DailyPages.setLongDM(longitude, longdegName, longsignName);
					latdegName.setEnabled(false);
					longdegName.setEnabled(false);
					latsignName.setEnabled(false);
					longsignName.setEnabled(false);
				}
				// Unticking unlocks the position inputs but leaves whatever text they hold.
				if (!cb.isChecked()) {
					latdegName.setEnabled(true);
					longdegName.setEnabled(true);
					latsignName.setEnabled(true);
					longsignName.setEnabled(true);
				}
			}
		});
		
		starname = (Spinner) rootView.findViewById(R.id.dailyspinner);
		//Maps the spinner names
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mContext, R.array.starsarrayforalmanac, R.layout.spinnerlayout);//creates a values list
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		starname.setAdapter(adapter);
		starname.setOnItemSelectedListener(new SpinnerItemListener()); //recordes Event
		
	
	// Sets the same export listener a second time; clicks still reach onClick once.
	rootView.findViewById(R.id.export).setOnClickListener(this);
	
	final Button pDateButton = (Button) rootView.findViewById(R.id.dailypagedate);

		// add a click listener to the button
		pDateButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// get the current date
					final Calendar c = Calendar.getInstance();
					mYear = c.get(Calendar.YEAR);
					mMonth = c.get(Calendar.MONTH);
					mDay = c.get(Calendar.DAY_OF_MONTH);
					// create the Date Picker Dialog
					final DatePickerDialog dialog = new DatePickerDialog( getActivity(),mDateSetListener,mYear, mMonth, mDay);
					dialog.show();
					// The handler is empty, so Cancel only closes the dialog and keeps the field
					// unchanged.
					dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",new DialogInterface.OnClickListener() {
						        @Override
						        public void onClick(DialogInterface arg0,int arg1) {
						         }
								});
					}
		});

		return rootView;
	}
	
	/**
	 * A picked date goes only into the field text; the static day, month and year take it when
	 * getDateAndTime parses the field at the next calculation.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			// mMonth stays 0-based, as onCreateView stores it; updateDisplay adds one.
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();
		}

	};
	/** Updates the date in the EditText */
	private void updateDisplay() {
		
		// Zero-pads as in onCreateView, e.g. mDay 7 and mMonth 10 give "07/11/" followed by the
		// year.
		String date = ((mDay<10)?"0":"")+ mDay + "";
		String month = ((mMonth+1<10)?"0":"")+ (mMonth+1) + "";
		
		dailydate.setText(date + "/" + month + "/" + mYear );
	}

	//this part is used for making use of the Buttons on Daily Page
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
        {
        case R.id.calculate:
			// Closes the floating menu when it is open before each action runs.
			if (fam.isOpened()) {
				fam.close(true);
			}
			// Any exception thrown on this thread while starting the calculation shows a generic
			// "Error" toast instead of crashing.
			try {
				startcalculation();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(mContext, "Error", Toast.LENGTH_LONG).show();
			}
	        
        	break;
        case R.id.export:
			try {
				if (fam.isOpened()) {
					fam.close(true);
				}
				exportAlmanac();
			} catch (Exception e) {
				// Every failure from exportAlmanac is reported as "Nothing to export".
				Toast.makeText(mContext, "Nothing to export", Toast.LENGTH_SHORT).show();
			}
		
			break;
        case R.id.reset:
        	resetall();
			if (fam.isOpened()) {
				fam.close(true);
			}
			break;
        
        case R.id.dailylatsign:
        	//initially sets N and when clicked sets S and vice versa
        	if (latsignName.getText().toString().equalsIgnoreCase("n")) {
        		latsignName.setText("S");
        	}
        	else{	
        		latsignName.setText("N");
        	}
        	break;
        case R.id.dailylongsign:
        	//initially sets E and when clicked sets W and vice versa
        	if (longsignName.getText().toString().equalsIgnoreCase("E")) {
        		longsignName.setText("W");
        	}
        	else{	
        		longsignName.setText("E");
        	}
        	break;
        	
        }
	}

	private void startcalculation() throws Exception {
			// Uses whatever hour holds now; doInBackground resets hour and the generators compute
			// T again for each hour. The Double passed to execute is not read by doInBackground.
			T = Lunar.T(day, month, year, hour, 0, 0);
			new FinalAlmanac().execute(0.0);
		}
	/**
	 * For each hour from hour up to 23: GHA is GHA Aries plus the body's SHA, taken mod 360; LHA
	 * is longitude plus GHA folded into 0 to 360; altitude and azimuth follow from latitude,
	 * longitude, LHA and declination.
	 */
	private void GenerateStellarAlmanac() {
		Stars_result.add(new AlmanacRow("GMT", "GHA", "Declination",
				"Altitude", "Azimuth"));
		// Yields 24 rows only because doInBackground sets hour to 0 first.
		while (hour<24) { 
			double GHARIESAlmanac = GhaAries.GHAY(day, month, year, hour, 0, 0);
			double GHAalmanac = 0;
			T = Lunar.T(day, month, year, hour, 0, 0);
			double star = AstroNew.stars_dec((int) day, (int) month, (int) year, hour, 0, 0,starname);
			GHAalmanac = (GHARIESAlmanac + (AstroNew.stars_sha((int) day, (int)month, (int) year, hour, 0, 0,starname)));
			// Java's % keeps the dividend's sign, so a negative sum would stay negative here.
			GHAalmanac = (GHAalmanac%360);
			double lha = longitude+GHAalmanac;
			// Folds LHA into range, e.g. GHA 350 and longitude 20 give 370, then 10; longitude -30
			// and GHA 10 give -20, then 340.
			lha = (lha>360)? (lha-360):lha;
			lha = (lha<0)? (lha+360):lha;
			lha = (lha<0)? (lha+360):lha;
			double alt = CalcAlt.calcalt(latitude, longitude, lha, star);
			double az = Azimuth.azimuth(latitude, longitude, lha, star);
			
			// e.g. hour 7 gives "07:00".
			String h = dispH(hour) + ":00";
			String gha = DMS(GHAalmanac);
			String dec = LatDMS(star);
			String altt = AltitudeDMS(alt);
			String azz = ShowDeg(az);
			
			// The order must match the header row, because saveExcelFile reads values by their
			// offset within each group of five.
			exportList.add(h);
			exportList.add(gha);
			exportList.add(dec);
			exportList.add(altt);
			exportList.add(azz);
			
			Stars_result.add(new AlmanacRow(h, gha, dec, altt, azz));
			
			hour++;
			T = T + (0.0);
		}
		
		// finalResult becomes the same list object as Stars_result, so the clear in doInBackground
		// empties this list before the next run. Without that, header and rows would pile up
		// across runs.
		finalResult = Stars_result;
	}
	
	/**
	 * Rounds to a whole degree and pads to three digits, e.g. 7.6 gives "008°" and 123.4 gives
	 * "123°".
	 */
	private String ShowDeg(double deg) {
		double degp = deg;
		int intD = (int)Math.round(degp);
		String degpsee = (intD<10)? "00" + intD +"\u00B0":
						  (intD<100)? "0" + intD + "\u00B0":
							          intD + "\u00B0";
		return degpsee ;
	}
/**
 * dispH
 * @param hh
 * @return to display "0" before a no <10 like 00:00:00 for 0 h 0 m 0s
 */
	private static String dispH(int hh) {
		//Function to display "0" before a no <10
		String s =(hh<10)? "0" + hh : "" + hh;
		return s;
	}

	/**
	 * Same hourly loop as the stellar table, but SHA and declination come from Lunar for the Moon.
	 */
	private void GenerateLunarAlmanac() {
				
		Moon_result.add(new AlmanacRow("GMT", "GHA", "Declination",
				"Altitude", "Azimuth"));	
			while (hour<24) { 
			double GHARIESAlmanac = GhaAries.GHAY(day, month, year, hour, 0, 0);
			double GHAalmanac = 0;
			T = Lunar.T(day, month, year, hour, 0, 0);
			GHAalmanac = (GHARIESAlmanac + (Lunar.lunarsha(day,month,year, hour, 0, 0)));
			GHAalmanac = (GHAalmanac%360);
			double dec = Lunar.lunardec(day, month, year, hour, 0, 0);			
			double lha = longitude+GHAalmanac;
			lha = (lha>360)? (lha-360):lha;
			lha = (lha<0)? (lha+360):lha;
			double alt = CalcAlt.calcalt(latitude, longitude, lha, dec);
			double az = Azimuth.azimuth(latitude, longitude, lha, dec);
			
			String h = dispH(hour) + ":00";
			String gha = DMS(GHAalmanac);
			String eqq = LatDMS(dec);
			String altt = AltitudeDMS(alt);
			String azz = ShowDeg(az);
			
			exportList.add(h);
			exportList.add(gha);
			exportList.add(eqq);
			exportList.add(altt);
			exportList.add(azz);
			
			Moon_result.add(new AlmanacRow(h, gha, eqq, altt, azz));
			
			hour++;
			T = T + (0.0);
		}
			finalResult = Moon_result;
		
	}

	/**
	 * Same hourly loop; suncalc with selector 1 supplies the value added to GHA Aries and with
	 * selector 2 the declination.
	 */
	private void GenerateSolarAlmanac() {

		Sun_result.add(new AlmanacRow("GMT", "GHA", "Declination",
				"Altitude", "Azimuth"));
		while (hour < 24) {

			double GHARIESAlmanac = GhaAries.GHAY(day, month, year, hour, 0, 0);
			double GHAalmanac = 0;
			T = Lunar.T(day, month, year, hour, 0, 0);

			GHAalmanac = (GHARIESAlmanac + (SunAndPlanets.suncalc(T, 1)));
			GHAalmanac = (GHAalmanac % 360);
			double dec = (SunAndPlanets.suncalc(T, 2));
			double lha = longitude + GHAalmanac;

			lha = (lha > 360) ? (lha - 360) : lha;
			lha = (lha < 0) ? (lha + 360) : lha;

			double alt = CalcAlt.calcalt(latitude, longitude, lha, dec);
			double az = Azimuth.azimuth(latitude, longitude, lha, dec);

			String h = dispH(hour) + ":00";
			String gha = DMS(GHAalmanac);
			String eqq = LatDMS(dec);
			String altt = AltitudeDMS(alt);
			String azz = ShowDeg(az);

			exportList.add(h);
			exportList.add(gha);
			exportList.add(eqq);
			exportList.add(altt);
			exportList.add(azz);

			Sun_result.add(new AlmanacRow(h, gha, eqq, altt, azz));

			hour++;
			T = T + (0.0);
		}
			finalResult = Sun_result;
		
	}
	
	/**
	 * Same hourly loop; planets reads the spinner to know which planet, with selector 1 for the
	 * value added to GHA Aries and 2 for declination.
	 */
	private void GeneratePlanetAlmanac() {

		Planet_result.add(new AlmanacRow("GMT", "GHA", "Declination",
				"Altitude", "Azimuth"));
		while (hour < 24) {

			double GHARIESAlmanac = GhaAries.GHAY(day, month, year, hour, 0, 0);
			double GHAalmanac = 0;
			T = Lunar.T(day, month, year, hour, 0, 0);

			GHAalmanac = (GHARIESAlmanac + (SunAndPlanets.planets(T, 1,starname)));
			GHAalmanac = (GHAalmanac % 360);
			double dec = (SunAndPlanets.planets(T, 2,starname));
			double lha = longitude + GHAalmanac;

			lha = (lha > 360) ? (lha - 360) : lha;
			lha = (lha < 0) ? (lha + 360) : lha;

			double alt = CalcAlt.calcalt(latitude, longitude, lha, dec);
			double az = Azimuth.azimuth(latitude, longitude, lha, dec);

			String h = dispH(hour) + ":00";
			String gha = DMS(GHAalmanac);
			String eqq = LatDMS(dec);
			String altt = AltitudeDMS(alt);
			String azz = ShowDeg(az);

			exportList.add(h);
			exportList.add(gha);
			exportList.add(eqq);
			exportList.add(altt);
			exportList.add(azz);
			
			Planet_result.add(new AlmanacRow(h, gha, eqq,altt,azz));

			hour++;
			T = T + (0.0);
		}
			finalResult = Planet_result;
		
	} 
	/**
	 * GHA is GHA Aries alone and declination is fixed at 0. T is not recomputed in this loop.
	 */
	private void GenerateAriesAlmanac() {

		Aries_result.add(new AlmanacRow("GMT", "GHA", "Declination",
				"Altitude", "Azimuth"));
		while (hour < 24) {

			double GHARIESAlmanac = GhaAries.GHAY(day, month, year, hour, 0, 0);
			double GHAalmanac = 0;

			GHAalmanac = (GHARIESAlmanac);
			GHAalmanac = (GHAalmanac % 360);
			double lha = longitude + GHAalmanac;

			lha = (lha > 360) ? (lha - 360) : lha;
			lha = (lha < 0) ? (lha + 360) : lha;
			double dec =0;
			double alt = CalcAlt.calcalt(latitude, longitude, lha, dec);
			double az = Azimuth.azimuth(latitude, longitude, lha, dec);

			String h = dispH(hour) + ":00";
			String gha = DMS(GHAalmanac);
			String eqq = LatDMS(dec);
			String altt = AltitudeDMS(alt);
			String azz = ShowDeg(az);

			exportList.add(h);
			exportList.add(gha);
			exportList.add(eqq);
			exportList.add(altt);
			exportList.add(azz);
			
			Aries_result.add(new AlmanacRow(h, gha, eqq,altt,azz));

			hour++;
			T = T + (0.0);
		}
			finalResult = Aries_result;
		
	}
	
	/**
	 * Formats as signed three-digit degrees and decimal minutes, e.g. 123.5 gives degrees "123"
	 * and minutes 30 before rounding.
	 */
	String DMS(double value) {
		// to convert decimal number to degrees and minutes
		//sign prefix: anything not positive gets "-"
		String multFactor = "";
		// Zero counts as not positive, so exactly 0 also gets "-".
		if (Math.signum(value) < 1) {
			multFactor = "-";
		}
		else {
			multFactor = "";
		}
		double valued = Math.abs(value); // converts - values to +
		String d = "",m = "";
		double min;
		int deg;
		// The value is non-negative here, so the cast acts as floor.
		deg = (int) (valued*1.0/1.0);

		min = MathUtils.RoundTo((valued - deg)*60, 3);
		
		
		// Pads degrees to three digits, e.g. 5 gives "005".
		d = (deg<10)? "00" + deg:
		    (deg<100)? "0" + deg:
		    	       "" + deg;
		
	    m = (min<10)? "0" + min:
	    	            min+"";
		String s2;
		// Pads the minute text to six characters: a four-character form such as "30.0" gains "00"
		// to become "30.000", and a five-character form such as "30.25" gains "0".
		int h = m.length();
		s2 = (h==4)? (m+"00"):m;
		m = (h==5)? (m+"0"):s2;
			
	    return  multFactor + d + "\u00B0" + m + "'" ;
		
	}

	/**
	 * Like DMS, but the sign is spaced (" + " or " - ", with zero getting " - ") and degrees are
	 * padded to two digits.
	 */
	String AltitudeDMS(double value) {
		// to convert decimal number to degrees and minutes
		//sign prefix: anything not positive gets " - "
		String multFactor = "";
		if (Math.signum(value) < 1) {
			multFactor = " - ";
		}
		else {
			multFactor = " + ";
		}
		double valued = Math.abs(value); // converts - values to +
		String d = "",m = "";
		double min;
		int deg;
		deg = (int) (valued*1.0/1.0);

		min = MathUtils.RoundTo((valued - deg)*60, 3);
		
		
		d = (deg<10)? "0" + deg:
		                  "" + deg;
		
	    m = (min<10)? "0" + min:
	    	            min+"";
	    
	    int h = m.length();
		String s2 = "";
		s2 = (h==4)? (m+"00"):m;
		m = (h==5)? (m+"0"):s2;
			
	    return  multFactor + d + "\u00B0" + m + "'" ;
		
	}
	
		String LatDMS(double value) {
			String d = "", s2 = "";
			String m = "";
			// The cast truncates toward zero before abs, so -12.5 gives 12 degrees and 30 minutes.
			int deg = (int) value;
			deg = Math.abs(deg);
			
			double min = (Math.abs(value) - deg)*60;
			
			d = (deg<10)? "0" + deg:
	                  "" + deg;

			min = MathUtils.RoundTo(min, 3);
			m = (min<10)? "0" + min:
		    	          min+"";
			int h = m.length();
			s2 = (h==4)? (m+"00"):m;
			m = (h==5)? (m+"0"):s2;
			
		// Only strictly positive values read N; zero and negatives read S. A tab leads the text.
		return (Math.signum(value)==1)? "\t"+ d + "\u00B0"  + m + " \' N":
			"\t" + d + "\u00B0"  + m + " \' S";
	}
	/**
	 * Computes the Sun, Moon, planet and star candidates first, then returns the one named by the
	 * spinner text; any name not listed falls through to Stars.StarsCalc. The generators in this
	 * class call AstroNew's version, not this one.
	 */
	static double stars_sha(int day,int month,int year,int hour,int minute,int seconds,Spinner body)
	{
		String b = body.getSelectedItem().toString();
		
		double t = Lunar.T(day, month, year, hour, minute, seconds);
		
		double sha_venus = SunAndPlanets.planets(t, 1,body);
		double sha_moon =  Lunar.lunarsha(day, month, year, hour, minute, seconds);
		double sha_sun =  SunAndPlanets.suncalc(t, 1);
		double sha_stars = Stars.StarsCalc(body, t, 1);
		
		if(b.equalsIgnoreCase("sun"))
			 return sha_sun;
		else
			if(b.equalsIgnoreCase("venus"))
				return sha_venus;
			else
				if(b.equalsIgnoreCase("mars"))
					return sha_venus;
				else
					if(b.equalsIgnoreCase("jupiter"))
						return sha_venus;
					else
						if(b.equalsIgnoreCase("saturn"))
							return sha_venus;
						else
							if(b.equalsIgnoreCase("moon"))
								return sha_moon;
						else
							return sha_stars;
	}
	/**
	 * Declination counterpart of stars_sha, choosing by spinner text in the same way, with
	 * unlisted names going to Stars.StarsCalc.
	 */
	static double stars_dec(int day,int month,int year,int hour,int minute,int seconds,Spinner body)
	{
		String b = body.getSelectedItem().toString();
		double t = Lunar.T(day, month, year, hour, minute, seconds);
		
		 double dec_venus = SunAndPlanets.planets(t, 2,body);
		 double dec_sun = SunAndPlanets.suncalc(t, 2);
		 double dec_moon = Lunar.lunardec(day, month, year, hour, minute, seconds);
		 double dec_stars = Stars.StarsCalc(body, t, 2);
		
		 if (b.equalsIgnoreCase("moon"))
			 return dec_moon;
		 else 
			 if(b.equalsIgnoreCase("venus"))
			 return dec_venus;
			 else
				 if(b.equalsIgnoreCase("mars"))
					 return dec_venus;
				 else
					 if(b.equalsIgnoreCase("jupiter"))
						 return dec_venus;
					 else
						 if(b.equalsIgnoreCase("saturn"))
							 return dec_venus;
						 else
							 if(b.equalsIgnoreCase("sun"))
								 return dec_sun;
						 else
								return dec_stars;
					
	}
	/**
	 * Writes a decimal latitude as two-digit degrees and minutes, e.g. -33.875 gives degrees "33",
	 * 52.5 minutes before rounding, and sign S. Zero also gets S.
	 */
	static void setLatDM(double value,EditText degName,Button signName)
	{
		int deg = (int) Math.abs(value);
		double min = Math.abs(value) - deg;
		min = min*60;
		min = MathUtils.RoundTo(min, 1);
		String minute, degree ;
		minute = (min<10)?("0"+min):min+"";
		degree = (deg<10)?("0"+deg):deg+"";
		degName.setText( degree+"\u00B0"+minute+"'");
		if (Math.signum(value)>0)
			signName.setText("N");
		else
			signName.setText("S");
	}
	
	/**
	 * Longitude form with three-digit degrees, e.g. 5.25 gives "005" and 15 minutes before
	 * rounding; zero and negatives get W.
	 */
	static void setLongDM(double value,EditText degName,Button signName) {
		int deg = (int) Math.abs(value);
		double min = Math.abs(value) - deg;
		min = min*60;
		min = MathUtils.RoundTo(min, 1);
		String minute, degree;
		degree = (deg<10)? "00" + deg:
		    (deg<100)? "0" + deg:
		    	       "" + deg;
		minute = (min<10)?("0"+min):min+"";

		degName.setText(degree+"\u00B0"+minute+"'");
		if (Math.signum(value)>0)
			signName.setText("E");
		else
			signName.setText("W");
	}

	/**
	 * Clears the input and result views by looking them up in the activity, unlocks the position
	 * inputs and detaches the list. exportList and check are kept, so export still saves the last
	 * run.
	 */
	private void resetall() {
		((TextView) getActivity().findViewById(R.id.dailydate)).setText("");
		((TextView) getActivity().findViewById(R.id.dailydlat)).setText("");
		((TextView) getActivity().findViewById(R.id.dailydlong)).setText("");
		((TextView) getActivity().findViewById(R.id.dailyresult1)).setText("");
		((TextView) getActivity().findViewById(R.id.dailyresult2)).setText("");
		((TextView) getActivity().findViewById(R.id.dailyresult3)).setText("");
		((TextView) getActivity().findViewById(R.id.dailyresult4)).setText("");
		((TextView) getActivity().findViewById(R.id.miscdaily)).setText("");
		((TextView) getActivity().findViewById(R.id.dailyresult5)).setText(""); 
		getActivity().findViewById(R.id.dailydlat).setEnabled(true);
		getActivity().findViewById(R.id.dailydlong).setEnabled(true);
		getActivity().findViewById(R.id.dailylatsign).setEnabled(true);
		getActivity().findViewById(R.id.dailylongsign).setEnabled(true);
		lv.setAdapter(null);
		
	}
	
	private void exportAlmanac() throws Exception {
		if (check!=0) {
			// Names the file from the spinner text and the unpadded date, e.g. Sun on day 3 of
			// month 4 gives "Sun3-4-" followed by the year and ".xls".
			String filename = "" + starname.getSelectedItem() + (int)day + "-" + (int)month + "-" + (int)year + ".xls";
			saveExcelFile(filename);
		}
		else
		{
			Toast.makeText(mContext, "Nothing to export", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tells the host activity that this fragment contributes to the options menu.
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	} 
	/**
	 * Expects "DD°MM.M'": the first two characters are degrees and the text from index 3, with
	 * apostrophes removed, is minutes, e.g. "33°52.5'" gives 33 + 52.5/60 = 33.875. Text of three
	 * characters or fewer gives 0, and the sign is never read.
	 */
	public static double latconvert(EditText degName) {
		String degMin = degName.getText().toString();
		if (degMin.length()>3) {
		    String deg = degMin.substring(0, 2);
			String min = degMin.substring(3).replaceAll("\'", "");
			double lat = MathUtils.ToDouble(deg)+MathUtils.ToDouble(min)/60;
			return MathUtils.Round(lat, 8);
		}
		return 0;
	}
	
	/**
	 * Same as latconvert with three-digit degrees and minutes from index 4, e.g. "005°15.0'" gives
	 * 5.25. Text of four characters or fewer gives 0.
	 */
	public static double longconvert(EditText degName) {
		
	     	String degMin1 = degName.getText().toString();
			
			if (degMin1.length()>4) {
			    String deg1 = degMin1.substring(0, 3);
				String min1 = degMin1.substring(4).replaceAll("\'", "");
				double longi = MathUtils.ToDouble(deg1)+MathUtils.ToDouble(min1)/60;
				return MathUtils.Round(longi, 8);
			}
		return 0;
	}
	
	
	/**
	 * @param fileName Name of File
	 */
	private static void saveExcelFile(String fileName) {
		// Sheet layout: row 0 holds the position, row 1 the date, row 2 the headers, and row 3
		// onward one hour each from exportList. Position and date come from the statics of the
		// last run.
		Workbook wb = new HSSFWorkbook();
		Cell c = null;

		//New sheet
		Sheet sheet1 = null;
		sheet1 = wb.createSheet("almanac");
		int size = exportList.size();
		
		Row DR = sheet1.createRow(0 );
		c=DR.createCell(0);
		c.setCellValue("DR");
		
		c=DR.createCell(1);
		c.setCellValue(MathUtils.LatDMS(latitude, 1));
		
		c=DR.createCell(2);
		c.setCellValue(MathUtils.LongDMS(longitude, 1));
		
		Row Date = sheet1.createRow(1);
		c=Date.createCell(0);
		c.setCellValue("Date");
		
		c=Date.createCell(1);
		c.setCellValue("" + dispH((int)day) + "/" + dispH((int)month) + "/" + (int)year);
		
		Row RowNo = sheet1.createRow(2);
		
		c=RowNo.createCell(0);
		c.setCellValue("GMT");
		
		c=RowNo.createCell(1);
		c.setCellValue("GHA");
		
		c=RowNo.createCell(2);
		c.setCellValue("Declination");
		
		c=RowNo.createCell(3);
		c.setCellValue("Altitude");
		
		c=RowNo.createCell(4);
		c.setCellValue("Azimuth");
		
		// exportList holds five values per hour row
		int counter = 0;
		// Integer division drops any trailing group that has fewer than five values.
		while (counter < size/5) {

			Row row1 = sheet1.createRow(counter + 3);
			c = row1.createCell(0);
			c.setCellValue(exportList.get(counter * 5));

			c = row1.createCell(1);
			c.setCellValue(exportList.get(counter * 5 + 1));

			c = row1.createCell(2);
			c.setCellValue(exportList.get(counter * 5 + 2));
			
			c = row1.createCell(3);
			c.setCellValue(exportList.get(counter * 5 + 3));
			
			c = row1.createCell(4);
			c.setCellValue(exportList.get(counter * 5 + 4));
			
			// Width is in 1/256 of a character, so 3000 is about 11.7 characters. The column index
			// is the hour counter, so columns 0 to 4 are widened along with later, empty ones.
			sheet1.setColumnWidth(counter, (15 * 200));
			counter++;
		}

		//Save Workbook in sdcard
	    File sdCard = Environment.getExternalStorageDirectory();
		String root = sdCard.getAbsolutePath()+"/Celestial Navigator/Almanac/";
        File dir = new File (root);
        if(!dir.exists())
        {
        	// mkdirs also creates any missing parent folders.
        	dir.mkdirs();
        }
        
        File file = new File(dir, fileName);
        if (!file.exists())
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
        
        FileOutputStream fileOut = null;
		try {
			// Opening the stream truncates an existing file, so exporting the same body and date
			// again overwrites the earlier sheet.
			fileOut = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(mContext, "Export failed", Toast.LENGTH_LONG).show();
			return;
		}
		try {
			wb.write(fileOut);
			fileOut.close();
			Toast.makeText(mContext, "Successfully exported to SDcard/Celestial Navigator/Almanac/", Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(mContext, "Export failed", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
	 * thread between them.
	 */
	class FinalAlmanac extends AsyncTask<Double, Void, ArrayList<AlmanacRow>> {

		@Override
		protected void onPreExecute() {
			// Detached, so the list shows no rows while the worker clears and refills them.
			lv.setAdapter(null);
			super.onPreExecute();

		}

		@Override
		protected ArrayList<AlmanacRow> doInBackground(Double... params) {
			// Resets the shared counter so the chosen generator covers hours 0 to 23, and clears
			// the lists so old rows are not kept.
			hour = 0;
			finalResult.clear();
			exportList.clear();
			getDateAndTime();
			getLatAndLong();
			// Matched without case; "select body" runs no generator, so the result stays empty.
			String selectStar = starname.getSelectedItem().toString();
			if (!selectStar.equalsIgnoreCase("select body")) {
				if (selectStar.equalsIgnoreCase("sun")) {
					GenerateSolarAlmanac();
				}
				else if (selectStar.equalsIgnoreCase("moon")) {
					GenerateLunarAlmanac();
				}
				else if(selectStar.equalsIgnoreCase("aries")){
					GenerateAriesAlmanac();
				}
				else if(selectStar.equalsIgnoreCase("saturn")){
					GeneratePlanetAlmanac();
				}
				else if(selectStar.equalsIgnoreCase("jupiter")){
					GeneratePlanetAlmanac();
				}
				else if(selectStar.equalsIgnoreCase("mars")){
					GeneratePlanetAlmanac();
				}
				else if(selectStar.equalsIgnoreCase("venus")){
					GeneratePlanetAlmanac();
				}
				else {
					GenerateStellarAlmanac();
				}
			}
			Log.d("final", finalResult.toString() + "\n" + finalResult.size());
			return finalResult;
		}
		/**
		 * The final latitude and longitude always come from the text fields and sign buttons
		 * through MathUtils; when the box is ticked, setLatDM and setLongDM have already written
		 * the fix into those fields.
		 */
		private void getLatAndLong() {
			boolean isGPSEnabled = ((CheckBox) getActivity().findViewById(R.id.dailybox)).isChecked();
			if (isGPSEnabled) {
				latitude =  posnlat;
				longitude = posnlong;
			}
			latitude = MathUtils.latconvert(latdegName, latsignName);
			longitude = MathUtils.longconvert(longdegName, longsignName);
		}
	// parses the ddMMyyyy digits of the date field, falling back to the current date
	private void getDateAndTime() {
		// Keeps digits only, expecting ddMMyyyy. Dividing by 1000000 leaves the day as the integer
		// part; the next two digits times 100 give the month, and the last four times 10000 give
		// the year, with rounding to absorb floating-point error.
		String dateTemp = dailydate.getText().toString().replaceAll("\\D", "");
		// An empty field parses as 0, so day, month and year all fall back below.
		String dateStr = ((dateTemp.equals(""))? "0":dateTemp.trim());
		double seed = (Double.valueOf(dateStr))/1000000;
		day =  (int)seed;
		seed = (seed - day)*100;
		month = (int)seed;
		
		seed = (seed - month)*10000;
		year = (int)Math.round(seed);
		// A zero part takes the stored date, with the 0-based mMonth converted to 1 to 12.
		day = (day==0)?mDay:day;
		month = (month==0)?(mMonth+1):month; 
		year = (year==0)?mYear:year;
	}
	@Override
		protected void onPostExecute(ArrayList<AlmanacRow> result) {
			super.onPostExecute(result);
			// Set after every run, even one with no rows, which enables export.
			check = 1;
			String selectStar = starname.getSelectedItem().toString();
			if (!selectStar.equalsIgnoreCase("select body")) {
				// The adapter shows finalResult as five columns, its first row being the header
				// added by the generator.
				My5ItemsAdapter adapt = new My5ItemsAdapter(mContext, finalResult, 5);
				lv.setAdapter(adapt);
			}
			if (!selectStar.equalsIgnoreCase("select body")) {
				// Equation of time at 00:00: a polynomial in t/10 taken mod 360, less a constant
				// and the Sun's value from suncalc(t,1), plus a nutation term. factor2 holds the
				// fifth power and factor4 the cube.
				double t = Lunar.T(day, month, year, 0, 0, 0);
				double factor = t/10;
				double factor2 = factor*factor*factor*factor*factor;
				double factor4 = factor*factor*factor;
				double EoT = (280.4664567 + 360007.6982779*factor +
						0.03032028*factor*factor +
						factor4/49931 -
						factor4*factor/15299 -
						factor2/1988000);
				EoT = EoT%360 - 0.0057183 - (360 - SunAndPlanets.suncalc(t, 1));
				EoT = EoT + SunAndPlanets.nutationlong(t)*Math.cos(SunAndPlanets.ecliptic(t)*Math.PI);
				// Times 4 converts degrees to minutes of time, since one degree equals four
				// minutes.
				EoT = EoT*4;
				
				// Folds values past ±20 by a full day of 1440 minutes, e.g. 1437 becomes -3.
				EoT = (EoT>20)?(EoT-1440):EoT;
				EoT = (EoT<(-20))?(EoT+1440):EoT;
				String EoT1 = MS(EoT);
				// Repeats the same steps for 12:00 on the same date.
				t = Lunar.T(day, month, year, 12, 0, 0);
				double factor3 =  t/10;
				factor2 = factor3*factor3*factor3*factor3*factor3;
				factor4 = factor3*factor3*factor3;
				double EoT3 = (280.4664567 + 360007.6982779*factor3 + 
								0.03032028*factor3*factor3 + 
								factor4/49931 - 
								factor4*factor3/15299 - 
								factor2/1988000);
				EoT3 = EoT3%360 - 0.0057183 - (360 - SunAndPlanets.suncalc(t, 1));
				EoT3 = EoT3 + SunAndPlanets.nutationlong(t)*Math.cos(SunAndPlanets.ecliptic(t)*Math.PI);
				EoT3 = EoT3*4;
				EoT3 = (EoT3>20)?(EoT3-1440):EoT3;
				EoT3 = (EoT3<(-20))?(EoT3+1440):EoT3;
				String EoT2 = MS(EoT3);
			
				t = Lunar.T(day, month, year, 0, 0, 0);
				// Divides by 60 and truncates to one decimal, e.g. 963 gives 16.0.
				solarSD = Math.floor(SunAndPlanets.solarSD(SolarPosition.radiusVector(t))*10/60)/10;
				// Truncates to one decimal, e.g. 15.47 gives 15.4.
				lunarSD = Math.floor(Lunar.lunarsd(day, month, year, 0, 0, 0)*10)/10;
				
				// The semidiameter line is shown only for the Sun or the Moon; other bodies get
				// only the equation of time.
				if (selectStar.equalsIgnoreCase("sun")) {
		            miscdaily.setText("SD at 00:00 is " + solarSD + "\'" + "\nEquation Of Time at 00:00 is " + EoT1 + "\nEquation Of Time at 12:00 is " + EoT2+ "\n");
				} else if (selectStar.equalsIgnoreCase("moon")) {
		            miscdaily.setText("SD at 00:00 is " + lunarSD + "\'"+ "\nEquation Of Time at 00:00 is " + EoT1 + "\nEquation Of Time at 12:00 is " + EoT2 + "\n");
				} else {
		            miscdaily.setText("Equation Of Time at 00:00 is " + EoT1 + "\nEquation Of Time at 12:00 is " + EoT2 + "\n");
				}
			
			}
		}
	
	// to convert decimal number to minutes and seconds
	String MS(double value) {
		String multFactor = "";
		// Zero counts as not positive, so it is shown with "-".
		if (Math.signum(value) < 1) {
			multFactor = "-";
		} else {
			multFactor = "+";
		}
		value = Math.abs(value); // converts - values to +
		double min;
		int deg;
		// The whole part is minutes and the fraction times 60 is seconds, e.g. -3.25 gives "-", 3
		// and 15 seconds before rounding.
		deg = (int) (value * 1.0 / 1.0);

		min = (value - deg) * 60;
		return multFactor + deg + "m" + " " + MathUtils.RoundTo(min, 1) + "s";
	}
	
	}
}
