/*
 * Computes which celestial bodies are above the horizon for a chosen date, time and observer
 * position, taken from typed fields or the last GPS fix, and feeds them to a sky view. Pressing
 * the calculate button runs VisibleStars. Its onPreExecute clears the shared lists Data and array.
 * Its doInBackground parses the fields into dd, mm, yy, hr, mins, latitude and longitude, then
 * calls AltZn, which appends every body with non-negative altitude. Its onPostExecute hands Data
 * to NewSkyView. AltZn needs the static context, which is set in onActivityCreated, and it reuses
 * the two off-screen spinners to pick each body by index.
 */
package com.evnolia.celestial;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.TimePicker;
import android.widget.Toast;

import com.evnolia.DateInputWatcher;
import com.evnolia.LatitudeInputWatcher;
import com.evnolia.LongWatcher;
import com.evnolia.R;
import com.evnolia.adapters.AlmanacRow;
import com.evnolia.views.NewSkyView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import math.utils.MathUtils;

public class StarFinder extends Fragment{

	public static final String ARG_SECTION_NUMBER = "number";
	/**
	 * Application context set in onActivityCreated; AltZn builds both spinner adapters from it, so
	 * a calculation needs the fragment attached first.
	 */
	public static Context context;
	/**
	 * Spinners that are never added to the layout; AltZn sets their selection by index so that
	 * SunAndPlanets and Stars can read which body to compute.
	 */
	public static Spinner spinner , starname;
	private int mYear, mMonth, mDay, mHour, mMinute;
	Button HMS;
	public double longitude , latitude , GHA , LHA , Hc , Zn,sha,dec;
	protected double posnlat , posnlong;
	/**
	 * Time parts read by AltZn; mm is a one-based month whether it comes from the typed
	 * "dd/MM/yyyy" text or from mMonth.
	 */
	public  int hr , mins , yy , mm , dd;
	EditText dayName;
	protected  Button latsignName, longsignName;
	protected EditText latdegName, longdegName;
	protected Location position;
	protected LocationManager lm;	
	Context mContext;
	private CheckBox cb;
	
	/**
	 * Flat list of triples (name, altitude, azimuth) holding the raw degree values as strings,
	 * rebuilt on every calculation and passed to NewSkyView.
	 */
	public static ArrayList<String> Data = new ArrayList<String>();

	/**
	 * Table rows whose first entry is always the header added in onPreExecute, followed by one row
	 * per visible body.
	 */
	static ArrayList<AlmanacRow> array;

	ListView lv;
	
	NewSkyView nsv;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rv = inflater.inflate(R.layout.starfinder, container, false);
		nsv = (NewSkyView)rv.findViewById(R.id.myskyviewlay);
		nsv.destroyDrawingCache();
		// The sky view stays hidden until the first calculation is started.
		nsv.setVisibility(View.GONE);
		array = new ArrayList<AlmanacRow>();

