/*
 * Builds an hourly almanac for one chosen body (Sun, Moon, Aries, one of four planets, or any
 * other spinner entry, treated as a star) at a typed date and position, shows it in a list and can
 * save it as a spreadsheet. The calculate button starts an AsyncTask that resets the shared static
 * hour and reads the date and position into static fields. It then picks one compute method from
 * the spinner text, and that method loops hours 0 to 23, filling a row list for the screen and
 * five strings per hour into the static almanacLines. onPostExecute binds the rows and adds
 * semidiameter and equation-of-time text. Export reads almanacLines in groups of five, so it only
 * has data after a finished calculation.
 */
package com.evnolia.celestial;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.clans.fab.FloatingActionMenu;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import com.evnolia.R;
import com.evnolia.adapters.FiveColumnAdapter;
import com.evnolia.adapters.AlmanacRow;
import com.evnolia.DateInputWatcher;
import com.evnolia.LatitudeInputWatcher;
import com.evnolia.LongitudeInputWatcher;
import com.evnolia.SpinnerItemListener;
import common.angle.AngleFormat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The fragment is its own click listener: onClick routes calculate, reset, export and the two sign
 * toggles by view id.
 */
public class AlmanacFragment extends Fragment implements View.OnClickListener {
	double savedLatitude;
	double savedLongitude;
	/**
	 * Static, so the background task and every compute method read the same position; each run
	 * overwrites it from the input fields.
	 */
	static double latitude;
	static double longitude;
	/**
	 * Loop counter shared by all compute methods: each loop runs while it is below 24 and leaves
	 * it at 24, so it has to be reset before another table can be built.
	 */
	static int hour;
	/**
	 * Day, month (1-based) and year of the table, set by readDateInput; they are doubles holding
	 * whole numbers and are cast to int wherever they are printed.
	 */
	private static double selectedDay;
	private static double selectedMonth;
	private static double selectedYear;
	int currentYear;
	int currentMonth;
	int currentDay;
	EditText latitudeField;
    private Button resultText;
	Button latitudeSignButton;
	EditText longitudeField;
	Button longitudeSignButton;
	private EditText dateField;
	CheckBox useSavedLocation;
	protected Spinner bodySpinner;
	/**
	 * Rewritten by each compute loop for the hour being computed, so after a run it holds the
	 * value for 23:00.
	 */
	private static double julianCenturies;
	ListView almanacList;
	private ArrayList<AlmanacRow> sunRows;
	private ArrayList<AlmanacRow> moonRows;
	private ArrayList<AlmanacRow> starRows;
	private ArrayList<AlmanacRow> planetRows;
	private ArrayList<AlmanacRow> ariesRows;
	/**
	 * Points at whichever row list the last compute method filled; this list is returned by the
	 * task and handed to the adapter.
	 */
	private ArrayList<AlmanacRow> resultRows;
	LinearLayout resultLayout;
	Location location;
	LocationManager locationManager;
	Context appContext;
	/**
	 * Stays 0 until the first onPostExecute sets it to 1; exportTable refuses to export while it
	 * is 0.
	 */
	private static int hasResults = 0;
	private double sunSemidiameter;
	private double moonSemidiameter;
	/**
	 * Flat list with a stride of five per hour, in the order time, GHA, declination, altitude and
	 * azimuth. exportFile depends on that order and stride, and the screen header row is not
	 * stored here.
	 */
	static ArrayList<String> almanacLines;
	FloatingActionMenu fabMenu;
	float screenHeight;




