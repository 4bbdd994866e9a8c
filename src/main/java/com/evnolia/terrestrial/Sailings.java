/*
 * Computes great-circle and Mercator (rhumb-line) sailing results between two positions entered in
 * a fragment, and lists great-circle waypoints. The calculate button starts the inner Sailing
 * task. Its background step reads both positions and runs gcsail, which sets course, distance and
 * curve constants in fields, then waypoints, which fills the shared wplong list from those
 * constants. Its post-execute step runs MercatorSailing, which writes the rhumb-line result and
 * may fill a connecting position, then gcconnlat in great-circle mode, and finally shows wplong
 * and appends the great-circle course and distance. gcsail must run before waypoints and
 * gcconnlat, and MercatorSailing must run before the text is appended.
 */
package com.evnolia.terrestrial;

import static java.lang.Math.PI;
import static java.lang.Math.acos;
import static java.lang.Math.asin;
import static java.lang.Math.atan;
import static java.lang.Math.cos;
import static java.lang.Math.log10;
import static java.lang.Math.sin;
import static java.lang.Math.tan;
import static java.lang.Math.toRadians;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evnolia.LatitudeInputWatcher;
import com.evnolia.LongWatcher;
import com.evnolia.R;

import java.util.ArrayList;

import math.utils.MathUtils;

public class Sailings extends ListFragment implements View.OnClickListener {
	/**
	 * Waypoint longitude step in degrees, reloaded from the interval field by waypoints on each
	 * run.
	 */
	private double interval=5;
	/**
	 * Set by gcsail: incourse is the initial great-circle course in degrees from 0 to 360, and
	 * gcdist is the distance, converted to minutes of arc once the course is found.
	 */
	private double incourse=0, gcdist=0 ;
	/**
	 * Latitude degrees, minutes and hemisphere letter of the connecting position, as last written
	 * by gcconnlat.
	 */
	private double wlatdeg;
	private double wlatmin;
	String wlatside;
	/**
	 * Great-circle curve constants from gcsail: constantk is tan of the vertex latitude, or NaN
	 * when that has no finite value, and constantx is the equator-crossing longitude in radians
	 * within 0 to 2π; waypoints and gcconnlat derive latitudes from them.
	 */
	private double constantk, constantx;
	/**
	 * Signed longitude difference in degrees, taken the shorter way round with east positive; its
	 * sign picks the direction of the waypoint loop.
	 */
	private double gcdlong;
	boolean EastDlong;
	
	ListView lv;
	
	private String[] values;

	/**
	 * Formatted waypoint rows shared by waypoints, the background task and onPostExecute, which
	 * copies the rows and then clears the list.
	 */
	private ArrayList<String> wplong;

	private Context context;

	private EditText indlongname;

	protected RadioGroup trackmode;
	/**
	 * Last connecting longitude and latitude in degrees computed by ConnPosn.
	 */
	double connanswerlong, connanswerlat;

	public static final String ARG_SECTION_NUMBER = "section_number";

	/**
	 * Toggles a hemisphere button; any text other than N, ignoring case, becomes N.
	 */
	void swaplat(Button lat) {
		if (lat.getText().toString().equalsIgnoreCase("N"))
			lat.setText("S");
		else
			lat.setText("N");
	}

	void swaplon(Button lon) {
		if (lon.getText().toString().equalsIgnoreCase("E"))
			lon.setText("W");
		else
			lon.setText("E");
	}

	/**
	 * Parses the trimmed field text as a double; a blank field or text that Double.valueOf rejects
	 * gives 0.
	 */
	private double ToDouble(EditText ilongtext){
		if(ilongtext.getText().toString().trim().equals(""))
			return 0;

		double longx=0;

		String longz = ilongtext.getText().toString().trim();

		try
		{
			longx=Double.valueOf(longz.trim());
		}
		catch(NumberFormatException nfe)
		{
			longx=0;
		}
		return longx;	
	}

	/**
	 * Combines a degrees field and a minutes field into signed decimal degrees, negative only when
	 * the button reads exactly S or W; for example 12 and 30 with S give (12 + 30/60) × −1 =
	 * −12.5.
	 */
	double dm2deg(EditText degr, EditText minu, Button ew){

		double min = ToDouble(degr);
		double sec = ToDouble(minu);
		int ew1 = (ew.getText().toString().equals("S") || ew.getText().toString().equals("W"))? -1:1;

		return ( min + sec / 60) * ew1;
	}