    	rv.findViewById(R.id.show_all_stars).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A size above 1 means at least one body row exists beyond the header.
				if (array.size() > 1)
					startActivity(new Intent(getActivity() , ShowAllStarsFull.class));
			}
		});
    	
		HMS = (Button) rv.findViewById(R.id.startimepicker);
		HMS.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog (getActivity());
				dialog.setContentView(R.layout.date_time);
				dialog.setTitle("Select Date and Time");
				
				final TimePicker tp = (TimePicker) dialog.findViewById(R.id.timePicker1);
				tp.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener(){

					@Override
					public void onTimeChanged(TimePicker view, int hr, int min) {
						// Hour and minute are zero-padded, so 9 and 5 give "09:05", the layout
						// that doInBackground later splits by position.
						int h = hr;
						String hour = "" + (h < 10 ? "0" + h : h);
						String min1 = "" + (min < 10 ? "0" + min : min);
						((EditText) rv.findViewById(R.id.starhour_name)).setText("" + hour + ":" + min1);
					}
				});
				
				final DatePicker dp = (DatePicker) dialog.findViewById(R.id.datePicker1);
				final Calendar c = Calendar.getInstance();
				int year = c.get(Calendar.YEAR);
				int month = c.get(Calendar.MONTH);
				int day = c.get(Calendar.DAY_OF_MONTH);
				// The date picker starts on today; monthOfYear is zero-based, so 2 is written as
				// "03".
				dp.init(year, month, day, new DatePicker.OnDateChangedListener(){

					@Override
					public void onDateChanged(DatePicker view, int y,
							int monthOfYear, int dayOfMonth) {
						String d = dayOfMonth < 10 ? "0" + dayOfMonth : ""+dayOfMonth;
						String mm = monthOfYear + 1 < 10 ? "0" + (monthOfYear+1) : "" + (monthOfYear+1);
						((EditText) rv.findViewById(R.id.starday_name)).setText("" + d + "/" + mm +"/" + y);
					}});
				
				View ok = dialog.findViewById(R.id.datetimeok);
				ok.setOnClickListener(new View.OnClickListener() {

					@SuppressWarnings({ "deprecation", "static-access" })
					@Override
					public void onClick(View v) {
						mYear = dp.getYear();
						// Stored one-based so that doInBackground can use it directly when the
						// date field is empty.
						mMonth = dp.getMonth() + 1;
						mDay = dp.getDayOfMonth();
						mHour = tp.getCurrentHour();
						mMinute = tp.getCurrentMinute();
						String day =  mDay < 10 ?  "0" + mDay : "" + mDay;
						String month = mMonth < 10 ? "0" + mMonth : "" + mMonth;
						((EditText) rv.findViewById(R.id.starday_name)).setText("" + day + "/" + month + "/" + mYear);
						String hr = mHour < 10 ? "0" + mHour : "" + mHour;
						String min = mMinute < 10 ? "0" + mMinute : "" + mMinute;
						((EditText) rv.findViewById(R.id.starhour_name)).setText("" + hr + ":" + min);
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});

		dayName = (EditText) rv.findViewById(R.id.starday_name);
		dayName.addTextChangedListener(new DateInputWatcher(dayName));

		rv.findViewById(R.id.calc_starbutton).setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("unchecked")
			@Override
			public void onClick(View v) {
				// The sky view is shown at once, but its data arrives only when the task's
				// onPostExecute runs.
				new VisibleStars().execute(new ArrayList[0]);
				nsv.setVisibility(View.VISIBLE);
			}
		});
		spinner = new Spinner(getActivity());
		starname = new Spinner(getActivity());
		latdegName = (EditText) (rv.findViewById(R.id.starlat));
		latdegName.addTextChangedListener(new LatitudeInputWatcher((EditText) rv.findViewById(R.id.starlat)));
		longdegName = (EditText) (rv.findViewById(R.id.starlong));
		longdegName.addTextChangedListener(new LongWatcher((EditText) rv.findViewById(R.id.starlong)));
		rv.findViewById(R.id.starlatsign).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				swapSign(rv.findViewById(R.id.starlatsign));
			}
		});
		rv.findViewById(R.id.starlongsign).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				swapSign(rv.findViewById(R.id.starlongsign));
			}
		});
		latdegName = (EditText) rv.findViewById(R.id.starlat);
		latdegName.addTextChangedListener(new LatitudeInputWatcher(latdegName));
		longdegName = (EditText) (rv.findViewById(R.id.starlong));
		longdegName.addTextChangedListener(new LongWatcher(longdegName));
		mContext = getActivity().getApplicationContext();
		latsignName = (Button) rv.findViewById(R.id.starlatsign);
		longsignName = (Button) rv.findViewById(R.id.starlongsign);
		cb = (CheckBox) rv.findViewById(R.id.location);
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@SuppressLint("SimpleDateFormat")
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Without location permission, the SecurityException is only logged and position
				// keeps whatever value it held before.
				lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
				try{
					position  = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				} catch (SecurityException e ){
					e.printStackTrace();
				}
				// With no last GPS fix, the position becomes 0/0 and the date becomes today,
				// padded to "dd/MM/yyyy" as doInBackground splits it by digit position.
				if(position ==null){
					if(cb.isChecked()){
						latdegName.setText("0");
						longdegName.setText("0");
						Calendar c = new GregorianCalendar();
						int year = c.get(Calendar.YEAR);
						int month = c.get(Calendar.MONTH) + 1;
						int day = c.get(Calendar.DATE);
						((EditText) rv.findViewById(R.id.starday_name)).setText("" + (day < 10 ? "0" + day : day) + "/" + (month < 10 ? "0" + month : month) + "/" + year );
						final Toast toast = Toast.makeText(mContext, "Last Location Unavailable",Toast.LENGTH_LONG);
						toast.show();
					}
				}
				if(position !=null){
					if(cb.isChecked()){
						longitude = position.getLongitude();
						latitude = position.getLatitude();
						posnlat = position.getLatitude();
						posnlat = posnlat== Double.NaN ? 0 : posnlat ;
						posnlong = position.getLongitude();
						posnlong = posnlong==Double.NaN ? 0 : posnlong;
						// The date comes from the time of the GPS fix rather than the current
						// time.
						Date timenow = new Date(position.getTime());
						SimpleDateFormat sdf = new  SimpleDateFormat(
								"dd/MM/yyyy");
						String timenowprint = sdf.format(timenow);
						((EditText) rv.findViewById(R.id.starday_name)).setText(timenowprint);
						// Fields are written in degrees-and-minutes form and then locked so that
						// the GPS position cannot be edited while the box is checked.
						setLatDM(latitude, latdegName, latsignName);
						setLongDM(longitude, longdegName, longsignName);
						latdegName.setEnabled(false);
						longdegName.setEnabled(false);
						latsignName.setEnabled(false);
						longsignName.setEnabled(false);
					}
				}
				// Unchecking unlocks the fields but leaves the GPS values in them.
				if(cb.isChecked()==false ){
					latdegName.setEnabled(true);
					longdegName.setEnabled(true);
					latsignName.setEnabled(true);
					longsignName.setEnabled(true);
				}
			}
		});
		return rv;
	}
		
	/**
	 * Toggles N and S, or E and W; any text other than N, S or E, including "W", becomes "E".
	 */
	protected void swapSign(View view) {
		Button sign = (Button) view;
		String s = sign.getText().toString().trim();
		if (s.equalsIgnoreCase("N"))
			sign.setText("S");
		else if (s.equalsIgnoreCase("S")){
			sign.setText("N");
		}
		else if (s.equalsIgnoreCase("E"))
			sign.setText("W");
		else 
			sign.setText("E");
	}

	
	@SuppressWarnings("deprecation")
	public void AltZn() throws Exception{
		// t drives the Sun, planet and star routines, and gha is reused as the Aries term for
		// every body.
		double t = Lunar.T(dd, mm, yy, hr, mins, 0.0);
		double gha = GhaAries.GHAY(dd,  mm,  yy,  hr,  mins,  0);
		Log.d("long",longitude+"\n"+latitude);
		
		sha  = Lunar.lunarsha(dd, mm, yy, hr, mins, 0.0);
		// GHA is SHA plus GHA Aries modulo 360, and LHA adds the longitude and wraps it into
		// range: GHA 350 with longitude 20 gives 370, which becomes 10; GHA 10 with longitude -30
		// gives -20, which becomes 340.
		GHA = (sha + gha)%360;
		LHA = GHA + longitude  ;
		if(LHA>360)
			LHA = LHA - 360 ;
		if(LHA<0)
			LHA = LHA + 360;
		

		dec = Lunar.lunardec(dd, mm, yy, hr, mins, 0.0);

		Hc = CalcAlt.calcalt(latitude, longitude, LHA, dec);
		Zn = Azimuth.azimuth(latitude, longitude, LHA, dec);
		// Only bodies at or above the horizon are recorded; Data keeps the raw altitude, while the
		// table shows it through LhaDMS and the azimuth through ShowDeg.
		if(Hc>=0){
			Data.add("Moon");
			Data.add("" + Hc);
			Data.add("" + Zn);
			array.add(new AlmanacRow("Moon",MathUtils.LhaDMS(Hc), ShowDeg(Zn), "", ""));
		}

		// The second argument selects the value returned: 1 is used as SHA and 2 as declination.
		sha = SunAndPlanets.suncalc(t, 1);
		dec = SunAndPlanets.suncalc(t,2);
		GHA = (sha + gha)%360;
		LHA = GHA + longitude  ;
		if(LHA>360)
			LHA = LHA - 360 ;
		if(LHA<0)
			LHA = LHA + 360;
		Hc = CalcAlt.calcalt(latitude, longitude, LHA, dec);
		Zn = Azimuth.azimuth(latitude, longitude, LHA, dec);
		if(Hc>=0){
			Data.add("Sun");
			Data.add("" + Hc);
			Data.add("" + Zn);
			array.add(new AlmanacRow("Sun",MathUtils.LhaDMS(Hc), ShowDeg(Zn), "", ""));
		}

		spinner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.planets_array, R.layout.spinnerlayout);

		spinner.setAdapter(adapter);

		// Each selection changes which planet SunAndPlanets computes; only the first four entries
		// of planets_array are used.
		for(int i=0;i<4;i++){
			spinner.setSelection(i);
			String s = spinner.getSelectedItem().toString();
			sha =  SunAndPlanets.planets(t, 1, spinner);
			dec = SunAndPlanets.planets(t, 2, spinner);
			GHA = (sha + gha)%360;
			LHA = GHA + longitude  ;
			if(LHA>360)
				LHA = LHA - 360 ;
			if(LHA<0)
				LHA = LHA + 360;
			Hc =  CalcAlt.calcalt(latitude, longitude, LHA, dec);
			Zn = Azimuth.azimuth(latitude,longitude,LHA,dec);
			if(Hc>=0){
				array.add(new AlmanacRow("" + s, MathUtils.LhaDMS(Hc), ShowDeg(Zn), "", ""));
				Data.add(s);
				Data.add("" + Hc);
				Data.add("" + Zn);	
			}
		}


		starname.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		adapter = ArrayAdapter.createFromResource(context, R.array.stars_array, R.layout.spinnerlayout);
		starname.setAdapter(adapter);
		// Star entries from index 8 through 65 (58 of them) are computed, one per selection.
		for(int i=8; i<66; i++){
			starname.setSelection(i);
			sha =Stars.StarsCalc(starname, t, 1);
			dec = Stars.StarsCalc(starname, t, 2);
			GHA = (sha + gha)%360;
			LHA = GHA + longitude  ;
			if(LHA>360)
				LHA = LHA - 360 ;
			if(LHA<0)
				LHA = LHA + 360;
			Hc =  CalcAlt.calcalt(latitude, longitude, LHA, dec);
			Zn = Azimuth.azimuth(latitude,longitude,LHA,dec);
			if(Hc>=0){
				// The name is trimmed in Data but kept untrimmed in the table row.
				Data.add(starname.getSelectedItem().toString().trim());
				Data.add("" + Hc);
				Data.add("" + Zn);	
				array.add(new AlmanacRow(starname.getSelectedItem().toString(), MathUtils.LhaDMS(Hc), ShowDeg(Zn), "", ""));
			}
		}
	}

	// Rounds an azimuth to whole degrees, zero-padded to three digits
	private String ShowDeg(double deg){
		// Examples: 7.6 rounds to 8 and gives "008°", 45.2 gives "045°", and 359.6 rounds up to
		// "360°".
		int rounded = (int) Math.round(deg);
		if(rounded < 10)
			return "00" + rounded + "\u00b0";
		if(rounded < 100)
			return "0" + rounded + "\u00b0";
		return rounded + "\u00b0";
	}

	/**
	 * An empty string counts as 0; any other text is trimmed and parsed.
	 */
	public static double ToDouble(String prs){
		if(prs.equals(""))
			return 0;
		else
			return Double.valueOf(prs.trim());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity().getApplicationContext();
	}
	
	void setLatDM(double lat, EditText latdegName, Button latsign){

		// Whole degrees and the fraction times 60 as minutes: -33.5 gives degree 33 and minutes
		// 30, shown as "33°30.0'" with sign S. Zero latitude has signum 0 and so gets S.
		int lat1 = (int) Math.abs(lat);
		double dif = Math.abs(lat) - lat1;
		double lat2 = MathUtils.RoundTo(dif * 60, 1);
		String lat3 = lat2 < 10 ? "0" + lat2 : "" + lat2;
		String lat4 = lat1 < 10 ? "0" + lat1 : "" + lat1;
		latdegName.setText("" + lat4 + "" + '\u00b0' + lat3 + "'");
		if (Math.signum(lat) > 0)
			latsign.setText("N");
		else
			latsign.setText("S");
	}

	void setLongDM(double longi, EditText Longdeg, Button Longsign){
		// Degrees are padded to three digits, so 5.25 becomes "005°15.0'" with E; a longitude of
		// exactly 0 gets W.
		int lon1 = (int) Math.abs(longi);
		double dif1 = Math.abs(longi) - lon1;
		double lon2 = MathUtils.RoundTo(dif1 * 60, 1);
		String lon5 = lon1 < 10 ? "00" + lon1 : lon1 < 100 ? "0" + lon1 : ""
				+ lon1;
		String lon3 = lon2 < 10 ? "0" + lon2 : "" + lon2;
		Longdeg.setText(lon5 + "" + '\u00b0' + lon3 + "'");
		if (Math.signum(longi)>0)
			Longsign.setText("E");
		else
			Longsign.setText("W");
	}
	
	/**
	 * Takes the heading from the event's first value and redraws the sky with the current Data and
	 * zoom.
	 */
	private SensorEventListener mySensorEventListener = new SensorEventListener() {

		@Override
		public void onSensorChanged(SensorEvent event) {
			heading = event.values[0];
			nsv.setSkyData(Data, heading, zoom);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}

	};
	float heading;
	/**
	 * Put back to 1 after each calculation is delivered.
	 */
	float zoom = 1;
	
	@SuppressLint("SimpleDateFormat")
	class VisibleStars extends AsyncTask<ArrayList<String>, Void, ArrayList<String>> {

		@Override
		protected ArrayList<String> doInBackground(ArrayList<String>... params) {
			// The position is re-read from the text fields and sign buttons on every run,
			// replacing any values that GPS put into longitude and latitude.
			longitude = MathUtils.longconvert((EditText) getActivity().findViewById(R.id.starlong) , (Button) getActivity().findViewById(R.id.starlongsign));	
			latitude = MathUtils.latconvert((EditText) getActivity().findViewById(R.id.starlat), (Button) getActivity().findViewById(R.id.starlatsign) );

			@SuppressWarnings("deprecation")
			String dn = dayName.getText().toString().replaceAll("\\D", "");
			// A date or time too short to split throws into the catch below, and no bodies are
			// drawn.
			try {
				// An empty date falls back to the values last confirmed in the picker dialog,
				// whose month is stored one-based.
				if(dn.equals("")) {
					dd = mDay;
					mm = mMonth;
					yy = mYear;
				}
				else{
					// Digits are split by position, so "05/03/2024" becomes "05032024", giving dd
					// 5, mm 3 and yy 2024.
					dd = (int) ToDouble(dn.substring(0, 2));
					mm = (int) ToDouble(dn.substring(2, 4));
					yy = (int) ToDouble(dn.substring(4));
				}
				// "09:05" becomes "0905", giving hr 9 and mins 5; an empty field means 00:00.
				String s = ((EditText)getActivity().findViewById(R.id.starhour_name)).getText().toString().replaceAll(":", "");
				if(s.equals("")){
					hr = 0 ; mins = 0;
				}
				else{
					hr = (int) MathUtils.ToDouble(s.substring(0, 2));
					mins = (int) MathUtils.ToDouble(s.substring(2));
				}
				AltZn();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returns the shared list itself, and onPostExecute reads Data directly rather than
			// its argument.
			return Data;
		}
		
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the background work starts, so the lists are empty and
			// the header row comes first.
			Data.clear();
			array.clear();
			array.add(new AlmanacRow("Body ", "Altitude ", "Azimuth ", "", ""));
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(ArrayList<String> result) {
			super.onPostExecute(result);
			nsv.setSkyData(Data, heading, zoom);
			zoom = 1;
		}

	}

}
