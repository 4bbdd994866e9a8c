/*
 * Works out which of the Moon, the Sun, four planets and a block of stars are at or above the
 * horizon for a date, time, latitude and longitude, and hands their names, altitudes and azimuths
 * to a sky view. onCreateView inflates the layout, wires the listeners and creates two spinners
 * that serve only as body selectors. onActivityCreated stores the application context and
 * registers an orientation sensor listener. A SkyTask clears the shared result lists, parses the
 * inputs and runs calculatePositions in the background, then gives the results to the sky view.
 * Helper methods format latitude and longitude text and cycle the sign buttons.
 */
package com.evnolia.celestial;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.evnolia.DateInputWatcher;
import com.evnolia.LatitudeInputWatcher;
import com.evnolia.LongitudeInputWatcher;
import com.evnolia.R;
import com.evnolia.adapters.AlmanacRow;
import com.evnolia.views.NewSkyView;

import common.angle.AngleFormat;

import java.util.ArrayList;

public class StarFinderFragment extends Fragment {
	
	
	/**
	 * Working values for one body at a time: calculatePositions overwrites them for each body, so
	 * after a run they hold the last star tried, visible or not.
	 */
	public int hour;
	public int minute;
	public int day;
	public int month;
	public int year;
	public double greenwichHourAngle;
	public double localHourAngle;
	public double latitude;
	public double longitude;
	public double altitude;
	public double azimuth;
	public double siderealHourAngle;
	public double declination;
	public Spinner planetSpinner;
	public Spinner starSpinner;
	public Context context;

	Context applicationContext;
	EditText dateInput;
	Button timeButton;
	NewSkyView skyView;
	CheckBox useLocationBox;
	/**
	 * Static and shared across instances; holds flat triples of name, altitude and azimuth (the
	 * last two as decimal strings) for each body at or above the horizon.
	 */
	public static ArrayList<String> flatResults = new ArrayList();
	/**
	 * One row per visible body after a header row. Within one SkyTask run its size minus one is
	 * always flatResults.size() / 3, because every body adds a row and a triple together.
	 */
	static ArrayList<AlmanacRow> skyEntries;

	/**
	 * Registered for the orientation sensor in onActivityCreated.
	 */
	private SensorEventListener sensorListener = new SensorUpdateListener(this);

	protected LocationManager locationManager;
	protected double gpsLatitude;
	protected double gpsLongitude;
	protected Location lastLocation;

	/**
	 * Rounds to whole degrees and pads to three digits for azimuth display, e.g. 7.6 gives "008°"
	 * and 45.2 gives "045°".
	 */
	private String formatDegrees(double x) {
		int degree = (int) Math.round(x);
		if(degree < 10)
			return "00" + degree + "\u00B0";
		else if(degree < 100)
			return "0" + degree + "\u00B0";
		else 
			return "" + degree + "\u00B0";
	}
	
	/**
	 * Only the exact empty string maps to 0. Other text is trimmed and parsed, so text that is not
	 * a number, including spaces only, throws NumberFormatException.
	 */
	public static double parseDoubleOrZero(String s)
	{
		if(s.equals("")) return 0.0;
		return Double.valueOf(s.trim());
	}


	protected Button latSignButton;
	protected Button longSignButton;

	protected EditText latitudeInput;
	protected EditText longitudeInput;
	
	/**
	 * Fallback date used by SkyTask when the date field holds no digits. These are not assigned in
	 * this class.
	 */
	int defaultHour;
	int defaultMinute;
	int defaultDay;
	int defaultMonth;
	int defaultYear;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View newView = inflater.inflate(R.layout.starfinder, container, false);
		
		/* update sky View */
		skyView = (NewSkyView) newView.findViewById(R.id.myskyviewlay);
		
		/* destroy the old drawing cache */
		skyView.destroyDrawingCache();
		skyView.setVisibility(View.GONE);
		skyEntries = new ArrayList<AlmanacRow>();

		// Keeps this fragment instance across configuration changes, so its fields and the running
		// task's target survive a rotation.
		setRetainInstance(true);
		
		newView.findViewById(R.id.show_all_stars).setOnClickListener(new ShowAllListener(this));

		timeButton = newView.findViewById(R.id.startimepicker);
		timeButton.setOnClickListener(new DateTimeDialogOpener(this, newView));
		
		dateInput = (EditText) newView.findViewById(R.id.starday_name);
		dateInput.addTextChangedListener(new DateInputWatcher(dateInput));

		 newView.findViewById(R.id.calc_starbutton).setOnClickListener( new TaskStarter(this));