	/**
	 * Expects decimal degrees with north and east positive, and returns before any field is set
	 * when both positions are equal.
	 */
	void gcsail(double lat1, double long1, double lat2, double long2){
		//assuming N and E are +ve

		if (lat1==lat2 && long1==long2)
			return ;

		double dlong = long2-long1;
		double rawdlong = dlong;
		// sign is the opposite of dlong's sign; for a zero dlong it is NaN, but it is only used
		// when |dlong| exceeds 180.
		double sign = 0-dlong/Math.abs(dlong);

		//take the shorter way round
		double sp1 = Math.abs(dlong);

		// Going more than 180° one way means going the shorter way the other way: from 170 to
		// −170, dlong is −340, sign is +1 and dlong becomes +20, that is 20° east.
		if(sp1>180){
			sp1 = 360-sp1;
			sp1 = sign*(sp1);
			dlong=sp1;
		}

		double radlat1 = lat1*PI/180 ;
		double radlong1 = long1*PI/180 ;
		double radlat2 = lat2*PI/180;
		double radlong2 = dlong*PI/180;

		// Spherical law of cosines; radlong2 holds the longitude difference, not a longitude.
		double cosgcdist = sin(radlat1)*sin(radlat2) + cos(radlat1)*cos(radlat2)*cos(radlong2);
		double radgcdist = acos(cosgcdist);
		gcdist= radgcdist*180/PI;

		// At the antipodes sin(d) is zero and the course formula below would divide by it, so the
		// method stops here.
		if(gcdist == 180)	//antipodal positions
			return ;

		// acos gives the course as an angle from 0 to 180° off north; a westward dlong is mapped
		// to 360 minus it just below.
		double gci = acos((sin(radlat2)-sin(radlat1)*cos(radgcdist))/(sin(radgcdist)*cos(radlat1)));
		incourse = gci*180/PI;

		if(dlong<0)
			incourse = 360-incourse;


		gcdist = Math.abs(gcdist);
		gcdist = 60*gcdist;

		//longitude where the great circle crosses the equator
		double radinco = incourse*PI/180;
		// x is the longitude from the equator crossing to the start, from tan(Δλ) = sin(lat) ×
		// tan(course); π is added when tan(course) is negative to land in the right half-turn, and
		// the result is folded into 0 to 2π.
		double x = atan(sin(radlat1)*tan(radinco));
		constantx = (radlong1<0?radlong1+2*PI:radlong1)-((tan(radinco)<0)?x+PI:x);
				if(constantx<0)
					constantx += 2*PI;
				constantx = constantx>2*PI?constantx-2*PI:constantx; 

				//latitude of the vertex
				double QT = acos(sin(radinco)*cos(radlat1));
				
				// QT is the vertex latitude from cos(vertex) = sin(course) × cos(lat); it is π/2
				// when that product is zero, as for a course of exactly 0° or 180°, where tan has
				// no finite value, so constantk becomes NaN for gcconnlat and waypoints to test.
				// Otherwise constantk = |tan(QT)|, so that tan(lat) = constantk × sin(long −
				// constantx) along the track.
				if (QT == PI/2){
					constantk = Double.NaN;
					return;
				}
				
				//constant of the curve
				constantk=Math.abs(tan(QT));
				gcdlong = dlong;
				// EastDlong is set for a plain eastward difference, or for a westward one over
				// 180° that the shorter way turns east.
				if(long2>long1)
					EastDlong = true;
				if(long2<long1){
					if(Math.abs(rawdlong)>180)
						EastDlong = true;
				}
				return ;
	}