	/**
	 * Writes almanacLines into a single-sheet .xls workbook under the external storage folder,
	 * then reports success or failure with a Toast.
	 */
	private void exportFile(String fileName) {

		Workbook workbook = new HSSFWorkbook();

		// Create a new sheet
		Sheet sheet = workbook.createSheet( "almanac" );
		// Holds 120 entries after a full 24-hour run.
		int datasize = almanacLines.size();
		// Create a Row
		Row coordinatesRow = sheet.createRow(0);
		// Row 0 holds the position as formatted by AngleFormat, with one decimal place asked for.
		coordinatesRow.createCell(0).setCellValue("DR");
		coordinatesRow.createCell(1).setCellValue(AngleFormat.angleToDegrees(latitude, 1));
		coordinatesRow.createCell(2).setCellValue(AngleFormat.angleToLongitude(longitude, 1));
		Row dateRow= sheet.createRow(1);
		dateRow.createCell(0).setCellValue("Date");
		// Day and month are zero-padded and the year is not, so day 5, month 3 prints as
		// 05/03/yyyy.
		dateRow.createCell(1).setCellValue(twoDigits((int)selectedDay)+"/"+twoDigits((int)selectedMonth)+"/"+(int)selectedYear);
		Row headerRow = sheet.createRow( 2 );
		Cell timeHeaderCell = headerRow.createCell(0);
		timeHeaderCell.setCellValue( "GMT" );
		Cell ghaHeaderCell = headerRow.createCell(1);
		ghaHeaderCell.setCellValue( "GHA" );
		Cell declHeaderCell = headerRow.createCell(2);
		declHeaderCell.setCellValue( "Declination" );
		Cell altHeaderCell = headerRow.createCell(3);
		altHeaderCell.setCellValue("Altitude");
		Cell azimuthHeaderCell = headerRow.createCell(4);
		azimuthHeaderCell.setCellValue("Azimuth");


		// Integer division drops any incomplete group: 120 strings give 24 rows, written from
		// sheet row 3 so that they sit below the DR, date and header rows.
		for (int i=0;i<(datasize/5);i++) {
			Row row1 = sheet.createRow(3 + i);
			Cell cell1 = row1.createCell(0);
			cell1.setCellValue(almanacLines.get(i*5));
			Cell cell2 = row1.createCell(1);
			cell2.setCellValue(almanacLines.get((i*5)+1));
			Cell cell3 = row1.createCell(2);
			cell3.setCellValue(almanacLines.get((i*5)+2));
			Cell cell4 = row1.createCell(3);
			cell4.setCellValue(almanacLines.get((i*5)+3));
			Cell cell5 = row1.createCell(4);
			cell5.setCellValue(almanacLines.get((i*5)+4));
			// Adjust width of Columns
			sheet.setColumnWidth(i, 3000);
		}
		// The folder tree is created on first export; the result of mkdirs is not checked, so a
		// failure shows up only when the stream is opened.
		File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Celestial Navigator/Almanac/");
		if (!root.exists()) {
			root.mkdirs();
		}
		// An existing file with the same name is reused, and the output stream below overwrites
		// its contents.
		File xlsFile = new File(root, fileName);
		if (!xlsFile.exists()) {
			try {
				xlsFile.createNewFile();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		// If the stream cannot be opened, the user gets "Export failed" and nothing is written.
		FileOutputStream fileOous = null;
		try {
			fileOous = new FileOutputStream(xlsFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(appContext, "Export failed", Toast.LENGTH_LONG).show();
			return;
		}

		// The success Toast appears only after both write and close return without an IOException.
		try {
			// Write workbook
			workbook.write( fileOous );
			fileOous.close();
			Toast.makeText(appContext, "Successfully exported to SDcard/Celestial Navigator/Almanac/", Toast.LENGTH_LONG).show();
		}
		catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(appContext, "Export failed", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Pads to two digits for times and dates: 7 gives "07", 12 stays "12".
	 */
	private static String twoDigits(int n)
	{
		return (n<10?"0":"")+n;
	}
	/**
	 * Rounds to whole degrees and pads to three digits with a degree sign: 5.6 gives "006°", 87.4
	 * gives "087°".
	 */
	private String formatAzimuth(double azimuth)
	{
		String az1;
		int az=(int)Math.round(azimuth);
		if(az<10)
			az1="00"+az;
		else if(az<100)
			az1="0"+az;
		else
			az1=""+az;
		return az1+(char) 0x00B0;
	}
	/**
	 * Aries has no body term, so its GHA is the sidereal-time value alone and its declination is
	 * fixed at 0.
	 */
	private void computeAries()
	{
		ariesRows.add(new AlmanacRow("GMT", "GHA","Declination","Altitude","Azimuth"));
		// Continues from the current value of the static hour, which doInBackground sets to 0
		// first.
		while (hour<24) {
			double ariesgha,ghaar,deci;
			double ghaAries= AstroMath.apparentSiderealTime(selectedDay,selectedMonth,selectedYear,hour,0,0);
			ariesgha=ghaAries%360;
			ghaar=ariesgha;
			deci=0;
			// Local hour angle is GHA plus longitude, brought back into range once in each
			// direction: 350 + 20 = 370 becomes 10, and 10 − 30 = −20 becomes 340.
			ghaar=ghaar+longitude;
			if(ghaar>360) {ghaar=ghaar-360;}
			if(ghaar<0) {ghaar=ghaar+360;}
			double altaries=AltitudeCalc.computeAltitude(latitude,longitude,ghaar,deci);
			double azaries=AzimuthCalc.computeAzimuth(latitude,longitude,ghaar,deci);
			// The five strings go to the export list in the same order as the AlmanacRow columns
			// built just below.
			almanacLines.add(twoDigits(hour) + ":00");
			almanacLines.add(formatGha(ariesgha));
			almanacLines.add(formatDeclination(deci));
			almanacLines.add(formatAltitude(altaries));
			almanacLines.add(formatAzimuth(azaries));
			ariesRows.add(new AlmanacRow(twoDigits(hour) + ":00", formatGha(ariesgha),formatDeclination(deci),formatAltitude(altaries),formatAzimuth(azaries)));
			hour++;
		}
		// After this, resultRows refers to ariesRows, so the next run's clear() empties this list.
		resultRows=ariesRows;
	}
	/**
	 * The Moon's GHA is the sidereal-time value plus the Moon's own hour-angle term, reduced
	 * modulo 360; its declination comes from EphemerisMath for the same hour.
	 */
	private void computeMoon()
	{
		moonRows.add(new AlmanacRow("GMT", "GHA","Declination","Altitude","Azimuth"));
		while (hour<24) {
			double ghaAries= AstroMath.apparentSiderealTime(selectedDay,selectedMonth,selectedYear,hour,0,0);
			julianCenturies=EphemerisMath.julianCenturies(selectedDay,selectedMonth,selectedYear,hour,0,0);
			double ghaa=EphemerisMath.moonSiderealHourAngle(selectedDay,selectedMonth,selectedYear,hour,0,0);
			double ghamoon=(ghaAries+ghaa)%360;
			double declination=EphemerisMath.moonDeclination(selectedDay,selectedMonth,selectedYear,hour,0,0);
			double ghaar=ghamoon;
			ghaar=ghaar+longitude;
			if(ghaar>360) {ghaar=ghaar-360;}
			if(ghaar<0) {ghaar=ghaar+360;}
			// Altitude and azimuth use the longitude-adjusted angle, while the table shows the
			// unadjusted GHA.
			double altaries=AltitudeCalc.computeAltitude(latitude,longitude,ghaar,declination);
			double azaries=AzimuthCalc.computeAzimuth(latitude,longitude,ghaar,declination);
			almanacLines.add(twoDigits(hour) + ":00");
			almanacLines.add(formatGha(ghamoon));
			almanacLines.add(formatDeclination(declination));
			almanacLines.add(formatAltitude(altaries));
			almanacLines.add(formatAzimuth(azaries));
			moonRows.add(new AlmanacRow(twoDigits(hour) + ":00", formatGha(ghamoon),formatDeclination(declination),formatAltitude(altaries),formatAzimuth(azaries)));
			hour++;
		}
		resultRows=moonRows;
	}
	/**
	 * Only reached for Saturn, Jupiter, Mars or Venus; PlanetPositions receives the spinner itself
	 * to tell which planet to use.
	 */
	private void computePlanets()
	{
		planetRows.add(new AlmanacRow("GMT","GHA","Declination","Altitude","Azimuth"));
		while (hour<24) {
			double ghaar;
			double ghaAries= AstroMath.apparentSiderealTime(selectedDay,selectedMonth,selectedYear,hour,0,0);
			julianCenturies=EphemerisMath.julianCenturies(selectedDay,selectedMonth,selectedYear,hour,0,0);
			// Selector 1 supplies the term added to ghaAries for GHA and selector 2 the declination.
			// The planet is taken from the spinner.
			double planetgha=PlanetPositions.planetPosition(julianCenturies, 1,bodySpinner)+ghaAries;
			// The remainder is kept both for display and as the base for the local hour angle.
			double ghaaa=planetgha%360;
			ghaar=ghaaa;
			double declination=PlanetPositions.planetPosition(julianCenturies,2,bodySpinner);
			ghaar=ghaar+longitude;
			if(ghaar>360) {ghaar=ghaar-360;}
			if(ghaar<0) {ghaar=ghaar+360;}
			double altaries=AltitudeCalc.computeAltitude(latitude,longitude,ghaar,declination);
			double azaries=AzimuthCalc.computeAzimuth(latitude,longitude,ghaar,declination);
			almanacLines.add(twoDigits(hour) + ":00");
			almanacLines.add(formatGha(ghaaa));
			almanacLines.add(formatDeclination(declination));
			almanacLines.add(formatAltitude(altaries));
			almanacLines.add(formatAzimuth(azaries));
			planetRows.add(new AlmanacRow(twoDigits(hour) + ":00",formatGha(ghaaa),formatDeclination(declination),formatAltitude(altaries),formatAzimuth(azaries)));
			hour++;
		}
		resultRows=planetRows;
	}
	/**
	 * Same hourly pattern as the other bodies, with the GHA and declination terms taken from
	 * SolarPosition.
	 */
	private void computeSun()
	{
		sunRows.add(new AlmanacRow("GMT", "GHA","Declination","Altitude","Azimuth"));
		while (hour<24) {
			double ghaAries= AstroMath.apparentSiderealTime(selectedDay,selectedMonth,selectedYear,hour,0,0);
			julianCenturies=EphemerisMath.julianCenturies(selectedDay,selectedMonth,selectedYear,hour,0,0);
			// Selector 1 gives the term added to ghaAries for GHA, selector 2 the declination.
			double solargha = SolarPosition.solarCoordinate(julianCenturies, 1)+ghaAries;
			// The same modulo-360 value is shown as GHA and then shifted by longitude for altitude
			// and azimuth.
			double solarghaa = solargha%360;
			double ghasun=solarghaa;
			double solardd=SolarPosition.solarCoordinate(julianCenturies, 2);
			ghasun+=longitude;
			if(ghasun>360) {ghasun=ghasun-360;}
			if(ghasun<0) {ghasun=ghasun+360;}

			double altsun=AltitudeCalc.computeAltitude(latitude,longitude,ghasun,solardd);
			double azsun=AzimuthCalc.computeAzimuth(latitude,longitude,ghasun,solardd);
			almanacLines.add(twoDigits(hour) + ":00");
			almanacLines.add(formatGha(solarghaa));
			almanacLines.add(formatDeclination(solardd));
			almanacLines.add(formatAltitude(altsun));
			almanacLines.add(formatAzimuth(azsun));
			sunRows.add(new AlmanacRow(twoDigits(hour) + ":00", formatGha(solarghaa),formatDeclination(solardd),formatAltitude(altsun),formatAzimuth(azsun)));
			hour++;

		}
		resultRows=sunRows;


	}
	/**
	 * Reached for any spinner entry other than select body, Sun, Moon, Aries and the four planets;
	 * StarPositions receives the spinner to pick the star.
	 */
	private void computeStars()
	{   starRows.add(new AlmanacRow("GMT", "GHA","Declination","Altitude","Azimuth"));
		while (hour<24) {
			double ghaAries= AstroMath.apparentSiderealTime(selectedDay,selectedMonth,selectedYear,hour,0,0);
			julianCenturies=EphemerisMath.julianCenturies(selectedDay,selectedMonth,selectedYear,hour,0,0);
			double dec=StarPositions.starPosition(bodySpinner, julianCenturies, 2);
			double starg=StarPositions.starPosition(bodySpinner, julianCenturies, 1)+ghaAries;
			double starga=starg%360;
			double starghar=starga;
			starghar=starghar+longitude;
			if(starghar>360) {starghar=starghar-360;}
			if(starghar<0) {starghar=starghar+360;}
			if(starghar<0) {starghar=starghar+360;}
			double alt=AltitudeCalc.computeAltitude(latitude,longitude,starghar,dec);
			double azstars=AzimuthCalc.computeAzimuth(latitude,longitude,starghar,dec);
			almanacLines.add(twoDigits(hour) + ":00");
			almanacLines.add(formatGha(starga));
			almanacLines.add(formatDeclination(dec));
			almanacLines.add(formatAltitude(alt));
			almanacLines.add(formatAzimuth(azstars));
			starRows.add(new AlmanacRow(twoDigits(hour) + ":00",formatGha(starga),formatDeclination(dec),formatAltitude(alt),formatAzimuth(azstars)));
			hour++;
		}
		resultRows=starRows;
	}
	/**
	 * The file name is the spinner text followed by unpadded day-month-year, for example
	 * Sun5-3-yyyy.xls, so a new export of the same body and date replaces the earlier file.
	 */
	private void exportTable()
	{   if(hasResults!=0) {
			String filename=""+bodySpinner.getSelectedItem()+(int)selectedDay+"-"+(int)selectedMonth+"-"+(int)selectedYear+".xls";
			exportFile(filename);
	}
		else
			Toast.makeText(appContext,"Nothing to export",Toast.LENGTH_SHORT).show();
	}
	/**
	 * Works through getActivity() rather than the fragment's stored fields, so it needs the
	 * fragment to be attached; clearing the adapter empties the visible table.
	 */
	private void resetFields()
	{((TextView)getActivity().findViewById(R.id.dailydate)).setText("");
		((TextView)getActivity().findViewById(R.id.dailydlat)).setText("");
		((TextView)getActivity().findViewById(R.id.dailydlong)).setText("");
		((TextView)getActivity().findViewById(R.id.dailyresult1)).setText("");
			((TextView)getActivity().findViewById(R.id.dailyresult2)).setText("");
		((TextView)getActivity().findViewById(R.id.dailyresult3)).setText("");
			((TextView)getActivity().findViewById(R.id.dailyresult4)).setText("");
		((TextView)getActivity().findViewById(R.id.dailyresult5)).setText("");
		getActivity().findViewById(R.id.dailydlat).setEnabled(true);
		getActivity().findViewById(R.id.dailydlong).setEnabled(true);
		getActivity().findViewById(R.id.dailylatsign).setEnabled(true);
		getActivity().findViewById(R.id.dailylongsign).setEnabled(true);
		almanacList.setAdapter(null);

	}
	/**
	 * This value is computed from whatever hour the last run left behind; each compute loop
	 * recomputes it for every hour anyway.
	 */
	private void calculate()
	{
		julianCenturies=EphemerisMath.julianCenturies(selectedDay,selectedMonth,selectedYear,hour,0,0);
		new AlmanacTask().execute(0.0);
	}
	////////////////////////////////////DatePickerDialog/////////////////////////////////
	DatePickerDialog.OnDateSetListener dateSetListener=new DateSetListener(this);
	/**
	 * Builds the same dd/MM/yyyy text as onCreateView from the current day, month and year fields.
	 */
	final void updateDateField() {
		int month=currentMonth+1;
		// currentMonth is 0-based, like Calendar.MONTH, so it is printed plus one.
		dateField.setText(new StringBuilder().append((currentDay < 10)? "0":"").append(currentDay).append("/").append(month<10?("0"+month):(""+(month))).append("/").append(currentYear));
	}

	/**
	 * Wires up the inputs, fills in today's date and creates the shared lists; the spinner and the
	 * lists must exist before calculate can run.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.newdaily,container,false);
		// Keeps the fragment instance across configuration changes, so the running task and its
		// fields outlive a rotation.
		setRetainInstance(true);
		almanacList=view.findViewById(R.id.almanaclist);
		WindowManager wm=(WindowManager)view.getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display=wm.getDefaultDisplay();
		// Used in onPostExecute to size the list to the space left below the input layout.
		screenHeight=display.getHeight();
		// The application context outlives the fragment, so Toasts from the task and from export
		// still have a context.
		appContext = getActivity().getApplicationContext();


		// Each list is created again whenever the view is created, which drops the rows of any
		// earlier table.
		sunRows= new ArrayList<AlmanacRow>();
		moonRows = new ArrayList<>();
		starRows = new ArrayList<>();
		ariesRows = new ArrayList<AlmanacRow>();
		planetRows = new ArrayList<>();
		almanacLines = new ArrayList<>();
		resultRows=new ArrayList<>();
		///////////////////////////////Text fields//////////////////////////////////
		dateField=(EditText)view.findViewById(R.id.dailydate);
		dateField.addTextChangedListener(new DateInputWatcher(dateField));
		latitudeField =view.findViewById(R.id.dailydlat);
		latitudeField.addTextChangedListener(new LatitudeInputWatcher(latitudeField));
		longitudeField=(EditText)view.findViewById(R.id.dailydlong);
		longitudeField.addTextChangedListener(new LongitudeInputWatcher(longitudeField));
		latitudeSignButton=(Button) view.findViewById(R.id.dailylatsign);
		longitudeSignButton=(Button) view.findViewById(R.id.dailylongsign);
		latitudeSignButton.setOnClickListener(this);
		longitudeSignButton.setOnClickListener(this);
		view.findViewById(R.id.calculate).setOnClickListener(this);
		view.findViewById(R.id.reset).setOnClickListener(this);
		view.findViewById(R.id.export).setOnClickListener(this);
		resultLayout=(LinearLayout)view.findViewById(R.id.daily_linear_layout);
		fabMenu=(FloatingActionMenu)view.findViewById(R.id.fab_menu);
		///////////////////////////////////////Get current date////////////////////////////
		resultText=(Button)view.findViewById(R.id.filler_text_fab);
		fabMenu.setOnClickListener(new FabClickListener(this));
		// Today's date is both shown and stored as the default; readDateInput falls back to these
		// values for any part that parses as zero.
		Calendar c0=Calendar.getInstance();
		currentYear=c0.get(Calendar.YEAR);
		currentMonth=c0.get(Calendar.MONTH);
		currentDay=c0.get(Calendar.DAY_OF_MONTH);
		int month=currentMonth+1;
		dateField.setText(new StringBuilder().append((currentDay < 10)? "0":"").append(currentDay).append("/").append(month<10?("0"+month):(""+(month))).append("/").append(currentYear));
		selectedDay=currentDay;
		// Calendar.MONTH is 0-based, while the almanac month is 1-based.
		selectedMonth=(currentMonth+1);
		selectedYear=currentYear;
		////////////////////////////////Check if saved location needs to be used/////////////////////////////

		useSavedLocation=(CheckBox)view.findViewById(R.id.dailybox);
		// The listener receives the fragment, so it can reach the saved coordinates and the input
		// fields.
		useSavedLocation.setOnCheckedChangeListener(new SavedLocationListener(this));

		bodySpinner = (Spinner)view.findViewById(R.id.dailyspinner);
		// The dispatch in doInBackground compares these resource strings case-insensitively, so
		// renaming an entry changes which compute method it reaches.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(appContext,R.array.starsarrayforalmanac, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		bodySpinner.setAdapter(adapter);
		bodySpinner.setOnItemSelectedListener(new SpinnerItemListener());
		view.findViewById(R.id.export).setOnClickListener(this);
		Button calendar=(Button)view.findViewById(R.id.dailypagedate);
		calendar.setOnClickListener(new DatePageListener(this));
		return view;
	}
	////////////////////////////Function to format text fields//////////////////////
	String formatAltitude(double altitude)
	{
		// Produces a sign, two-digit degrees and minutes padded to three decimals, for example
		// 12.5 gives " + 12°30.000'".
		String formattedAltitude=" - ";
		// signum is −1, 0 or 1, so zero and negative altitudes both get " - ".
		if(Math.signum(altitude)<1)
			formattedAltitude=" - ";
		else
			formattedAltitude=" + ";
		altitude=Math.abs(altitude);
		int alti=(int)altitude;
		formattedAltitude+=(alti<10?"0":"")+alti;
		alti=(int)altitude;
		altitude-=alti;
		altitude*=60;
		altitude=AngleFormat.roundTo(altitude,3);
		String min;
		if(altitude<10)
			min="0";
		else
			min="";
		min+=altitude;
		// Pads the minutes text: a 4-character string such as "30.0" becomes "30.000" and a
		// 5-character one such as "30.25" becomes "30.250"; longer strings are left unchanged.
		if(min.length()==4)
			min+="00";
		if(min.length()==5)
			min+="0";
		formattedAltitude+=(char) 0x00B0+min+"'";
		return formattedAltitude;
	}
	/**
	 * Writes an angle into a latitude field as degrees and one-decimal minutes, and sets the N/S
	 * button: −33.5 gives "33°30.0'" and S.
	 */
	void setLatitudeField(double latitude,EditText latitudeText,Button latitudeSign)
	{
		int lat=(int)Math.abs(latitude);
		double latmin=Math.abs(latitude);
		latmin-=lat;
		latmin*=60;
		latmin=AngleFormat.roundTo(latmin,1);
		String latminute;
		if(latmin<10)
			latminute="0";
		else
			latminute="";
		latminute+=latmin;
		latitudeText.setText((lat<10?"0":"")+lat+(char) 0x00B0+latminute+"'");
		// Only a strictly positive value gives N, so 0 shows as S.
		if(Math.signum(latitude)>0.0)
			latitudeSign.setText("N");
		else
			latitudeSign.setText("S");

	}
	/**
	 * Three-digit degrees and three-decimal minutes, for example 5.25 gives "005°15.000'"; zero
	 * and negative input get a leading "-".
	 */
	String formatGha(double gha)
	{
		String formattedGha="";
		if(Math.signum(gha)<1)
			formattedGha="-";
		else
			formattedGha="";
		gha=Math.abs(gha);
		int deg=(int)gha;
		if(deg<10)
			formattedGha+="00";
		else if(deg<100)
			formattedGha+="0";
		formattedGha+=deg;
		deg=(int)gha;
		gha-=deg;
		gha*=60;
		gha=AngleFormat.roundTo(gha,3);
		String min;
		if(gha<10)
			min="0";
		else
			min="";
		min+=gha;
		if(min.length()==4)
			min+="00";
		if(min.length()==5)
			min+="0";
		formattedGha+=(char) 0x00B0+min+"'";
		return formattedGha;
	}

	/**
	 * Same as the latitude version but with three-digit degrees and E/W: 7.25 gives "007°15.0'"
	 * and E, while 0 gives W.
	 */
	void setLongitudeField(double longitude,EditText longitudeText,Button longitudeSign)
	{
		int deg=(int)Math.abs(longitude);
		double longmin=Math.abs(longitude);
		longmin-=deg;
		longmin*=60;
		longmin=AngleFormat.roundTo(longmin,1);
		String longminute;
		if(longmin<10)
			longminute="0";
		else
			longminute="";
		longminute+=longmin;
		longitudeText.setText((deg<10?"00":deg<100?"0":"")+deg+(char) 0x00B0+longminute+"'");
		if(Math.signum(longitude)>0.0)
			longitudeSign.setText("E");
		else
			longitudeSign.setText("W");
	}
	/**
	 * Returns a tab-prefixed string with two-digit degrees, padded minutes and a hemisphere
	 * letter: −3.5 gives "03°30.000 ' S".
	 */
	String formatDeclination(double declination)
	{
		String formattedDeclination;
		double sign=Math.signum(declination);
		// The cast truncates toward zero, so −3.5 gives −3 before the absolute value is taken.
		int deg=(int)declination;
		deg=Math.abs(deg);
		formattedDeclination=""+(deg<10?"0":"")+deg;
		declination=Math.abs(declination);
		deg=(int)declination;
		declination-=deg;
		declination*=60;
		declination=AngleFormat.roundTo(declination,3);
		String min;
		if(declination<10)
			min="0";
		else
			min="";
		min+=declination;
		if(min.length()==4)
			min+="00";
		if(min.length()==5)
			min+="0";
		// Only a sign of exactly 1.0 gives N, so a zero declination, as Aries uses, prints S.
		if(sign==1.0)
			formattedDeclination="\t"+formattedDeclination+(char) 0x00B0+min+" ' N";
		else
			formattedDeclination="\t"+formattedDeclination+(char) 0x00B0+min+" ' S";
		return formattedDeclination;
	}
	/**
	 * Declares that this fragment contributes to the options menu.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}
	/**
	 * Each branch closes an open FAB menu before acting, and both calculate and export leave the
	 * result button visible.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case (R.id.calculate):
			if(fabMenu.isOpened())
				fabMenu.close(true);
			try {
				calculate();
			}catch (Exception e)
			{
				e.printStackTrace();
				Toast.makeText(appContext,"Error",Toast.LENGTH_LONG).show();
			}
			resultText.setVisibility(View.VISIBLE);
			break;
			case (R.id.reset):
			resetFields();
			if(fabMenu.isOpened())
				fabMenu.close(true);
			resultText.setVisibility(View.GONE);
			break;
			// The two sign buttons flip their own text, and the parse helpers later read that text
			// as the hemisphere.
			case (R.id.dailylatsign):
			if(latitudeSignButton.getText().toString().equalsIgnoreCase("n"))
				latitudeSignButton.setText("S");
			else
				latitudeSignButton.setText("N");
			break;
			case (R.id.dailylongsign):
			if(longitudeSignButton.getText().toString().equalsIgnoreCase("E"))
				longitudeSignButton.setText("W");
			else
				longitudeSignButton.setText("E");
				break;
			// Any exception raised while exporting is reported to the user as "Nothing to export".
			case (R.id.export):
			try {
				if(fabMenu.isOpened())
					fabMenu.close(true);
				exportTable();
			}catch (Exception e)
			{
				Toast.makeText(appContext,"Nothing to export",Toast.LENGTH_SHORT).show();
			}
			resultText.setVisibility(View.VISIBLE);
			break;
		}
	}
	/**
	 * Runs the selected compute method off the UI thread and binds the rows and summary text back
	 * on it.
	 */
	class AlmanacTask extends AsyncTask<Double,Void,ArrayList<AlmanacRow>>
	{
		/**
		 * Extracts the digits of the date field as DDMMYYYY and splits them arithmetically:
		 * 0503yyyy / 1,000,000 = 5.03yyyy gives day 5; the fraction times 100 gives 3.yyyy, so
		 * month 3; the rest times 10,000 rounds to the year.
		 */
		private void readDateInput()
		{
			double day, month, year;
			double dinput;
			double remainder;
			String date = dateField.getText().toString().replaceAll("\\D", "");
			// An empty field parses as 0, so day, month and year all fall back to today's date.
			dinput = !date.equals("") ? Double.valueOf(date.trim()):0;
			dinput=dinput/1000000;
			day = (int) dinput;
			remainder = (dinput-day)*100;
			month = (int) remainder;
			remainder = (remainder - month) * 10000;
			// Only the year is rounded, which absorbs the floating error left by the two earlier
			// multiplications.
			year= (int) Math.round(remainder);
			selectedDay=day==0.0?currentDay:day;
			selectedMonth=month==0.0?(currentMonth+1):month;
			selectedYear=year==0.0?currentYear:year;
		}
		private void readLocationInput()
		{
			if(((CheckBox)getActivity().findViewById(R.id.dailybox)).isChecked())
			{   latitude=savedLatitude;
				longitude=savedLongitude;
			}
			// The parsed field values, with their sign buttons, become the position that every
			// compute loop uses.
			latitude= AngleFormat.parseLatitude(latitudeField,latitudeSignButton);
			longitude=AngleFormat.parseLongitude(longitudeField,longitudeSignButton);
		}
		/**
		 * Formats a number of minutes as signed whole minutes and one-decimal seconds: 3.5 gives
		 * "+3m 30.0s", and zero gets "-".
		 */
		String formatTimeOffset(double angle)
		{
			String aa=Math.signum(angle)<1?"-":"+";
			angle=Math.abs(angle);
			int yy=(int)angle;
			aa+=yy+"m ";
			yy=(int)angle;
			angle-=yy;
			angle*=60;
			angle=AngleFormat.roundTo(angle,1);
			aa+=angle+"s";
			return aa;
		}
		@SuppressLint("WrongThread")
		@Override
		protected ArrayList<AlmanacRow> doInBackground(Double... voids) {
			// The compute loops advance the static hour from its current value up to 24 and leave it
			// there. Setting it back to 0 here, on the task's own thread, lets every run begin at
			// 00:00 even when a press comes while an earlier run is still computing.
			hour=0;
			// Only the list filled by the previous run holds rows, because each run repoints
			// resultRows at the list it fills, so clearing resultRows leaves every row list empty.
			resultRows.clear();
			almanacLines.clear();
			readDateInput();
			readLocationInput();
			// With "select body" chosen, nothing is computed and the cleared list is returned.
			if(!bodySpinner.getSelectedItem().toString().equalsIgnoreCase("select body"))
			{
				if(bodySpinner.getSelectedItem().toString().equalsIgnoreCase("sun")) {
					computeSun();
				}
				else if(bodySpinner.getSelectedItem().toString().equalsIgnoreCase("moon")) {
				computeMoon();}
				else if(bodySpinner.getSelectedItem().toString().equalsIgnoreCase("aries")) {
					computeAries();
				}
				else if(bodySpinner.getSelectedItem().toString().equalsIgnoreCase("saturn")||bodySpinner.getSelectedItem().toString().equalsIgnoreCase("jupiter")||bodySpinner.getSelectedItem().toString().equalsIgnoreCase("mars")||bodySpinner.getSelectedItem().toString().equalsIgnoreCase("venus")) {
					computePlanets();
				}
				else {
					computeStars();
				}
			}
			return resultRows;

		}

		/**
		 * Marks results as available, shows the table and builds the equation-of-time and
		 * semidiameter text for the selected day.
		 */
		@Override
		protected void onPostExecute(ArrayList<AlmanacRow> almanacRows) {
			super.onPostExecute(almanacRows);
			hasResults=1;
			if(!bodySpinner.getSelectedItem().toString().equalsIgnoreCase("select body")) {
				// The adapter is given the same list object that resultRows refers to, so the next
				// run's clear() changes its data; onPreExecute detaches it first.
				FiveColumnAdapter almanacAdapter = new FiveColumnAdapter(appContext, resultRows,5);
				float layoutHeight=resultLayout.getHeight();
				// Leaves a 50-pixel margin below the input layout when sizing the list.
				almanacList.setMinimumHeight((int)(screenHeight-layoutHeight-50));
				Log.d("TAG","Linear_height"+layoutHeight+" LvHeight"+almanacList.getHeight());
				almanacList.setAdapter(almanacAdapter);
				// The equation of time is computed twice, at 00:00 and at 12:00, with identical
				// arithmetic.
				double julu=EphemerisMath.julianCenturies(selectedDay,selectedMonth,selectedYear,0,0,0);
				double xyz=julu,uux,uvx;
				uux=xyz/10;
				uvx=uux;
				// The centuries value divided by ten enters a polynomial of up to the fifth power,
				// and the result is reduced modulo 360 degrees.
				double eot5=(280.4664567+360007.6982779*uux+0.03032028*uvx*uux+uvx*uux*uvx/49931-uvx*uux*uvx*uux/15299-uvx*uux*uvx*uux*uux/1988000)%360;
				eot5=eot5-0.0057183-(360-PlanetPositions.sunPosition(julu,1))+PlanetPositions.nutationLongitudeDegrees(julu)*(Math.cos(PlanetPositions.trueObliquity(julu) * Math.PI / 180));
				// One degree corresponds to 4 minutes of time, since 360 degrees make 1440
				// minutes.
				eot5=4*(eot5);
				// Values beyond ±20 minutes are shifted by a full day of 1440 minutes, so 1436
				// becomes −4.
				if(eot5>20)
					eot5=eot5-1440;
				if(eot5<(-20))
					eot5=eot5+1440;
				String eotFront=formatTimeOffset(eot5);

				julu=EphemerisMath.julianCenturies(selectedDay,selectedMonth,selectedYear,12,0,0);
				xyz=julu;
				uux=xyz/10;
				uvx=uux;
				eot5=(280.4664567+360007.6982779*uux+0.03032028*uvx*uux+uvx*uux*uvx/49931-uvx*uux*uvx*uux/15299-uvx*uux*uvx*uux*uux/1988000)%360;
				eot5=eot5-0.0057183-(360-PlanetPositions.sunPosition(julu,1))+PlanetPositions.nutationLongitudeDegrees(julu)*(Math.cos(PlanetPositions.trueObliquity(julu) * Math.PI / 180));
				eot5=4*(eot5);
				if(eot5>20)
					eot5=eot5-1440;
				if(eot5<(-20))
					eot5=eot5+1440;
				String eotBack=formatTimeOffset(eot5);
				// The semidiameter is divided by 60 and truncated to one decimal: 975.6 gives
				// 16.26 and then 16.2.
				sunSemidiameter=Math.floor(10*PlanetPositions.solarSemidiameter(SolarPosition.radiusVector(EphemerisMath.julianCenturies(selectedDay,selectedMonth,selectedYear,0.0,0.0,0.0)))/60)/10;
				// The Moon's semidiameter is truncated to one decimal without any unit change.
				moonSemidiameter=Math.floor(10*EphemerisMath.moonSemidiameter(selectedDay,selectedMonth,selectedYear,0.0,0.0,0.0))/10;
				// The semidiameter line is shown only for the Sun and the Moon, while both
				// equation-of-time lines are shown for every body.
				if(bodySpinner.getSelectedItem().toString().equalsIgnoreCase("sun"))
					resultText.setText("SD at 00:00 "+sunSemidiameter+"'\nEquation Of Time at 00:00 "+eotFront+"\nEquation Of Time at 12:00 "+eotBack);
				else if(bodySpinner.getSelectedItem().toString().equalsIgnoreCase("moon"))
					resultText.setText("SD at 00:00 "+moonSemidiameter+"'\nEquation Of Time at 00:00 "+eotFront+"\nEquation Of Time at 12:00 "+eotBack);
				else
					resultText.setText("Equation Of Time at 00:00 "+eotFront+"\nEquation Of Time at 12:00 "+eotBack);
			}
			// Runs even when no body was selected, setting the result button to three quarters of
			// the input layout width.
			resultText.setWidth((int)(resultLayout.getWidth()*0.75));
		}

		@Override
		protected void onPreExecute() {
			// Detached, so the list shows no rows while the worker clears and refills them.
			almanacList.setAdapter(null);
			super.onPreExecute();
		}
	}
}