		// The spinners are never added to the layout. calculatePositions moves their selection to
		// pick which planet or star to compute.
		planetSpinner = new Spinner(getActivity());
		starSpinner = new Spinner(getActivity());
		

		((EditText) newView.findViewById(R.id.starlat)).addTextChangedListener(new LatitudeInputWatcher(((EditText) newView.findViewById(R.id.starlat))));
		((EditText) newView.findViewById(R.id.starlong)).addTextChangedListener(new LongitudeInputWatcher(((EditText) newView.findViewById(R.id.starlong))));

		newView.findViewById(R.id.starlatsign).setOnClickListener(new LatSignClickListener(this, newView));
		
		newView.findViewById(R.id.starlongsign).setOnClickListener(new LongSignClickListener(this, newView));

		latitudeInput = (EditText) newView.findViewById(R.id.starlat);
		latitudeInput.addTextChangedListener( new LatitudeInputWatcher(latitudeInput)); 
		
		longitudeInput = (EditText) newView.findViewById(R.id.starlong);
		longitudeInput.addTextChangedListener( new LongitudeInputWatcher(longitudeInput)); 

		// Application context for later use.
		applicationContext = getActivity().getApplicationContext();
		
		latSignButton = (Button) newView.findViewById(R.id.starlatsign);
		longSignButton = (Button) newView.findViewById(R.id.starlongsign);
		useLocationBox = (CheckBox) newView.findViewById(R.id.location);
		useLocationBox.setOnCheckedChangeListener(new LocationCheckListener(this, newView));
	
		
		return newView;
	}

	/* display a correctly formatted latitude description */
	void setLatitudeText(double latitudeArgument, EditText latitudeInputOrArgument, Button latitudeSignButton)  {
		
		
		int degreeComponent = (int) Math.abs(latitudeArgument);
		// Minutes are the fractional degrees times 60, rounded by AngleFormat.roundTo with 1, e.g.
		// 51.5 gives 51 and 30.0, shown as "51°30.0'".
		double minuteComponent = AngleFormat.roundTo(60.0 * (Math.abs(latitudeArgument) - Math.abs(degreeComponent)),1);
		
		String minuteString;
		String degreeString;
		// Minutes under 10 get a leading zero, e.g. 7.5 becomes "07.5".
		if(minuteComponent < 10)
			minuteString = "0" + minuteComponent;
		else
			minuteString = "" + minuteComponent;
		
		
		if(degreeComponent<10)
			degreeString = "0" + degreeComponent;
		else
			degreeString = "" + degreeComponent;
		
		
		String displayedLatitude = degreeString + "\u00B0" + minuteString + "'"; 
		
		latitudeInputOrArgument.setText(displayedLatitude);
		// The sign comes from the value: -5.25 shows "05°15.0'" with "S", and exactly 0 also shows
		// "S".
		latitudeSignButton.setText((Math.signum(latitudeArgument)>0)? "N" : "S"); 

	}

	void setLongitudeText(double longitudeArgument, EditText longitudeInputOrArgument, Button longitudeSignButton)  {
		
		

		
		int degreeComponent = (int) Math.abs(longitudeArgument);
		double minuteComponent = AngleFormat.roundTo(60.0 * (Math.abs(longitudeArgument) - Math.abs(degreeComponent)),1);
		
		String minuteString;
		String degreeString;
		if(minuteComponent < 10)
			minuteString = "0" + minuteComponent;
		else
			minuteString = "" + minuteComponent;
		
		
		// Longitude degrees are padded to three digits, e.g. 7 gives "007" and 45 gives "045".
		if(degreeComponent<10)
		{
			degreeString = "00" + degreeComponent;
		}
		else{
		if(degreeComponent<100)
			degreeString = "0" + degreeComponent;
		else
			degreeString = "" + degreeComponent;
		}
		
		String displayedLongitude = degreeString + "\u00B0" + minuteString+ "'";
		
		longitudeInputOrArgument.setText(displayedLongitude);
		// Exactly 0 shows "W", as only positive values give "E".
		longitudeSignButton.setText((Math.signum(longitudeArgument)>0)? "E" : "W"); 

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// calculatePositions uses this context to load its spinner arrays, so a task run needs
		// this method to have run first.
		context = getActivity().getApplicationContext();
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		// Devices without an orientation sensor get no listener, and the view simply receives no
		// orientation updates.
		if (orientationSensor != null) {
			sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL);
		}

	}

	/* this provides the sequence of button states used for the latitude and longitude sign */
	protected void toggleDirection(View buttonView) {
		Button button = (Button) buttonView;

		String direction = button.getText().toString().trim();
		// The order is N to S, S to N, E to W, and any other text, including W or blank, to E.
		if(direction.equalsIgnoreCase("N"))
			button.setText("S"); 
		else
			if(direction.equalsIgnoreCase("S")) button.setText("N"); 
			else
				if(direction.equalsIgnoreCase("E")) button.setText("W"); 
				else
					button.setText("E"); 
	}

	/**
	 * Passed to the sky view with each result and reset to 1 after every draw, so any change lasts
	 * for a single draw.
	 */
	float zoomFactor = 1f;
	float viewAngle;
	class SkyTask extends AsyncTask<ArrayList<String>,Void,ArrayList<String>> {
		/**
		 * Reads latitude, longitude, date and time from the activity's views, stores them in the
		 * fragment fields, then fills flatResults through calculatePositions.
		 */
		@Override
		protected ArrayList<String> doInBackground(ArrayList<String>... a) { 
				
			longitude = AngleFormat.parseLongitude(getActivity().findViewById(R.id.starlong), (Button) getActivity().findViewById(R.id.starlongsign)); 
			latitude = AngleFormat.parseLatitude(getActivity().findViewById(R.id.starlat), (Button) getActivity().findViewById(R.id.starlatsign)); 

			// Keeps digits only and reads them as two digits of day, two of month, then the rest
			// as year.
			String number = dateInput.getText().toString().replaceAll("\\D", ""); 

			// Exceptions are swallowed, so a date or time too short to split draws no bodies,
			// and any bodies added before a failure are still returned and drawn.
			try {
				if(number == "" || number.length() == 0 )
				{
					day = defaultDay;
					// defaultMonth is stored one-based, as the calculations expect.
					month = defaultMonth;
					year = defaultYear;
				}
				else{
					day = (int) parseDoubleOrZero(number.substring(0,2));
					month = (int) parseDoubleOrZero(number.substring(2,4));
					year = (int) parseDoubleOrZero(number.substring(4));
				}

				EditText hourInput = (EditText) getActivity().findViewById(R.id.starhour_name);
				// Colons are removed, so "14:30" becomes "1430", giving hour 14 and minute 30. An
				// empty field means 00:00.
				String timeValue = hourInput.getText().toString().replaceAll(":", ""); 

				if(timeValue.equals(""))
				{
					hour = 0;
					minute = 0;
				}
				else{
					double hours24Value = AngleFormat.parseNumber(timeValue.substring(0,2));
					double minutesValue = AngleFormat.parseNumber(timeValue.substring(2));
					hour = (int) hours24Value;
					minute = (int) minutesValue;
				}

				calculatePositions();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// This is the static shared list itself, which onPostExecute also reads directly.
			return flatResults;

		}
		@Override
		protected void onPostExecute(ArrayList<String> result) {
			super.onPostExecute(result);

			// Runs on the UI thread after doInBackground.
			skyView.setSkyData(flatResults, viewAngle, zoomFactor);
			zoomFactor = 1f;
		}
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground, so each run starts from empty lists
			// plus a fresh header row.
			flatResults.clear();skyEntries.clear();
			skyEntries.add(new AlmanacRow("Body ", "Altitude ", "Azimuth ", "", ""));
			super.onPreExecute();

		}
	}

	public void calculatePositions() {
		// Seconds are always passed as 0. The time in centuries feeds the Sun, planet and star
		// calls, and ghaAries converts each body's sidereal hour angle to a Greenwich hour angle.
		double julianCenturies = EphemerisMath.julianCenturies(day,month,year, hour, minute, 0);
		double ghaAries = AstroMath.apparentSiderealTime(day, month, year, hour, minute, 0);

		Log.d("long", longitude+"\n"+latitude);

		siderealHourAngle = EphemerisMath.moonSiderealHourAngle(day,month,year,hour,minute,0);
		greenwichHourAngle = (siderealHourAngle + ghaAries)%360.0;
		// Longitude is added, so a longitude of +20 raises the local hour angle by 20 degrees.
		localHourAngle = greenwichHourAngle + longitude;
		// With greenwichHourAngle in [0, 360) and longitude within ±180, one shift of 360 is
		// enough, e.g. 350 + 20 = 370 becomes 10 and 5 − 30 = −25 becomes 335; exactly 360 is left
		// as is.
		if(localHourAngle>360)	localHourAngle = localHourAngle -360;
		if(localHourAngle<0)	localHourAngle = localHourAngle + 360;

		declination = EphemerisMath.moonDeclination(day,month,year,hour,minute, 0);
		altitude = AltitudeCalc.computeAltitude(latitude,longitude, localHourAngle, declination);
		azimuth = AzimuthCalc.computeAzimuth(latitude,longitude, localHourAngle, declination);


		// Bodies below the horizon are dropped. Zero altitude still counts as visible.
		if(altitude >=0)
		{
			flatResults.add("Moon");
			flatResults.add(altitude +"");
			flatResults.add(azimuth +"");
			skyEntries.add(new AlmanacRow("Moon", AngleFormat.formatAngle(altitude), formatDegrees(azimuth), "", "")); 
		}

		// Selector 1 feeds siderealHourAngle and 2 feeds declination, as with the planet and star
		// calls below.
		siderealHourAngle = PlanetPositions.sunPosition(julianCenturies, 1);
		declination = PlanetPositions.sunPosition(julianCenturies, 2);

		greenwichHourAngle = (siderealHourAngle + ghaAries)%360.0;
		localHourAngle = greenwichHourAngle + longitude;
		if(localHourAngle>360)	localHourAngle = localHourAngle -360;
		if(localHourAngle<0)	localHourAngle = localHourAngle + 360;

		altitude = AltitudeCalc.computeAltitude(latitude,longitude, localHourAngle, declination);
		azimuth = AzimuthCalc.computeAzimuth(latitude,longitude, localHourAngle, declination);
		if(altitude >=0)
		{
			flatResults.add("Sun");
			flatResults.add(altitude +"");
			flatResults.add(azimuth +"");
			skyEntries.add(new AlmanacRow("Sun", AngleFormat.formatAngle(altitude), formatDegrees(azimuth) , "", "")); 

		}




		/* planet loop */
		planetSpinner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The adapter is rebuilt on every run from the planets array.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.planets_array, R.layout.spinnerlayout);
		planetSpinner.setAdapter(adapter);
		String currentPlanet; 
		// Only the first four entries of the planets array are computed.
		for(int i=0; i<4; i++)
		{
			// The spinner is passed to planetPosition after setSelection(i), so each call sees the
			// i-th entry selected.
			planetSpinner.setSelection(i);
			currentPlanet = planetSpinner.getSelectedItem().toString();

			siderealHourAngle = PlanetPositions.planetPosition(julianCenturies, 1, planetSpinner);
			declination = PlanetPositions.planetPosition(julianCenturies, 2, planetSpinner);

			greenwichHourAngle = (siderealHourAngle + ghaAries)%360.0;
			localHourAngle = greenwichHourAngle + longitude;

			if(localHourAngle>360)	localHourAngle = localHourAngle -360;
			if(localHourAngle<0)	localHourAngle = localHourAngle + 360;

			altitude = AltitudeCalc.computeAltitude(latitude,longitude, localHourAngle, declination);
			azimuth = AzimuthCalc.computeAzimuth(latitude,longitude, localHourAngle, declination);
			if(altitude >=0)
			{
				skyEntries.add(new AlmanacRow("" + currentPlanet, AngleFormat.formatAngle(altitude), formatDegrees(azimuth) , "", "")); 
				flatResults.add(currentPlanet);
				flatResults.add(altitude +"");
				flatResults.add(azimuth +"");

			}
		}



		/* starLoop starts here */
		starSpinner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		ArrayAdapter<CharSequence> adapterS = ArrayAdapter.createFromResource(context, R.array.stars_array, R.layout.spinnerlayout);
		starSpinner.setAdapter(adapterS);

		// Only stars_array entries 8 through 65 are computed, 58 in all. Each is picked by
		// selecting it in starSpinner before the two starPosition calls.
		for(int i=8; i<66; i++)
		{
			starSpinner.setSelection(i);

			siderealHourAngle = StarPositions.starPosition(starSpinner,julianCenturies, 1);
			declination = StarPositions.starPosition(starSpinner,julianCenturies, 2);

			greenwichHourAngle = (siderealHourAngle + ghaAries)%360.0;
			localHourAngle = greenwichHourAngle + longitude;
			if(localHourAngle>360)	localHourAngle = localHourAngle -360;
			if(localHourAngle<0)	localHourAngle = localHourAngle + 360;

			altitude = AltitudeCalc.computeAltitude(latitude,longitude, localHourAngle, declination);
			azimuth = AzimuthCalc.computeAzimuth(latitude,longitude, localHourAngle, declination);
			if(altitude >=0)
			{
				// The name is trimmed for the sky view data, but the table row below keeps it
				// untrimmed.
				flatResults.add(starSpinner.getSelectedItem().toString().trim());
				flatResults.add(altitude +"");
				flatResults.add(azimuth +"");
				skyEntries.add(new AlmanacRow(starSpinner.getSelectedItem().toString(), AngleFormat.formatAngle(altitude), formatDegrees(azimuth) , "", "")); 
			}

		}





	}


}