	/**
	 * Finds the great-circle latitude at the connecting longitude from the gcsail constants and
	 * writes it as degrees and minutes with its hemisphere; the connecting longitude may have just
	 * been filled by ConnPosn.
	 */
	void gcconnlat() {
		
		if(Double.isNaN(constantk))
		{
			Toast.makeText(context, "Check Input", Toast.LENGTH_LONG).show();
			return;
		}
		
		double longx = MathUtils.longconvert(conndlongname, (Button) getActivity().findViewById(R.id.connlong));

		double radlong1 = constantx;

		double radlat1 = constantk;

		// A negative longitude is moved into 0 to 360 to match constantx, and a negative angle
		// from the crossing gets 2π added.
		radlong1 = longx<0?(longx+360)*PI/180-radlong1:longx*PI/180-radlong1;
		if(radlong1<0)
			radlong1 += 2*PI;


		// Signed latitude in degrees; its sign only picks the N or S letter below.
		double latx = 180/PI*atan(radlat1*sin(radlong1));
		
		double posneg = latx!=0?(latx/Math.abs(latx)):0;

		latx = Math.abs(latx);

		wlatdeg = Math.floor(latx); //Degrees
		wlatmin = latx-wlatdeg; //Minutes
		wlatmin = wlatmin*60;
		wlatmin = MathUtils.Round(wlatmin, 1);
		// When rounding brings the minutes to 60, they become 0 and the degree count goes up by
		// one.
		if (wlatmin == 60){
			wlatmin = 0;
			wlatdeg = wlatdeg + 1;
		}

		wlatside = posneg<0? "S":"N";

		conndlatname.setText((int)wlatdeg + "\u00B0" +wlatmin+"'" );
		((Button) getActivity().findViewById(R.id.connlat)).setText(wlatside);
		
	}

	/**
	 * Fills wplong with one latitude and longitude row per interval, from the start longitude to
	 * the final longitude, walking east or west as gcdlong's sign says.
	 */
	void waypoints(){

		this.interval = ToDouble((EditText)getActivity().findViewById(R.id.interval));
		// A blank, zero, negative or unparseable interval gives 5° steps.
		this.interval = this.interval<=0?5:this.interval;	//default of 5 deg interval


		double longx ;
		
		// With no finite curve constant, wplong is left as it is.
		if(Double.isNaN(constantk))return;

		longx = MathUtils.longconvert((EditText) getActivity().findViewById(R.id.start_dlong), (Button) getActivity().findViewById(R.id.start_long_sign));

		// A blank start field makes the walk begin at −180.
		longx = ((EditText) getActivity().findViewById(R.id.start_dlong)).getText().toString().equals("")? -180: longx;

		//endlongitude
		double endlongx = MathUtils.longconvert((EditText) getActivity().findViewById(R.id.sfndlon), (Button) getActivity().findViewById(R.id.fnlonbutton));


		double radlong1;
		double radlat1;

		radlong1 = constantx;
		radlat1=constantk;

		if(gcdlong>0){		//eastward: step the longitude forward
			wplong.clear();
			// The eastward walk only climbs, so a start east of the end is moved back a full turn:
			// start 170 and end −170 give −190, −185, … −170 with a 5° step, and the end is
			// included when a step lands on it.
			if(longx>endlongx)
				longx = longx-360;

			while(longx<=endlongx){
				double longx1 = longx<0?(longx+360)*PI/180-radlong1:longx*PI/180-radlong1;
				longx1 = longx1<0?longx1+2*PI:longx1; 	//Mod
				double latx = 180/PI*atan(radlat1*sin(longx1));
				double posneg = latx!=0?(latx/Math.abs(latx)):0;

				latx = Math.abs(latx);
				double wlatdeg = Math.floor(latx); //Degrees

				double wlatmin = MathUtils.Round((latx-wlatdeg)*60,2); //Minutes
				
				if (wlatmin == 60){
					wlatmin = 0;
					wlatdeg = wlatdeg + 1;
				}

				String wlatmins, wlatdegs, alausS;
				// Two-digit padding: a minutes value printed as 5.5 becomes 05.5, which is four
				// characters long, so it is then made 05.50.
				wlatmins = wlatmin<10?"0"+wlatmin :""+wlatmin;
				wlatdegs = wlatdeg<10?"0"+(int)wlatdeg :""+(int)wlatdeg;
				if(wlatmins.length()==4)
					wlatmins=wlatmins+"0";

				alausS = "";

				if(posneg<0)
					alausS = "S  ";
				if(posneg>0)
					alausS = "N  ";
				if(posneg==0)
					alausS = "N  ";
				// Longitudes past ±180 left by the unwrapping are folded back for display: −190
				// shows as 170 and 200 as −160.
				double longdisp = Math.abs(longx)>180? (360-Math.abs(longx)) *-1*Math.signum(longx):longx;

				wplong.add(wlatdegs + "\u00B0" +wlatmins+"' " + alausS + "\t" + "\t"+ MathUtils.LongDMS(longdisp, 1));
				longx+=interval;
			}

		}

		else{
			// Equal start and end longitudes leave no direction to walk, so a single message row
			// replaces the list.
			if(gcdlong==0){
				wplong.clear();
				wplong.add(" can't be calculated because of Same initial and final longitudes.");
				return;

			}
			// reverse
			wplong.clear();

			// Mirror of the eastward case: the walk only descends, so a start west of the end
			// gains 360.
			if(longx<endlongx)
				longx=longx+360;
			while(longx>=endlongx){
				double longx1 = longx<0?(longx+360)*PI/180-radlong1:longx*PI/180-radlong1;


				longx1 = longx1<0?longx1+2*PI:longx1; 	//Mod
				double latx = 180/PI*atan(radlat1*sin(longx1));
				double posneg = latx!=0?(latx/Math.abs(latx)):0;


				latx = Math.abs(latx);

				double wlatdeg = Math.floor(latx); //Degrees

				double wlatmin = MathUtils.Round((latx-wlatdeg)*60,2); //Minutes

				if (wlatmin == 60){
					wlatmin = 0;
					wlatdeg = wlatdeg + 1;
				}

				String wlatdegs, wlatmins, alausS;
				wlatmins = wlatmin<10?"0"+wlatmin :""+wlatmin;
				wlatdegs = wlatdeg<10?"0"+(int)wlatdeg :""+(int)wlatdeg;
				if(wlatmins.length()==4)
					wlatmins=wlatmins+"0";

				alausS = "";
				if(posneg<0)
					alausS = "S";
				if(posneg==0)
					alausS = "N";
				if(posneg>0)
					alausS = "N";
				double longdisp = Math.abs(longx)>180? (360-Math.abs(longx)) *-1*Math.signum(longx):longx;

				
				wplong.add(wlatdegs + "\u00B0" +wlatmins+"' " + alausS + "\t" + "\t"+ MathUtils.LongDMS(longdisp, 1));

				longx-=interval;
			}
		}

	}

