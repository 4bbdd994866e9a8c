package com.evnolia.celestial;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evnolia.DateInputWatcher;
import com.evnolia.LatitudeInputWatcher;
import com.evnolia.LongitudeInputWatcher;
import com.evnolia.R;
import com.evnolia.TimeTextWatcher;
import common.angle.AngleFormat;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CelestialFixFragment extends Fragment implements View.OnClickListener {

	private final double degToRad = Math.PI / 180.0;

	public static double sha, declination, julianCenturies,
	course, speed, drLatitude, drLongitude, heightOfEye, temperature, pressure,
			/* current fix */
			fixLatitude, fixLongitude,

			initialLatitude, initialLongitude; /*
												 * initial position , before
												 * fix
												 */

	private double elapsedHours = 0; /*
									 * elapsed sight time in hours, shared
									 * between computeSights() and computeFix()
									 */
	private int viewIdCounter = 0;
	private int screenWidth;

	/* DR date and time */
	int day, month, year, hour, minute, second;
	Button latHemisphereButton, longHemisphereButton;
	TableLayout sightTable;

	public static ArrayList<String> resultValues;
	public static ArrayList<String> starNames;

	/* inputs collected from the highest view id down to the lowest */
	public ArrayList<String> rawInputs;
    public ArrayList<String> inputs; /*
									 * reversed raw data, so in the order the
									 * sights were added
									 */

	/* fields of the DR position dialog */
	EditText latField, longField, dateField, timeField, courseField,
			speedField, temperatureField, pressureField, heightOfEyeField;

	public static ArrayList<String> exportRows;
	Context appContext;

	/**
	 * Inflates the fix screen and hooks up its buttons.
	 */
	@Override
	public View onCreateView (LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate (R.layout.newcelfix_lay, container, false);
		setRetainInstance (true);
		appContext = getActivity ().getApplicationContext ();
		/* sight details table */
		sightTable = (TableLayout) view.findViewById (R.id.addsight_tableLayout);

		view.findViewById (R.id.new_drbutton).setOnClickListener (this);
		view.findViewById (R.id.new_sightaddbutton).setOnClickListener (this);
		view.findViewById (R.id.new_sightcalcbutton).setOnClickListener (this);
		view.findViewById (R.id.new_sightplotbutton).setOnClickListener (this);
		view.findViewById (R.id.new_sightexportbutton).setOnClickListener (this);
		// These lists are recreated on every inflation. The static ones are shared by all
		// instances and replaced here.
		rawInputs = new ArrayList<> ();
		exportRows = new ArrayList<> ();
		inputs = new ArrayList<> (); // stores sight data
		resultValues = new ArrayList<> (); // stores processed values
		starNames = new ArrayList<> ();
		screenWidth = 0;

		// screenWidth is in pixels of the default display. addSightRow switches its layout at 720.
		final Point screenSize = new Point ();
		WindowManager wm = (WindowManager) appContext
				.getSystemService (Context.WINDOW_SERVICE);
		wm.getDefaultDisplay ().getSize (screenSize);
		screenWidth = screenSize.x;

		return view;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public void onClick (View v) {
		switch ( v.getId () ) {
			case R.id.new_drbutton:
				showDeadReckoningDialog ();
				break;
			case R.id.new_sightaddbutton:
				addSightRow ();
				// The calculate button appears only once a sight has been added. The plot and
				// export buttons appear after a calculation.
				getActivity ().findViewById (R.id.new_sightcalcbutton).setVisibility (
						View.VISIBLE);
				break;
			case R.id.new_sightcalcbutton:
				calculateFix ();
				getActivity ().findViewById (R.id.new_sightplotbutton).setVisibility (
						View.VISIBLE);
				getActivity ().findViewById (R.id.new_sightexportbutton).setVisibility (
						View.VISIBLE);
				break;
			case R.id.new_sightplotbutton:
				Intent CF_plot_intent = new Intent (appContext, FixPlotActivity.class);
				startActivity (CF_plot_intent);
				break;
			case R.id.new_sightexportbutton:

				// Exceptions that escape exportToSpreadsheet, its I/O exceptions included, end in
				// the "Error" toast; the success toast comes only after the file is written.
				try {
					exportSheet ();

				} catch ( Exception e ) {
					e.printStackTrace ();
					Toast.makeText (appContext, "Error", Toast.LENGTH_LONG).show ();
				}

				break;

		}
	}

	/**
	 * *******************************************************************************
	 *                             CELESTIAL FIX METHODS ********************
	 *****************************************************************************
	 */

	/**
	 * <h2>Iterate over all add sight screen views.</h2>
	 * <p/>
	 * Views are visited from the given id down to 1 and their values are
	 * added to a string list. Ids with remainder 0, 2 or 3 modulo 4 are text
	 * fields, the others are star name spinners.
	 *
	 * @param size int viewidcounter, keeps track of the number of time add sight is
	 *             pressed and the views assigned id numbers
	 */

	private void collectInputs (int size) {
		// Walking down from the highest id gives each sight as Hs, time, date, name, with the last
		// sight first. reverseInputs then restores the name, date, time, Hs order.
		rawInputs.clear ();
		String text = null;
		for ( int index = size; index >= 1; index-- ) {
			if ( getActivity ().findViewById (index) != null ) {
				// Remainder 1 is the spinner (ids 1, 5, 9, ...). Remainder 2 is the date, 3 the
				// time and 0 the Hs field.
				switch ( index % 4 ) {
					case 0:
						text = ((EditText) getActivity ().findViewById (index)).getText ()
								.toString ()
								.trim ();
						break;
					case 3:
						text = ((EditText) getActivity ().findViewById (index)).getText ()
								.toString ()
								.trim ();
						break;
					case 2:
						text = ((EditText) getActivity ().findViewById (index)).getText ()
								.toString ()
								.trim ();
						break;
					default:
						text = ((Spinner) getActivity ().findViewById (index))
								.getSelectedItem ()
								.toString ()
								.trim ();
						break;
				}
				rawInputs.add (text);
			}
		}
	}

	/**
	 * Shows the DR position dialog and hooks its text fields up to input
	 * watchers.
	 */
	private void showDeadReckoningDialog () {
		Dialog dialog = new Dialog (getActivity ());
		dialog.setContentView (R.layout.celfix_dialog);
		dialog.getWindow ().setLayout (LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		dialog.setTitle ("DR Position");

		// inflating latitude button north or south
        latHemisphereButton = (Button) dialog.findViewById (R.id.dial_slat);
		// Both hemisphere buttons share one listener.
		latHemisphereButton.setOnClickListener (hemisphereClickListener);
		// inflating longitude button east or west
        longHemisphereButton = (Button) dialog.findViewById (R.id.dial_slong);
		longHemisphereButton.setOnClickListener (hemisphereClickListener);
		// inflate the fields of update position dialog
		latField = (EditText) dialog.findViewById (R.id.dial_lat);
		latField.addTextChangedListener (
				new LatitudeInputWatcher (latField));
		longField = (EditText) dialog.findViewById (R.id.dial_long);
		longField.addTextChangedListener (
				new LongitudeInputWatcher (longField));
		dateField = (EditText) dialog.findViewById (R.id.dial_date);
		timeField = (EditText) dialog.findViewById (R.id.dial_time);
		dateField.addTextChangedListener (
				new DateInputWatcher (dateField));
		timeField.addTextChangedListener (
				new TimeTextWatcher (timeField, 6));
		courseField = (EditText) dialog.findViewById (R.id.dial_course);
		speedField = (EditText) dialog.findViewById (R.id.dial_speed);

		// observation details, read when the dialog is confirmed
		temperatureField = (EditText) dialog.findViewById (R.id.temperature);
		pressureField = (EditText) dialog.findViewById (R.id.pressure);
		heightOfEyeField = (EditText) dialog.findViewById (R.id.height_eye);

		/* add a listener to get last position */
		CheckBox fromGps = (CheckBox) dialog.findViewById (R.id.dial_last);
		fromGps.setOnCheckedChangeListener (new GpsToggleListener (
				this));

		dialog.findViewById (R.id.dial_ok_button).setOnClickListener (
				new DrPositionListener (
						this, dialog));
		dialog.findViewById (R.id.dial_cancel_button).setOnClickListener (
				new DialogDismissListener (this, dialog));

		dialog.show ();
	}

	/**
	 * Adds the views of one sight to the sight logger: remove button, star
	 * name spinner, dd/mm/yyyy, hh:mm:ss, dddmm.m and a separator bar.
	 * Four view ids are used per sight.
	 */
	private void addSightRow () {

		TableRow.LayoutParams tableLayoutParams = new TableRow.LayoutParams (
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		TableLayout tablelayout = new TableLayout (appContext);
		tablelayout.setLayoutParams (tableLayoutParams);
		TableRow row1 = new TableRow (appContext);
		row1.setLayoutParams (tableLayoutParams);
		row1.setPadding (0, 0, 0, 15);
		// Each sight uses four ids in a fixed order: spinner 4k+1, date 4k+2, time 4k+3 and Hs
		// 4k+4. The counter is not advanced after the Hs id, so this increment starts the next
		// sight. The first sight gets ids 1 to 4 and the second 5 to 8. collectInputs and
		// computeSights depend on exactly this order.
		viewIdCounter++;
		TableRow row2 = new TableRow (appContext);
		row2.setLayoutParams (tableLayoutParams);
		row2.setPadding (0, 0, 0, 15);
		TableRow row3 = new TableRow (appContext);
		row3.setLayoutParams (tableLayoutParams);
		TextView hBar = new TextView (appContext);

		Button rowRemove = new Button (appContext);
		rowRemove.setTextColor (getResources ().getColor (R.color.text));
		rowRemove.setBackgroundResource (R.drawable.remove);
		rowRemove.setPadding (5, 0, 5, 0);
		TableRow.LayoutParams removelayout = new TableRow.LayoutParams (40, 40);
		// The remove listener gets every container that holds this sight's four views, so they go
		// together. Lookups of their ids then return null and collectInputs still gathers complete
		// groups of four.
		rowRemove.setLayoutParams (removelayout);
		// listener pressed, removes the rows and horizontal bar of this sight
		rowRemove.setOnClickListener (new RowRemoveListener (this,
				tablelayout, row2, hBar, row3));
		row1.addView (rowRemove);

		TextView space = new TextView (appContext);
		space.setText ("space left ");
		space.setVisibility (View.INVISIBLE);
		// Screens wider than 720 px get an invisible spacer, and narrower ones move Hs onto row3.
		// At exactly 720 there is neither a spacer nor row3.
		if ( screenWidth > 720 )
			row1.addView (space);
		TableRow.LayoutParams sparams = new TableRow.LayoutParams (
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		Spinner starNameSpinner = new Spinner (getActivity ());
		TableRow.LayoutParams spinnerparams = new TableRow.LayoutParams (
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		starNameSpinner.setLayoutParams (spinnerparams);
		starNameSpinner.setAdapter (ArrayAdapter.createFromResource (appContext,
				R.array.stars_array, R.layout.spinnerlayout));
		starNameSpinner.setId (viewIdCounter);
		viewIdCounter++;
		row1.addView (starNameSpinner);
		tablelayout.addView (row1);

		TextView zeut = new TextView (appContext);
		zeut.setText ("Z: ");
		zeut.setTextSize (15.0f);
		zeut.setTextColor (getResources ().getColor (R.color.text));
		row2.addView (zeut);
		EditText dateText = new EditText (appContext);
		dateText.setLayoutParams (sparams);
		dateText.addTextChangedListener (
				new DateInputWatcher (dateText));
		dateText.setInputType (InputType.TYPE_CLASS_PHONE);
		dateText.setHint ("dd/mm/yyyy");
		// The date is prefilled from the DR date fields. Before a DR position is entered these are
		// 0, giving "00/00/0".
		dateText.setText (makeDoubleDigits (day) + "/"
				+ makeDoubleDigits (month) + "/" + year);
		dateText.setId (viewIdCounter);
		viewIdCounter++;
		row2.addView (dateText);
		EditText timeText = new EditText (appContext);
		timeText.setLayoutParams (sparams);
		timeText
				.addTextChangedListener (
						new TimeTextWatcher (timeText, 6));
		timeText.setInputType (InputType.TYPE_CLASS_PHONE);
		// The time is prefilled with the DR hour only.
		timeText.setText (makeDoubleDigits (hour) + ":");
		timeText.setHint ("hh:mm:ss");
		timeText.setId (viewIdCounter);
		viewIdCounter++;
		row2.addView (timeText);

		TextView hs = new TextView (appContext);
		hs.setText ("Hs: ");
		hs.setTextColor (getResources ().getColor (R.color.text));
		if ( screenWidth < 720 ) {
			row3.addView (hs);
		} else {
			row2.addView (hs);
		}
		EditText hsValue = new EditText (appContext);
		hsValue.addTextChangedListener (
				new LongitudeInputWatcher (hsValue));
		hsValue.setHint ("dddmm.m");
		hsValue.setInputType (InputType.TYPE_CLASS_PHONE);
		hsValue.setId (viewIdCounter);

		if ( screenWidth < 720 ) {
			row3.addView (hsValue);
		} else {
			row2.addView (hsValue);
		}
		hsValue.setLayoutParams (sparams);

		hBar.setText ("=========================");
		hBar.setTextColor (getResources ().getColor (R.color.text));
		hBar.setGravity (Gravity.CENTER_HORIZONTAL);

		sightTable.addView (tablelayout);
		sightTable.addView (row2);
		/* narrow screens get the Hs field on its own row */
		if ( screenWidth < 720 )
			sightTable.addView (row3);
		sightTable.addView (hBar);
	}

	/**
	 * making double digits on time hour, minute and second
	 *
	 * @param time integer checked if <10 and insert 0 before
	 * @return is a string that is returned that now has two digits
	 */
	private static String makeDoubleDigits (int time) {
		// 5 gives "05", while 12 stays "12".
		return ((time < 10) ? "0" + time
				: "" + time);
	}

	// showing two digit representation of latitude textField
	static void showLatitude (double lat, EditText et, Button button) {
		// Degrees are padded to two digits and minutes below 10 get a leading 0. For example,
		// -33.5 gives 33 degrees, 30 minutes, button "S".
		int degrees = (int) Math.abs (lat); // integer part of lat
		double minPart = Math.abs (lat) - degrees;
		minPart *= 60;
		double decimalMinutes = AngleFormat.roundTo (minPart, 3);

		String textzero = "";
		et.setText (((degrees < 10) ? (textzero + "0" + degrees)
				: (textzero + degrees))
				+ "\u00B0"
				+ ((decimalMinutes < 10) ? ("0" + decimalMinutes)
				: (textzero + decimalMinutes)) + "'");

		// Math.signum(0) is 0, so a latitude of exactly 0 shows "S". A longitude of 0 likewise
		// shows "W".
		button.setText (Math.signum (lat) > 0 ? "N" : "S");
	}

	// showing a three digit representation of longitude textfield
	static void showLongitude (double longit, EditText et, Button button) {
		// Degrees are padded to three digits: 7 becomes "007" and 45 becomes "045".
		int degrees = (int) Math.abs (longit); // integer part of the absolute value
		double minPart = Math.abs (longit) - degrees;
		minPart *= 60;

		double decimalMinutes = AngleFormat.roundTo (minPart, 3);

		String textzero = "";
		et.setText (((degrees < 10) ? (textzero + "00" + degrees)
				: ((degrees < 100) ? (textzero + "0" + degrees)
				: (textzero + degrees)))
				+ "\u00B0"
				+ ((decimalMinutes < 10) ? ("0" + decimalMinutes)
				: (textzero + decimalMinutes)) + "'");

		button.setText (Math.signum (longit) > 0 ? "E" : "W");
	}

	/**
	 * Least squares fix from the sight azimuths and intercepts.
	 * <p/>
	 * A = rows [sin(Zi) cos(Zi)], B = rows [intercept i]
	 * <p/>
	 * x = (At A)^-1 . (At B) gives the longitude offset (departure) and the
	 * latitude offset from the DR position.
	 *
	 * @param A sine and cosine of each sight azimuth
	 * @param B intercept, difference between observed and calculated alt
	 */
	private void computeFix (double[][] A, double[][] B) {
		// At·A is 2x2. It is singular with fewer than two sights, or when all azimuths are equal
		// or opposite, so at least two crossing position lines are needed. Example: Zn 090 with P
		// 0.1 and Zn 000 with P 0.05 give A = identity and x = (0.1, 0.05).
		double[][] x;
		double[][] transA = MatrixUtil.transpose (A); // Transpose of A
		// x = (transA.A)^-1.(transA.B)
		x = MatrixUtil.multiply (MatrixUtil.invert (
				MatrixUtil.multiply (transA, A)), MatrixUtil.multiply (transA, B));
		// x[0] is departure in degrees of arc. Dividing by cos(DR latitude) turns it into
		// longitude: 0.1 at latitude 60 becomes 0.2 deg. The divisor tends to zero near the poles.
		double dLong = x[0][0] / Math.cos (drLatitude * degToRad); // deviation
		double dLat = x[1][0]; // for Longitude and Latitude

		fixLatitude = drLatitude + dLat;
		fixLongitude = drLongitude + dLong;
		/* offset run along the course during the elapsed sight time */
		double distanceTraversed = speed * elapsedHours;
		// dy is the east component of the run and dx the north component. Example: 10 kn for 1.5 h
		// on 090 is 15 nm east, 0.25 deg of longitude at the equator.
		double dy = distanceTraversed * Math.sin (Math.toRadians (course));
		double dx = distanceTraversed * Math.cos (Math.toRadians (course));
		// The longitude step below uses the mean of both latitudes, so initialLatitude must be set
		// first.
		initialLatitude = fixLatitude + dx / 60;
		initialLongitude = fixLongitude + (dy / Math.cos (Math
				.toRadians ((initialLatitude + fixLatitude) / 2)) / 60);

		TextView fix = (TextView) getActivity ().findViewById (
				R.id.new_fixposn);

		fix.setText ("\nFinal Position:\n" + "FixLat: "
				+ AngleFormat.formatLatitude (fixLatitude, 1)
				+ "\nFixLon: "
				+ AngleFormat.formatLongitude (fixLongitude, 1)
				+ "\n\nInitial Position: \nLat: "
				+ AngleFormat.formatLatitude (initialLatitude, 1)
				+ "\nLong: "
				+ AngleFormat.formatLongitude (initialLongitude, 1));

		fix.setTextColor (Color.YELLOW);
	}

	/**
	 * Parses a string containing coordinate string to double
	 */
	private double parseDegreeString (String s) {
		double mdeg;
		// Expects the "ddd°mm.m'" shape that showLongitude writes: three degree digits, index 3
		// skipped, then minutes with the apostrophe stripped. "055°30.5'" gives 55 + 30.5/60 =
		// 55.5083. A string of length 0 or 1 gives 0.
		if ( s.length () > 1 ) {
			double degrees = AngleFormat.parseDouble (
					s.substring (0, 3));
			double min = AngleFormat.parseDouble (
					s.substring (4).replaceAll ("'", "").trim ());
			mdeg = degrees + (min / 60);
		} else
			mdeg = 0;

		return mdeg;
	}


	/**
	 * Computes every sight and then the fix:
	 * 1) for loop to iterate over all inputs
	 * 2) parse date, time and altitude of each sight
	 * 3) compute Ho, GHA, LHA, Hc, Zn and intercept and store them for export
	 * 4) build matrices A and B from azimuths and intercepts
	 * 5) pass the matrices to computeFix
	 */

	private void computeSights () {
		double altitude, ghaAries;
		double Etime;
		// Initializing all result containing arraylists
		exportRows.clear ();
		resultValues.clear ();
		starNames.clear ();
		int dataSize = inputs.size ();
		// Integer division drops a trailing group of fewer than four inputs. Sight i reads inputs
		// 4i (name), 4i+1 (date), 4i+2 (time) and 4i+3 (Hs).
		for ( int base = 0, upto = dataSize / 4; base < upto; base++ ) {
			String starName = null;
			Spinner starSpinner = null;
			// Each sight adds 15 entries to exportRows in this order: name, date, time, assumed
			// lat, assumed long, Hs, Ho, SHA, GHA, LHA, declination, Hc, Zn, intercept,
			// position line. exportToSpreadsheet reads them back by these offsets, so adding or
			// reordering an entry means changing both methods.
			starName = inputs.get (4 * base);

			String ArrayString[] = {starName};
			starNames.add (inputs.get (4 * base));
			// adding star name to export sheet
			exportRows.add (starName);
			// This one-item spinner carries only this body's name into the position routines. That
			// is why the four planet branches make identical calls.
			starSpinner = new Spinner (getActivity ());
			starSpinner.setAdapter (new ArrayAdapter<String> (appContext,
					R.layout.spinnerlayout, ArrayString));

			String date = inputs.get ((4 * base) + 1);
			// These are fixed positions of "dd/mm/yyyy" (and of "hh:mm:ss" below). A shorter
			// string throws here, and the exception reaches the catch in calculateFix, which shows
			// the error toast.
			int day = AngleFormat.parseInt (date.substring (0, 2));
			int month = AngleFormat.parseInt (date.substring (3, 5));
			int year = AngleFormat.parseInt (date.substring (6));

			String time = inputs.get ((4 * base) + 2);
			int hour = AngleFormat.parseInt (time.substring (0, 2));
			int minute = AngleFormat.parseInt (time.substring (3, 5));
			int second = AngleFormat.parseInt (time.substring (6));

			/* sextant altitude of this sight */
			String hsText = inputs.get ((4 * base) + 3);
			double sextantAltitude;

			sextantAltitude = parseDegreeString (hsText);

			julianCenturies = EphemerisMath.julianCenturies (day, month, year, hour,
					minute, second);
			exportRows.add (date);
			exportRows.add (time);

			ghaAries = AstroMath.apparentSiderealTime (day,
					month, year, hour, minute, second);

			/* hours between the sight and the DR date and time */
			Etime = 24 * (AstroMath.julianDay (day, month,
					year, hour,
					minute, second) - AstroMath.julianDay (this.day, this.month,
					this.year, this.hour, this.minute, this.second));
			// The Julian day difference is multiplied by 24 to get hours, so 0.0625 days becomes
			// 1.5 h. The local day, month, etc. shadow the DR fields, which is why the DR side
			// uses this. Only the last sight's value is left in elapsedHours when computeFix runs.
			elapsedHours = Etime; /* data passed onto computeFix function */
			// assumed position: DR run on along course and speed to the sight time
			double assumedLatitude = drLatitude
					+ ((Etime * speed * Math.cos (course * degToRad)) / 60);
			// Departure is turned into longitude through cos(DR latitude). Example: 12 kn for 2 h
			// on course 090 at latitude 60 is 24 nm, 0.4 deg of departure, 0.8 deg of longitude.
			// Latitude moves by distance*cos(course)/60, one degree per 60 nm.
			double assumedLongitude = drLongitude
					+ ((Etime * speed * Math.sin (course * degToRad)) / (60 * Math
					.cos (drLatitude * degToRad)));

			exportRows.add (assumedLatitude + "");
			exportRows.add (assumedLongitude + "");
			Log.d ("Sight time", Etime + "");
			// observedAltitude receives the one-item spinner. The star branch below replaces
			// starSpinner only after this call.
			altitude = Refraction.trueAltitude (day, month, year, hour, minute,
					second, sextantAltitude, 0, heightOfEye, starSpinner,
					temperature, pressure);

			// Names are matched ignoring case. Anything other than the Sun, the Moon or the four
			// planets is treated as a star and positioned through starIndex.
			if ( starName.equalsIgnoreCase ("sunll")
					|| starName.equalsIgnoreCase ("sunul") ) {
				sha = PlanetPositions
						.sunPosition (julianCenturies, 1);
				declination = PlanetPositions.sunPosition (
						julianCenturies, 2);
			} else if ( starName.equalsIgnoreCase ("moonll")
					|| starName.equalsIgnoreCase ("moonul") ) {
				sha = EphemerisMath
						.moonSiderealHourAngle (day, month, year, hour, minute, second);
				declination = EphemerisMath
						.moonDeclination (day, month, year, hour, minute, second);

			}
			// Planets
			else if ( starName.equalsIgnoreCase ("mars") ) {
				sha = PlanetPositions.planetPosition (julianCenturies,
						1, starSpinner);
				declination = PlanetPositions.planetPosition (julianCenturies,
						2, starSpinner);
			} else if ( starName.equalsIgnoreCase ("venus") ) {
				sha = PlanetPositions.planetPosition (julianCenturies,
						1, starSpinner);
				declination = PlanetPositions.planetPosition (julianCenturies,
						2, starSpinner);
			} else if ( starName.equalsIgnoreCase ("saturn") ) {
				sha = PlanetPositions.planetPosition (julianCenturies,
						1, starSpinner);
				declination = PlanetPositions.planetPosition (julianCenturies,
						2, starSpinner);
			} else if ( starName.equalsIgnoreCase ("jupiter") ) {
				sha = PlanetPositions.planetPosition (julianCenturies,
						1, starSpinner);
				declination = PlanetPositions.planetPosition (julianCenturies,
						2, starSpinner);
			} else {
				starSpinner = new Spinner (getActivity ());
				starSpinner.setAdapter (new ArrayAdapter<String> (appContext,
						R.layout.spinnerlayout, R.array.stars_array));
				starSpinner.setSelection (starIndex (starName));
				sha = StarPositions.starPosition (
						starSpinner, julianCenturies, 1);
				declination = StarPositions.starPosition (
						starSpinner, julianCenturies, 2);
			}

			double gha, LHA;
			// LHA adds the assumed longitude. Easterly courses increase that longitude above, so
			// east counts as positive.
			gha = ghaAries + sha;
			gha = AngleFormat.normalizeDegrees (gha);
			LHA = gha + assumedLongitude;
			LHA = AngleFormat.normalizeDegrees (LHA);


			double Zmn, Hc, P;

			Zmn = AzimuthCalc.computeAzimuth (
					assumedLatitude, assumedLongitude, LHA, declination);
			Hc = AltitudeCalc.computeAltitude (
					assumedLatitude, assumedLongitude, LHA, declination);

			// P is Ho minus Hc in degrees. It is exported times 60 as minutes, so 0.05 becomes
			// 3.0'. A positive P is labelled " Tow" and a non-positive one " Away".
			P = altitude - Hc;
			exportRows.add (inputs.get ((4 * base) + 3)); // entering hs values
			exportRows.add ("" + AngleFormat.formatDegrees (altitude)); // entering ho values
			exportRows.add (AngleFormat.formatDegrees (sha));
			exportRows.add (AngleFormat.formatDegrees (gha));
			exportRows.add (AngleFormat.formatDegrees (LHA));
			exportRows.add (AngleFormat.formatLatitude (declination, 1));
			exportRows.add (AngleFormat.formatDegrees (Hc));
			exportRows.add (AngleFormat.formatRounded (Zmn, 3) + "\u00B0");
			String interceptSide = " Tow";
			if ( P <= 0 ) {
				interceptSide = " Away";
			}
			exportRows.add (AngleFormat.formatRounded (P * 60, 3) + "'" + interceptSide);
			// These are the two bearings at right angles to Zn, along which the position line
			// runs.
			String positionLine = AngleFormat.formatBearing (AngleFormat.normalizeDegrees (Zmn + 90))
					+ "\u00B0" + " - "
					+ AngleFormat.formatBearing (AngleFormat.normalizeDegrees (Zmn - 90)) + "\u00B0";
			exportRows.add (positionLine);

			// resultValues holds one (Zn, P) pair of strings per sight. The loop below reads them
			// back at 2i and 2i+1.
			resultValues.add (Zmn + "");
			resultValues.add (P + "");

		} // Here Z and intercept (P) taken out for plotting the Fix!

		int rowsNum = resultValues.size () / 2;
		double[][] A = new double[rowsNum][2]; // creating the A and B matrix
		double[][] B = new double[rowsNum][1];

        /* populating A and B for computing least square fix */

		for ( int i = 0; i < rowsNum; i++ ) {
			double x, y;

			double azim = AngleFormat.parseDouble (
					resultValues.get (2 * i));

			x = Math.sin (azim * degToRad);
			y = Math.cos (azim * degToRad);

			A[i][0] = x;
			A[i][1] = y;
			// azim is reused here to hold the intercept.
			azim = AngleFormat.parseDouble (
					resultValues.get (2 * i + 1));

			B[i][0] = azim;
		} // performing lsq fix computations
		computeFix (A, B);
	}

	private void exportSheet () throws IOException {
		// The parts are not zero-padded. The same DR date, hour and minute give the same name, and
		// the FileOutputStream below then overwrites that file.
		String fileName = "CelFix " + day + "-" + month + "-" + year
				+ "-" + hour + "-" + minute
				+ ".xls";
		exportToSpreadsheet (fileName);
	}

	/**
	 * Returns the position of the given star name in the star spinner
	 * list, 0 when the name is unknown.
	 *
	 * @param s String star name
	 */

	private int starIndex (String s) {
		// Matching ignores case. The numbers are spinner positions starting at 8 with Acamar, so
		// inserting or moving a name in the star list shifts every later number. An empty name and
		// an unknown name both return 0.
		if ( s.equalsIgnoreCase ("") )
			return 0;
		else if ( s.equalsIgnoreCase ("Acamar") ) {
			return 8;
		} else if ( s.equalsIgnoreCase ("Achernar") ) {
			return 9;
		} else if ( s.equalsIgnoreCase ("Acrux") ) {
			return 10;
		} else if ( s.equalsIgnoreCase ("Adhara") ) {
			return 11;
		} else if ( s.equalsIgnoreCase ("Aldebaran") ) {
			return 12;
		} else if ( s.equalsIgnoreCase ("Alioth") ) {
			return 13;
		} else if ( s.equalsIgnoreCase ("Alkaid") ) {
			return 14;
		} else if ( s.equalsIgnoreCase ("Al Nair") ) {
			return 15;
		} else if ( s.equalsIgnoreCase ("Alnilam") ) {
			return 16;
		} else if ( s.equalsIgnoreCase ("Alphard") ) {
			return 17;
		} else if ( s.equalsIgnoreCase ("Alphecca") ) {
			return 18;
		} else if ( s.equalsIgnoreCase ("Alpheratz") ) {
			return 19;
		} else if ( s.equalsIgnoreCase ("Altair") ) {
			return 20;
		} else if ( s.equalsIgnoreCase ("Ankaa") ) {
			return 21;
		} else if ( s.equalsIgnoreCase ("Antares") ) {
			return 22;
		} else if ( s.equalsIgnoreCase ("Arcturus") ) {
			return 23;
		} else if ( s.equalsIgnoreCase ("Atria") ) {
			return 24;
		} else if ( s.equalsIgnoreCase ("Avior") ) {
			return 25;
		} else if ( s.equalsIgnoreCase ("Bellatrix") ) {
			return 26;
		} else if ( s.equalsIgnoreCase ("Betelguese") ) {
			return 27;
		} else if ( s.equalsIgnoreCase ("Canopus") ) {
			return 28;
		} else if ( s.equalsIgnoreCase ("Capella") ) {
			return 29;
		} else if ( s.equalsIgnoreCase ("Deneb") ) {
			return 30;
		} else if ( s.equalsIgnoreCase ("Denebola") ) {
			return 31;
		} else if ( s.equalsIgnoreCase ("Diphda") ) {
			return 32;
		} else if ( s.equalsIgnoreCase ("Dubhe") ) {
			return 33;
		} else if ( s.equalsIgnoreCase ("Elnath") ) {
			return 34;
		} else if ( s.equalsIgnoreCase ("Eltanin") ) {
			return 35;
		} else if ( s.equalsIgnoreCase ("Enif") ) {
			return 36;
		} else if ( s.equalsIgnoreCase ("Fomalhaut") ) {
			return 37;
		} else if ( s.equalsIgnoreCase ("Gacrux") ) {
			return 38;
		} else if ( s.equalsIgnoreCase ("Gienah") ) {
			return 39;
		} else if ( s.equalsIgnoreCase ("Hadar") ) {
			return 40;
		} else if ( s.equalsIgnoreCase ("Hamal") ) {
			return 41;
		} else if ( s.equalsIgnoreCase ("K Aust") ) {
			return 42;
		} else if ( s.equalsIgnoreCase ("Kochab") ) {
			return 43;
		} else if ( s.equalsIgnoreCase ("Markab") ) {
			return 44;
		} else if ( s.equalsIgnoreCase ("Menkar") ) {
			return 45;
		} else if ( s.equalsIgnoreCase ("Menkent") ) {
			return 46;
		} else if ( s.equalsIgnoreCase ("Miaplacidus") ) {
			return 47;
		} else if ( s.equalsIgnoreCase ("Mirfak") ) {
			return 48;
		} else if ( s.equalsIgnoreCase ("Nunki") ) {
			return 49;
		} else if ( s.equalsIgnoreCase ("Peacock") ) {
			return 50;
		} else if ( s.equalsIgnoreCase ("Polaris") ) {
			return 51;
		} else if ( s.equalsIgnoreCase ("Pollux") ) {
			return 52;
		} else if ( s.equalsIgnoreCase ("Procyon") ) {
			return 53;
		} else if ( s.equalsIgnoreCase ("Rasalhague") ) {
			return 54;
		} else if ( s.equalsIgnoreCase ("Regulus") ) {
			return 55;
		} else if ( s.equalsIgnoreCase ("Rigel") ) {
			return 56;
		} else if ( s.equalsIgnoreCase ("Rigil Kent") ) {
			return 57;
		} else if ( s.equalsIgnoreCase ("Sabik") ) {
			return 58;
		} else if ( s.equalsIgnoreCase ("Schedar") ) {
			return 59;
		} else if ( s.equalsIgnoreCase ("Shaula") ) {
			return 60;
		} else if ( s.equalsIgnoreCase ("Sirius") ) {
			return 61;
		} else if ( s.equalsIgnoreCase ("Spica") ) {
			return 62;
		} else if ( s.equalsIgnoreCase ("Suhail") ) {
			return 63;
		} else if ( s.equalsIgnoreCase ("Vega") ) {
			return 64;
		} else if ( s.equalsIgnoreCase ("Zebenelgenubi") ) {
			return 65;
		}
		return 0;
	}

	private void calculateFix () {
		// viewIdCounter is the highest id handed out, so every sight is visited, including gaps
		// left by removed sights.
		collectInputs (viewIdCounter);
		reverseInputs ();
		try {
			computeSights ();
		} catch ( Exception e ) {
			e.printStackTrace ();
			Toast.makeText (appContext, "Error, Check observation details",
					Toast.LENGTH_LONG).show ();
		}
		// This runs even when computeSights threw.
		ChartFragment chartFragment = new ChartFragment ();
		FragmentTransaction transaction = getChildFragmentManager ().beginTransaction ();
		transaction.replace (R.id.fixview_fragment, chartFragment);
		transaction.commit ();
	}

	private void reverseInputs () {

		if ( rawInputs != null ) {
			int index = rawInputs.size () - 1;
			inputs.clear ();
			for ( ; index > -1; index-- ) {
				inputs.add (rawInputs.get (index));
			}
		}
	}

	private void exportToSpreadsheet (String fileName) throws IOException {
		Workbook wb = new HSSFWorkbook ();
		Sheet sheet1 = wb.createSheet ("Celestial Fix");
		int size = exportRows.size ();
		/* DR position row at top */
		Row rowDi = sheet1.createRow (0);

		Cell cellA3 = rowDi.createCell (0);
		cellA3.setCellValue ("DR");
		Cell drAlt = rowDi.createCell (1);
		// The hemisphere letter is appended after the text, e.g. "33°30.0'" then "S".
		drAlt.setCellValue (latField.getText ().toString ()
				+ latHemisphereButton.getText ().toString ());
		Cell drAz = rowDi.createCell (2);
		drAz.setCellValue (longField.getText ().toString ()
				+ longHemisphereButton.getText ().toString ());

		Row rowFix = sheet1.createRow (1);

		Cell fixDate = rowFix.createCell (0);
		fixDate.setCellValue ("@ UTC");
		Cell atTime = rowFix.createCell (1);
		atTime.setCellValue (dateField.getText ().toString ());
		Cell atDate = rowFix.createCell (2);
		atDate.setCellValue (timeField.getText ().toString ());
		// row 2
		Row rowBody = sheet1.createRow (2);
		Cell star = rowBody.createCell (0);
		star.setCellValue ("Body");

		Row rowDate = sheet1.createRow (3);
		Cell cllDate = rowDate.createCell (0);
		cllDate.setCellValue ("Date");
		Row rowTime = sheet1.createRow (4);
		Cell cllTime = rowTime.createCell (0);
		cllTime.setCellValue ("Time");

		Row rowLatitude = sheet1.createRow (5);
		Cell clLatitude = rowLatitude.createCell (0);
		clLatitude.setCellValue ("Latitude");
		Row rowLongitude = sheet1.createRow (6);
		Cell clLongitude = rowLongitude.createCell (0);
		clLongitude.setCellValue ("Longitude");

		Row rowHs = sheet1.createRow (7);
		Cell cllHs = rowHs.createCell (0);
		cllHs.setCellValue ("Hs");

		Row rowHO = sheet1.createRow (8);
		Cell hO = rowHO.createCell (0);
		hO.setCellValue ("Ho");

		Row rowEmpty = sheet1.createRow (9);
		Cell empty = rowEmpty.createCell (0);
		empty.setCellValue ("");

		Row rowSHA = sheet1.createRow (10);

		Cell SHA = rowSHA.createCell (0);
		SHA.setCellValue ("SHA");

		Row rowGHA = sheet1.createRow (11);
		Cell GHA = rowGHA.createCell (0);
		GHA.setCellValue ("GHA");

		Row rowLHA = sheet1.createRow (12);
		Cell LHA = rowLHA.createCell (0);
		LHA.setCellValue ("LHA");

		Row rowDecln = sheet1.createRow (13);
		Cell Decln = rowDecln.createCell (0);
		Decln.setCellValue ("Decln");

		Row rowHc = sheet1.createRow (14);
		Cell Hc = rowHc.createCell (0);
		Hc.setCellValue ("Hc");

		Row rowZn = sheet1.createRow (15);
		Cell Zn = rowZn.createCell (0);
		Zn.setCellValue ("Zn");

		Row rowInt = sheet1.createRow (16);
		Cell Int = rowInt.createCell (0);
		Int.setCellValue ("Int");

		Row rowPL = sheet1.createRow (17);
		Cell PL = rowPL.createCell (0);
		PL.setCellValue ("PL");
		// final Fix data
		Row rowInitialFixData = sheet1.createRow (19);
		Cell initialLblPosition = rowInitialFixData.createCell (0);
		initialLblPosition.setCellValue ("Initial Fix ");
		Cell initLatitude = rowInitialFixData.createCell (1);
		initLatitude.setCellValue (AngleFormat.formatLatitude (initialLatitude,
				1));
		Cell initLongitude = rowInitialFixData.createCell (2);
		initLongitude.setCellValue (AngleFormat.formatLongitude (initialLongitude,
				1));

		Row rowFinalFixData = sheet1.createRow (20);
		Cell lblFinalPosition = rowFinalFixData.createCell (0);
		lblFinalPosition.setCellValue ("Final Fix ");
		Cell finLatitude = rowFinalFixData.createCell (1);
		finLatitude.setCellValue (AngleFormat.formatLatitude (fixLatitude,
				1));
		Cell finLongitude = rowFinalFixData.createCell (2);
		finLongitude.setCellValue (AngleFormat.formatLongitude (fixLongitude,
				1));
		/* one column per observed sight */
		for ( int i = 0, j = 1, upto = size / 15; i < upto; i++, j++ ) {
			Cell s1Star = rowBody.createCell (j);
			s1Star.setCellValue (exportRows.get ((15 * i)));

			Cell s1Date = rowDate.createCell (j);
			s1Date.setCellValue (exportRows.get (15 * i + 1));
			Cell s1Time = rowTime.createCell (j);
			s1Time.setCellValue (exportRows.get (15 * i + 2));

			Cell sLatitude = rowLatitude.createCell (j);
			// Offsets 3 and 4 are raw doubles stored as strings and are formatted here. The other
			// entries were formatted in computeSights.
			sLatitude.setCellValue (AngleFormat.formatLatitude (
					AngleFormat.parseDouble (exportRows.get (15 * i + 3)),
					1));
			Cell sLongitude = rowLongitude.createCell (j);
			sLongitude.setCellValue (AngleFormat.formatLongitude (
					AngleFormat.parseDouble (exportRows.get (15 * i + 4)),
					1));

			Cell sHs = rowHs.createCell (j);
			sHs.setCellValue (exportRows.get (15 * i + 5));
			Cell sHO = rowHO.createCell (j);
			sHO.setCellValue (exportRows.get (15 * i + 6));

			Cell s1SHA = rowSHA.createCell (j);
			s1SHA.setCellValue (exportRows.get (15 * i + 7));
			Cell s1GHA = rowGHA.createCell (j);
			s1GHA.setCellValue (exportRows.get (15 * i + 8));
			Cell s1LHA = rowLHA.createCell (j);
			s1LHA.setCellValue (exportRows.get (15 * i + 9));
			Cell s1Decln = rowDecln.createCell (j);
			s1Decln.setCellValue (exportRows.get (15 * i + 10));

			Cell s1Hc = rowHc.createCell (j);
			s1Hc.setCellValue (exportRows.get (15 * i + 11));
			Cell s1Zn = rowZn.createCell (j);
			s1Zn.setCellValue (exportRows.get (15 * i + 12));
			Cell s1Int = rowInt.createCell (j);
			s1Int.setCellValue (exportRows.get (15 * i + 13));
			Cell sPL = rowPL.createCell (j);
			sPL.setCellValue (exportRows.get (15 * i + 14));
			sheet1.setColumnWidth (j, 3000);
		}
		File sdFile = new File (Environment.getExternalStorageDirectory ()
				.getAbsolutePath () + "/Celestial Navigator/Cel Fixes/");
		if ( !sdFile.exists () ) {
			sdFile.mkdirs ();
		}
		File xlsFile = new File (sdFile, fileName);
		if ( !xlsFile.exists () ) {
			try {
				xlsFile.createNewFile ();
			} catch ( IOException e ) {
				e.printStackTrace ();
			}
		}
		FileOutputStream out = new FileOutputStream (xlsFile);
		try {
			wb.write (out);
		} finally {
			out.close ();
		}
		Toast.makeText (appContext,
				"Successfully exported to SDcard/Celestial Navigator/Cel Fixes/",
				Toast.LENGTH_LONG).show ();
	}

	/**
	 * This initializer runs at construction, before any dialog exists.
	 */
	private View.OnClickListener hemisphereClickListener = new LatitudeToggleListener (
			this);
}