	/**
	 * Folds a longitude beyond ±180 back into range: 190 gives −170 and −190 gives 170; other
	 * values pass through unchanged.
	 */
	private double checkSign(double longx) {
		if(Math.signum(longx) >= 0 && Math.abs(longx) > 180){
			longx -= 360;
		}
		else if(Math.signum(longx) < 0 && Math.abs(longx) > 180){
			longx += 360;
		}
		else if(longx == 180){
			longx = longx;
		}
		return longx;
	}

	/**
	 * Inflates the layout, keeps the input fields, routes hemisphere buttons to onClick, attaches
	 * input watchers, and sets listeners that enable or disable fields for the track mode and the
	 * copy-start checkbox.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.sailings, container, false);

	lv = (ListView) rootView.findViewById(android.R.id.list);

	context = getActivity().getApplicationContext();

	wplong = new ArrayList<String>();

	//buttonstart
	rootView.findViewById(R.id.fnlatbutton).setOnClickListener(this);
	rootView.findViewById(R.id.inlatbutton).setOnClickListener(this);
	rootView.findViewById(R.id.fnlonbutton).setOnClickListener(this);
	rootView.findViewById(R.id.inlonbutton).setOnClickListener(this);
	rootView.findViewById(R.id.connlat).setOnClickListener(this);
	rootView.findViewById(R.id.connlong).setOnClickListener(this);
	rootView.findViewById(R.id.start_long_sign).setOnClickListener(this);

	// Exceptions thrown while starting the task are printed, not passed on.
	rootView.findViewById(R.id.calculate).setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				startcalc();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	});
	rootView.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			resetall();
		}
	});

	//button end

	indlatname = (EditText) rootView.findViewById(R.id.sindlat);
	indlatname.addTextChangedListener(new LatitudeInputWatcher(indlatname));

	fndlatname = (EditText) rootView.findViewById(R.id.sfndlat);
	fndlatname.addTextChangedListener(new LatitudeInputWatcher(fndlatname));


	indlongname = (EditText) rootView.findViewById(R.id.sindlon);
	indlongname.addTextChangedListener(new LongWatcher(indlongname));

	fndlongname = (EditText) rootView.findViewById(R.id.sfndlon);
	fndlongname.addTextChangedListener(new LongWatcher(fndlongname));

	conndlatname = (EditText) rootView.findViewById(R.id.conndlat);
	conndlatname.addTextChangedListener(new LatitudeInputWatcher(conndlatname));


	conndlongname = (EditText) rootView.findViewById(R.id.conndlong);
	conndlongname.addTextChangedListener(new LongWatcher(conndlongname));
	trackmode = (RadioGroup) rootView.findViewById(R.id.trackmode);





	CheckBox cb =  (CheckBox) rootView.findViewById(R.id.sailingsbox);

	// When checked, copies the initial longitude and its hemisphere into the waypoint start fields
	// and locks them; unchecking only unlocks them.
	cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton compoundButton, boolean arg1) {

			if(cb.isChecked()){
				((EditText)rootView.findViewById(R.id.start_dlong)).setText(indlongname.getText().toString());
				((Button)rootView.findViewById(R.id.start_long_sign)).setText(((Button) rootView.findViewById(R.id.inlonbutton)).getText().toString());
				rootView.findViewById(R.id.start_dlong).setEnabled(false);
				rootView.findViewById(R.id.start_long_sign).setEnabled(false);
			}
			else{
				rootView.findViewById(R.id.start_dlong).setEnabled(true);
				rootView.findViewById(R.id.start_long_sign).setEnabled(true);
			}
		}
	}
	);

	// Labels are compared exactly: GreatCircle shows the list and unlocks the start and interval
	// inputs, and Mercator hides the list and unlocks the connecting latitude.
	trackmode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			RadioButton selectedtrackmode = (RadioButton) rootView.findViewById(trackmode.getCheckedRadioButtonId());

			String tml = selectedtrackmode.getText().toString();
			if(tml.equals("GreatCircle")){
				lv.setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.conndlat).setEnabled(false);
				rootView.findViewById(R.id.connlat).setEnabled(false);
				rootView.findViewById(R.id.start_dlong).setEnabled(true);
				rootView.findViewById(R.id.interval).setEnabled(true);
				rootView.findViewById(R.id.start_long_sign).setEnabled(true);
			}
			if(tml.equals("Mercator")){
				lv.setVisibility(View.GONE);
				rootView.findViewById(R.id.start_dlong).setEnabled(false);
				rootView.findViewById(R.id.start_long_sign).setEnabled(false);
				rootView.findViewById(R.id.interval).setEnabled(false);
				rootView.findViewById(R.id.conndlat).setEnabled(true);
				rootView.findViewById(R.id.connlat).setEnabled(true);
			}
		}
	});
	
		return rootView;
	}
	
	/**
	 * Each press runs a new task instance.
	 */
	private void startcalc() throws Exception {
		new Sailing().execute(new Double[0]);
	}

	private EditText indlatname;

	private EditText fndlatname;

	private EditText fndlongname;

	private EditText conndlatname;

	private EditText conndlongname;
	
	private double rldist;

	private double rlcourse;
	
	/**
	 * Clears the position, connecting and start inputs, the result texts and the list; hemisphere
	 * buttons and the interval field keep their values.
	 */
	private void resetall() {

		indlatname.setText("");
		indlongname.setText("");
		fndlatname.setText("");
		fndlongname.setText("");

		conndlatname.setEnabled(true);
		conndlatname.setText("");
		conndlongname.setText("");

		((TextView) getActivity().findViewById(R.id.gcwp)).setText("");
		((TextView) getActivity().findViewById(R.id.sailingresults)).setText("");
		((TextView) getActivity().findViewById(R.id.longdisp)).setText("");
		lv.setAdapter(null);
		((TextView)getActivity().findViewById(R.id.start_dlong)).setText("");

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){

		case R.id.fnlatbutton :
			swaplat((Button) getActivity().findViewById(R.id.fnlatbutton));
			break;
		case R.id.fnlonbutton :
			swaplon((Button) getActivity().findViewById(R.id.fnlonbutton));
			break;
		case R.id.inlatbutton :
			swaplat((Button) getActivity().findViewById(R.id.inlatbutton));
			break;
		case R.id.inlonbutton :
			swaplon((Button) getActivity().findViewById(R.id.inlonbutton));
			break;
		case R.id.connlat :
			swaplat((Button) getActivity().findViewById(R.id.connlat));
			break;
		case R.id.connlong :
			swaplon((Button) getActivity().findViewById(R.id.connlong));
			break;
		case R.id.start_long_sign :
			swaplon((Button) getActivity().findViewById(R.id.start_long_sign));
			break;
		}
	}

	/**
	 * Formats a decimal-degree longitude string as degrees and minutes with E or W: "-75.5" gives
	 * degrees 075 and minutes 30.0, padded to 30.00, so the result is 075°30.00' W. Zero gets W
	 * because its signum is below 1.
	 */
	String DMS(String msg) {
		String alaus0;
		double Deg = Double.valueOf(msg.trim());
		Deg = Deg==Double.NaN? 0:Deg;
		Deg = checkSign(Deg);
		double NSEW = Deg;
		Deg = Math.abs(Deg);
		alaus0 = Math.signum(NSEW)<1? "W" : "E";

		double WSTOH = 1;


		int WholeHour = (int) (Deg *WSTOH/WSTOH);

		String WholeHours = WholeHour<10? "00"+WholeHour : (WholeHour>99? "" + WholeHour :"0" +WholeHour);


		double WholeSec = (Deg - WholeHour)*60*WSTOH ; //arc ( 60 mins )
		WholeSec = MathUtils.Round(WholeSec, 2);

		String WholeSecs = WholeSec<10? "0"+WholeSec : ""+WholeSec; 
		if(WholeSecs.length()==4)
			WholeSecs=WholeSecs+"0";

		return WholeHours + "\u00B0" +WholeSecs+"' "+ alaus0;


	}


	/**
	 * Computes rhumb-line course and distance, rounds them into rlcourse and rldist, and writes
	 * them to the results text; when the latitudes differ, it also fills a connecting position
	 * through ConnPosn.
	 */
	public void MercatorSailing(double lat1, double long1, double lat2, double long2){

		double like0, rlco, rldis;		//rl course,rl distance

		//mp of both latitudes
		double mp1;
		double mp2;
		double diffmp;

		//longitudes

		double diifdlong,x;

		// With equal latitudes the course is due east or west, so the distance comes from the
		// departure along the parallel.
		if(lat1==lat2){		//same latitudes
			//just course and distance
			double diffdlong = long2-long1;

			double sign = 0-diffdlong/Math.abs(diffdlong);

			diffdlong = Math.abs(diffdlong);

			if(diffdlong>180){

				diffdlong = 360-diffdlong;
				diffdlong = sign * (diffdlong);

			}

			// Longitude difference in minutes times cos(latitude): 10° at latitude 60° gives 600 ×
			// 0.5 = 300'.
			rldis = Math.abs(diffdlong * 60 *(cos(toRadians(lat1))));
			// asin(±1) gives ±90°. East (sign -1) gives 090° and west gives -90°, which becomes
			// 270°; the shorter way across 180° flips them.
			rlco = asin(Math.abs(long2-long1)>180? sign : 0-sign)*180/PI;
			rlco = rlco<0?rlco+360:rlco;

			rlcourse = MathUtils.Round(rlco,1);
			rldist = MathUtils.Round(rldis,1);

			((TextView)getActivity().findViewById(R.id.sailingresults)).setText(long1==long2? "Same Position!" : "RLCourse:\t"+ rlcourse + "°\nRLDistance:\t"+ rldist +"'");
			return;
		}

		mp1 = MP(lat1);
		mp2 = MP(lat2);
		diffmp = mp2-mp1;

		diifdlong = long2-long1;

		double sign = 0-diifdlong/Math.abs(diifdlong);

		if(Math.abs(diifdlong)>180){

			diifdlong = 360-Math.abs(diifdlong);
			diifdlong = sign * (diifdlong);

		}

		like0 = diifdlong;

		// tan(course) = longitude difference in minutes ÷ meridional-part difference; atan gives
		// −90 to 90°, and the distance is the latitude difference ÷ cos(course).
		x = like0*60 / diffmp;

		rlco = (180*atan(x))/PI;	//rl course 
		//dist by lats
		rldis = Math.abs((lat2-lat1)*60 / cos(PI*rlco/180));


		// The quadrant comes from the latitude direction: −30 northbound gives 330, −30 southbound
		// gives 150, and 30 northbound gives 390, which the next line turns into 30.
		if(lat2-lat1>0)
			rlco = rlco+360;
		if(lat2-lat1<0)
			rlco = rlco+180;

		rlco=rlco>=360?rlco-360:rlco;	//correction

		rlcourse = MathUtils.Round(rlco,1);

		rldist = MathUtils.Round(rldis,1);

		// ConnPosn gets the unrounded course.
		ConnPosn(lat1, long1 , rlco);
		((TextView)getActivity().findViewById(R.id.sailingresults)).setText("RLCourse:\t"+ rlcourse + "°\nRLDistance:\t"+ rldist +"'" );

	}

	/**
	 * x is |e| ÷ (360/π), half the latitude in radians, so tan(x + π/4) is tan(45° + lat/2); the
	 * sine terms divide by degrees per radian. The result takes e's sign, and MP(0) is 0.
	 */
	double MP(double e){
		double x,y;
		x=1/114.591559 * Math.abs(e);
		y = log10(tan(x+0.7853981634397))*7915.7 - sin(Math.abs(e)/57.29577951)*23.4 + sin(Math.abs(e)*3/57.29577951)*0.01;
		y=y*Math.signum(e);
		return y;
	}

	void ConnPosn(double lat, double longitude, double RLco) {
		// fills whichever of the connecting longitude or latitude is blank

		if(conndlongname.getText().toString().equalsIgnoreCase("")){

			double connlatn = MathUtils.latconvert(conndlatname, (Button) getActivity().findViewById(R.id.connlat));
			// The longitude difference in degrees is the meridional-part difference ÷ 60 times
			// tan(course).
			connanswerlong = longitude - (MP(lat)-MP(connlatn))/60 * tan(toRadians(RLco)); 

			// The text set here is at once replaced by the formatted form from dispconnLong.
			connanswerlong = connanswerlong>360?connanswerlong-360:connanswerlong;
			connanswerlong=MathUtils.RoundTo(connanswerlong, 1);
			conndlongname.setText(connanswerlong+"");

			dispconnLong(connanswerlong, conndlongname, (Button) getActivity().findViewById(R.id.connlong));

			// A blank or zero connecting latitude field is left showing 0.
			if(connlatn==0 || conndlatname.getText().toString().equals(""))
				conndlatname.setText("0");
		}

		else if(conndlatname.getText().toString().equalsIgnoreCase("")){
			double connlongn = MathUtils.longconvert(conndlongname, (Button) getActivity().findViewById(R.id.connlong));
			// lambda0 is where the rhumb line crosses the equator, so cot(course) × (longitude −
			// lambda0) is the connecting point's meridional parts ÷ 60; asin(tanh) turns that, as
			// radians, back into a latitude on a sphere.
			double difax=1/tan(toRadians(RLco)) * ((connlongn - lambda0(lat, longitude, RLco)));
			connanswerlat = Math.toDegrees(Math.asin(Math.tanh(Math.toRadians(difax))));
			dispconnLat(connanswerlat, conndlatname, (Button) getActivity().findViewById(R.id.connlat));

		}
	}

	/**
	 * Three-digit degrees and minutes, with E for positive and W otherwise: −5.25 gives 005°15.0'
	 * W.
	 */
	private void dispconnLong(double connanswerlong, EditText conndlongname, Button connlong) {

		int whole = (int) Math.abs(connanswerlong);
		String WholeMin = whole<10? "00"+whole : (whole<100? "0" +whole :""+whole);

		double WholeSec = MathUtils.Round((Math.abs(connanswerlong)-whole)*60,1 ) ; //arc ( 60 mins )

		String sec = WholeSec<10? "0"+WholeSec : ""+WholeSec; 
		conndlongname.setText(WholeMin + "\u00B0" +sec+"'");
		if(Math.signum(connanswerlong)>0)
			connlong.setText("E");
		else
			connlong.setText("W");
	}

	/**
	 * Two-digit degrees and minutes, with N for positive and S otherwise: 12.5 gives 12°30.0' N.
	 */
	void dispconnLat(double connanswerlat, EditText conndlatname, Button connlat){
		int WholeChunk = (int) Math.abs(connanswerlat);
		String WholeChunks = WholeChunk<10? "0"+WholeChunk :""+WholeChunk;

		double WholeSec = MathUtils.Round((Math.abs(connanswerlat)-WholeChunk)*60,1 ) ; //arc ( 60 mins )

		String WholeMins = WholeSec<10? "0"+WholeSec : ""+WholeSec; 

		conndlatname.setText(WholeChunks+"\u00B0"+WholeMins+"'");
		if(Math.signum(connanswerlat)>0)
			connlat.setText("N");
		else
			connlat.setText("S");	
	}

	/**
	 * Longitude where the rhumb line through the given point meets the equator, whose meridional
	 * parts are zero.
	 */
	double lambda0(double lat1, double longx, double rlcourse) {
		return  longx +  (0-MP(lat1))/60* tan(toRadians(rlcourse));
	}
	
	class Sailing extends AsyncTask<Double, Void, ArrayList<String>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}

		/**
		 * Reads both positions through MathUtils, runs gcsail then waypoints, and returns the
		 * shared list.
		 */
		@Override
		protected ArrayList<String> doInBackground(Double... params) {
			
			final double initl = MathUtils.latconvert((EditText) getActivity().findViewById(R.id.sindlat),(Button) getActivity().findViewById(R.id.inlatbutton));
			double initlong = MathUtils.longconvert((EditText) getActivity().findViewById(R.id.sindlon),( (Button) getActivity().findViewById(R.id.inlonbutton)));
			double finall = MathUtils.latconvert((EditText) getActivity().findViewById(R.id.sfndlat), (Button) getActivity().findViewById(R.id.fnlatbutton));
			double finallong = MathUtils.longconvert((EditText) getActivity().findViewById(R.id.sfndlon), (Button) getActivity().findViewById(R.id.fnlonbutton));

			gcsail(initl, initlong, finall, finallong);
			waypoints();
			return wplong;
		}
		
		@Override
		protected void onPostExecute(ArrayList<String> array) {
			super.onPostExecute(array);

			final double initl = MathUtils.latconvert((EditText) getActivity().findViewById(R.id.sindlat),(Button) getActivity().findViewById(R.id.inlatbutton));
			double initlong = MathUtils.longconvert((EditText) getActivity().findViewById(R.id.sindlon),( (Button) getActivity().findViewById(R.id.inlonbutton)));
			double finall = MathUtils.latconvert((EditText) getActivity().findViewById(R.id.sfndlat), (Button) getActivity().findViewById(R.id.fnlatbutton));
			double finallong = MathUtils.longconvert((EditText) getActivity().findViewById(R.id.sfndlon), (Button) getActivity().findViewById(R.id.fnlonbutton));
			
			((TextView) getActivity().findViewById(R.id.gcwp)).setText("");
			((TextView) getActivity().findViewById(R.id.longdisp)).setText("");
			
			Integer checkedid = null;

			try{
				// With no button checked the id is −1, findViewById returns null, and the check
				// below shows a toast.
				checkedid = trackmode.getCheckedRadioButtonId();
			}
			catch(Exception e){

			}

			RadioButton selectedtrackmode = (RadioButton) getActivity().findViewById(checkedid);

			if (selectedtrackmode==null){	
				Toast.makeText(context, "Select track", Toast.LENGTH_LONG).show();	
				return;
			}

			String selectedtm = selectedtrackmode.getText().toString();

			if(selectedtm.equals("Mercator")){

				MercatorSailing(initl, initlong, finall, finallong);

			}

			else{

				// MercatorSailing writes the results text and may fill the connecting longitude
				// through ConnPosn; gcconnlat then reads that longitude and overwrites the
				// connecting latitude with the great-circle one.
				MercatorSailing(initl, initlong, finall, finallong);
				gcconnlat();
			}
			
			
			// toArray copies the rows into values, so the adapter keeps them after wplong is
			// cleared below.
			values = new String[wplong.size()];
	
			values = wplong.toArray(values);
			
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, values);
			setListAdapter(adapter);
			
			
			((TextView) getActivity().findViewById(R.id.sailingresults)).setText(((TextView) getActivity().findViewById(R.id.sailingresults)).getText().toString().trim()
					+ "\nGcInco: " + MathUtils.Round(incourse,1) + "°\nGcDist: " + MathUtils.Round(gcdist,1) + "'\n");

			// Leaves the list empty for the next run, including runs where waypoints returns early
			// on a NaN constant.
			wplong.clear();

		}

	}
}
