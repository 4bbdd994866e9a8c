/*
 * Computes rhumb line (Mercator) and great circle sailings between two positions typed into text
 * fields, each with a button that sets its hemisphere. startCalculation runs CalcTask. Its
 * background step calls computeGreatCircle, which stores the great circle's course, distance,
 * equator crossing longitude, tanFactor and deltaLon in fields, and then buildIntervalList, which
 * reads those fields to fill resultLines with latitudes at stepped longitudes. Its onPostExecute
 * step computes the rhumb line, which may fill in whichever connection coordinate is blank, and
 * adds the latitude at the connection longitude unless the Mercator track is chosen. It then shows
 * the list and appends the great circle course and distance to the result text. The shared fields
 * link these steps, so the great circle must be computed before the list or the connection
 * latitude.
 */
package com.evnolia.eta;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.ListFragment;

import com.evnolia.R;

import common.angle.AngleFormat;

import java.util.ArrayList;

/**
 * Great circle and Mercator (rhumb line) sailing calculations.
 */
public class SailingFragment extends ListFragment implements View.OnClickListener {

    ListView resultsList;
    EditText startLongEdit;
    protected RadioGroup trackModeGroup;
    /**
     * Set by updateConnection: connLongitude is in degrees, wrapped to -180..180 and rounded, and
     * connLatitude is solved from the rhumb line when only a longitude was entered.
     */
    double connLatitude, connLongitude;
    /**
     * N or S for the latitude found by computeConnLatitude; a latitude of exactly 0 counts as N.
     */
    String connLatHemisphere;
    /**
     * Set only to true, by computeGreatCircle, when the second longitude is greater than the first
     * or more than 180 degrees smaller.
     */
    boolean crossesAntimeridian;
    /**
     * Reloaded from the interval field on every buildIntervalList run. An empty, zero, negative or
     * unparsable entry falls back to 5.
     */
    private double interval = 5;
    /**
     * Application context taken in onCreateView and used for the toasts.
     */
    private Context context;
    /**
     * Lines built by buildIntervalList, copied into resultArray for the list adapter and cleared
     * at the end of onPostExecute.
     */
    private ArrayList<String> resultLines;
    private String[] resultArray;
    private EditText connLongEdit, connLatEdit;
    private EditText startLatEdit, finalLatEdit, finalLongEdit;
    /**
     * deltaLon is the signed shorter-way longitude difference in degrees, and its sign picks the
     * walk direction in buildIntervalList. equatorCrossingLon is in radians within 0..2π.
     * tanFactor is the tangent of the great circle's inclination and is NaN for a meridian route.
     */
    private double deltaLon, equatorCrossingLon, tanFactor;
    /**
     * Latitude last written by computeConnLatitude, split into whole degrees and minutes rounded
     * to one decimal.
     */
    private double degrees, minutes;
    /**
     * gcCourse is the initial great circle course in degrees within 0..360, and gcDistance is in
     * minutes of arc; both are shown after every run.
     */
    private double gcCourse = 0, gcDistance = 0;
    /**
     * Rhumb line course and distance from computeRhumbLine, each rounded to one decimal.
     */
    private double courseDeg, distance;

    /*
     * Parses the trimmed text of the field as a double; returns 0.0 when it is empty or not a number.
     */
    private double parseInput(EditText field) {
        double value = 0.0;
        if (field.getText().toString().trim().equals("")) {
            return 0.0;
        }
        String input = field.getText().toString().trim();
        try {
            value = Double.valueOf(input);
        } catch (NumberFormatException ne) {
        }
        return value;
    }

    private void showLongitude(double val, EditText inputLongText, Button longButton) {
        String degreeString;
        // Degrees are padded to three digits: -5.5 gives "005" and 30.0 minutes, so the field
        // reads 005°30.0' and the button reads W.
        degreeString = (int) Math.abs(val) < 10 ? "00" + (int) Math.abs(val) : (int) Math.abs(val) < 100 ? "0" + (int) Math.abs(val) : "" + (int) Math.abs(val);
        double minutes = AngleFormat.round((Math.abs(val) - (int) Math.abs(val)) * 60, 1);
        String minuteString = minutes < 10 ? "0" + minutes : "" + minutes;
        inputLongText.setText(degreeString + "°" + minuteString + "'");
        // Zero has signum 0 and so shows as W; only positive values give E.
        longButton.setText(Math.signum(val) > 0 ? "E" : "W");
    }

    final void clearFields() {
        startLatEdit.setText("");
        startLongEdit.setText("");
        finalLatEdit.setText("");
        finalLongEdit.setText("");
        connLatEdit.setEnabled(true);
        connLatEdit.setText("");
        connLongEdit.setText("");
        ((TextView) getActivity().findViewById(R.id.gcwp)).setText("");
        ((TextView) getActivity().findViewById(R.id.sailingresults)).setText("");
        ((TextView) getActivity().findViewById(R.id.longdisp)).setText("");
        // Detaching the adapter empties the shown list of interval latitudes.
        resultsList.setAdapter(null);
        ((TextView) getActivity().findViewById(R.id.start_dlong)).setText("");
    }

    final void startCalculation() {
        // A fresh task is made each time because an AsyncTask instance can be executed only once.
        new CalcTask().execute();
    }

    double mercatorLatitude(double lat) {
        // Gives the meridional parts in minutes of arc for the absolute latitude, with the input's
        // sign put back by signum. Southern latitudes therefore come out negative, and 0 gives 0,
        // since tan(π/4) is 1 and log10(1) is 0. For 1° the result is about 59.6.
        return (7915.7 * Math.log10(Math.tan(0.7853981634397 + ((Math.abs(lat)) / 114.591559))) - 23.4 * Math.sin(Math.abs(lat) / 57.29577951) + 1e-2 * Math.sin(3 * Math.abs(lat) / 57.29577951)) * Math.signum(lat);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View sailingRootView;
        sailingRootView = inflater.inflate(R.layout.sailings, container, false);
        // Retaining the instance keeps the computed fields and resultLines across configuration
        // changes.
        setRetainInstance(true);
        resultsList = (ListView) sailingRootView.findViewById(android.R.id.list);
        context = getActivity().getApplicationContext();
        resultLines = new ArrayList<>();
        // The seven hemisphere buttons all call this fragment's onClick, which flips N/S or E/W.
        sailingRootView.findViewById(R.id.fnlatbutton).setOnClickListener(this);
        sailingRootView.findViewById(R.id.inlatbutton).setOnClickListener(this);
        sailingRootView.findViewById(R.id.fnlonbutton).setOnClickListener(this);
        sailingRootView.findViewById(R.id.inlonbutton).setOnClickListener(this);
        sailingRootView.findViewById(R.id.connlat).setOnClickListener(this);
        sailingRootView.findViewById(R.id.connlong).setOnClickListener(this);
        sailingRootView.findViewById(R.id.start_long_sign).setOnClickListener(this);
        sailingRootView.findViewById(R.id.calculate).setOnClickListener(new ExceptionSafeClickListener(this));
        sailingRootView.findViewById(R.id.reset).setOnClickListener(new RunCalculationListener(this));
        startLatEdit = (EditText) sailingRootView.findViewById(R.id.sindlat);
        startLatEdit.addTextChangedListener(new com.evnolia.LatitudeInputWatcher(startLatEdit));
        finalLatEdit = (EditText) sailingRootView.findViewById(R.id.sfndlat);
        finalLatEdit.addTextChangedListener(new com.evnolia.LatitudeInputWatcher(finalLatEdit));
        startLongEdit = (EditText) sailingRootView.findViewById(R.id.sindlon);
        startLongEdit.addTextChangedListener(new com.evnolia.LongitudeInputWatcher(startLongEdit));
        finalLongEdit = (EditText) sailingRootView.findViewById(R.id.sfndlon);
        finalLongEdit.addTextChangedListener(new com.evnolia.LongitudeInputWatcher(finalLongEdit));
        connLatEdit = (EditText) sailingRootView.findViewById(R.id.conndlat);
        connLatEdit.addTextChangedListener(new com.evnolia.LatitudeInputWatcher(connLatEdit));
        connLongEdit = (EditText) sailingRootView.findViewById(R.id.conndlong);
        connLongEdit.addTextChangedListener(new com.evnolia.LongitudeInputWatcher(connLongEdit));
        trackModeGroup = (RadioGroup) sailingRootView.findViewById(R.id.trackmode);
        CheckBox fromStartCheck = (CheckBox) sailingRootView.findViewById(R.id.sailingsbox);
        fromStartCheck.setOnCheckedChangeListener(new LongitudeCheckListener(this, fromStartCheck, sailingRootView));
        trackModeGroup.setOnCheckedChangeListener(new RouteTypeListener(this, sailingRootView));
        return sailingRootView;
    }

    void updateConnection(double firstLatitude, double firstLongitude, double courseDegree) {
        // Fills only a blank connection coordinate. A blank longitude is solved from the entered
        // latitude; otherwise a blank latitude is solved from the entered longitude; if both are
        // filled, nothing changes.
        if (connLongEdit.getText().toString().equalsIgnoreCase("")) {
            double secondLatitude = AngleFormat.parseLatitude(connLatEdit, (Button) getActivity().findViewById(R.id.connlat));
            // Along a rhumb line, dLong = dMerc · tan(course), and dividing the difference in
            // meridional parts by 60 turns minutes into degrees. Example: from 0°,0° on course 45°
            // to latitude 1°, dMerc ≈ 59.6, which gives about 0.99° E.
            connLongitude = firstLongitude - (mercatorLatitude(firstLatitude) - mercatorLatitude(secondLatitude)) / 60 * Math.tan(Math.toRadians(courseDegree));
            // Brought into -180..180, however many turns the rhumb line makes.
            connLongitude = Math.IEEEremainder(connLongitude, 360);
            connLongitude = AngleFormat.roundLongitude(connLongitude, 1);
            // The raw number is written first and is then replaced by the degree-minute form from
            // showLongitude.
            connLongEdit.setText("" + connLongitude);
            showLongitude(connLongitude, connLongEdit, (Button) getActivity().findViewById(R.id.connlong));
            // A latitude that parsed to 0, or was blank, is written back as "0".
            if (secondLatitude == 0 || connLatEdit.getText().toString().equals("")) {
                connLatEdit.setText("0");
            }
        } else if (connLatEdit.getText().toString().equalsIgnoreCase("")) {
            double secondLongitude = AngleFormat.parseLongitude(connLongEdit, (Button) getActivity().findViewById(R.id.connlong));
            // longitudeAt gives the longitude where the rhumb line meets the equator. cot(course)
            // times the longitude difference from there is the Mercator ordinate in degrees, and
            // asin(tanh) of that ordinate, in radians, turns it back into a latitude.
            connLatitude = Math.toDegrees(Math.asin(Math.tanh(Math.toRadians((1 / Math.tan(Math.toRadians(courseDegree))) * (secondLongitude - longitudeAt(firstLatitude, firstLongitude, courseDegree))))));
            showLatitude(connLatitude, connLatEdit, (Button) getActivity().findViewById(R.id.connlat));
        }
    }

    /**
     * Computes the rhumb line course and distance between start and end pairs of latitude and longitude.
     *
     * @param firstLat   latitude of the first position
     * @param firstLon   longitude of the first position
     * @param secondLat  latitude of the destination position
     * @param secondLon  longitude of the destination position
     */
    public void computeRhumbLine(double firstLat, double firstLon, double secondLat, double secondLon) {
        // Parallel sailing: same latitude, so distance is 60 * dLong * cos(lat). This branch
        // does not call updateConnection.
        if (firstLat == secondLat) {
            double dLon = secondLon - firstLon;
            // -dLon/|dLon| is the sign of the wrap-around direction. When dLon is 0 it is NaN, but
            // the next line then keeps dLon, so the NaN is not used.
            double dLonSign = (0 - dLon) / Math.abs(dLon);
            // The longitude difference is taken the shorter way: 200 becomes -160, and -200
            // becomes 160.
            double dLongitude = Math.abs(dLon) > 180 ? dLonSign * (360 - Math.abs(dLon)) : dLon;
            // Example: at latitude 60°, 10° of longitude gives 60 · 10 · 0.5 = 300 minutes, on
            // course 090.
            double distance = Math.abs(60 * dLongitude * Math.cos(Math.toRadians(firstLat)));
            // asin(±1) gives 90 or -90, by the sign of the shorter way. The -90 is then wrapped to
            // 270 below.
            double angle = Math.asin(Math.signum(dLongitude));
            double courseDegree = angle * 360 / 2.0 / Math.PI;
            courseDegree = courseDegree < 0 ? courseDegree + 360.0 : courseDegree;
            this.distance = AngleFormat.round(distance, 1);
            this.courseDeg = AngleFormat.round(courseDegree, 1);
            TextView results = (TextView) getActivity().findViewById(R.id.sailingresults);
            // Only a raw longitude difference of exactly zero counts as the same position.
            results.setText(dLon == 0 ? "Same Position!" : "RLCourse:\t" + courseDeg + "°\nRLDistance:\t" + this.distance + "'");
            return;
        }

        double firstLatmerc = mercatorLatitude(firstLat);
        double secondLatmerc = mercatorLatitude(secondLat);
        double dLatMerc = secondLatmerc - firstLatmerc;
        double dLon = secondLon - firstLon;
        double dLongitude = (0 - dLon) / Math.abs(dLon);
        dLongitude = Math.abs(dLon) > 180 ? dLongitude * (360 - Math.abs(dLon)) : dLon;
        double dLat = (secondLat - firstLat) * 60;
        // atan returns -90..90 degrees, and the quadrant is fixed below from the sign of dLat.
        // Example: from 0°,0° to 1°N,1°E, dLatMerc ≈ 59.6, so atan(60/59.6) ≈ 45.2°.
        double courseAngle = Math.atan((dLongitude * 60) / (dLatMerc));
        // Rhumb distance is the true latitude difference in minutes divided by cos(course): 60 /
        // cos 45.2° ≈ 85.1.
        double distance = dLat / Math.cos(courseAngle);
        distance = Math.abs(distance);
        double angle = courseAngle * 180 / Math.PI;
        // Going north adds 360, so a negative (westerly) angle lands in 270..360 and a positive
        // one is brought back by the wrap below. Going south adds 180, which lands in 90..270.
        // dLat cannot be 0 here, because equal latitudes returned above.
        if (dLat > 0) {
            angle += 360;
        }
        if (dLat < 0) {
            angle += 180;
        }
        double courseDegree = angle >= 360 ? angle - 360 : angle;
        courseDeg = AngleFormat.round(courseDegree, 1);
        this.distance = AngleFormat.round(distance, 1);
        // The unrounded course is passed on, so the connection point is solved from the exact
        // value.
        updateConnection(firstLat, firstLon, courseDegree);
        String results = "RLCourse:\t" + courseDeg + "°\nRLDistance:\t" + this.distance + "'";
        ((TextView) getActivity().findViewById(R.id.sailingresults)).setText(results);
    }

    void showLatitude(double val, EditText inputLatText, Button latButton) {
        String degreeString;
        // Degrees are padded to two digits: -7.25 shows as 07°15.0' with S. A latitude of 0 also
        // shows S, since only positive values give N.
        degreeString = (int) Math.abs(val) < 10 ? "0" + (int) Math.abs(val) : "" + (int) Math.abs(val);
        double minutes = AngleFormat.round((Math.abs(val) - (int) Math.abs(val)) * 60, 1);
        String minuteString = minutes < 10 ? "0" + minutes : "" + minutes;
        inputLatText.setText(degreeString + "°" + minuteString + "'");
        latButton.setText(Math.signum(val) > 0 ? "N" : "S");
    }

    void toggleNS(Button latButton) {
        // Any text other than N, in any letter case, switches to N, so a button showing anything
        // else starts at N.
        if (latButton.getText().toString().equalsIgnoreCase("N")) {
            latButton.setText("S");
        } else {
            latButton.setText("N");
        }
    }

    double longitudeAt(double latitude, double longitude, double courseDegree) {
        // The negated meridional parts are the Mercator distance from this latitude to the
        // equator. Dividing by 60 and multiplying by tan(course) turns that into a change of
        // longitude in degrees, so the result is where the rhumb line through this point crosses
        // the equator.
        double lonAtLatInMercator = -mercatorLatitude(latitude);
        double deltaLatInMinutes = lonAtLatInMercator / 60;
        return longitude + deltaLatInMinutes * Math.tan(Math.toRadians(courseDegree));
    }

    /**
     * Calculates the great circle angle and distance between two points
     *
     * @param firstLat   latitude of the first position
     * @param firstLon   longitude of the first position
     * @param secondLat  latitude of the destination position
     * @param secondLon  longitude of the destination position
     */
    void computeGreatCircle(double firstLat, double firstLon, double secondLat, double secondLon) {
        // Identical positions return at once. gcCourse, gcDistance, equatorCrossingLon, tanFactor and
        // deltaLon keep their previous values.
        if (firstLat == secondLat && firstLon == secondLon) {
            return;
        }

        double dGCDLongitude = secondLon - firstLon;
        // Uses the same -d/|d| sign as the rhumb line, so a raw difference of 200 becomes -160. A
        // zero difference makes this NaN, but the value is only used beyond 180.
        double dGCDLongitudeSign = (0 - dGCDLongitude) / Math.abs(dGCDLongitude);

        // difference 180degrees
        if (Math.abs(dGCDLongitude) > 180) {
            dGCDLongitude = (360 - Math.abs(dGCDLongitude)) * dGCDLongitudeSign;
        }

        double arclen, tcGC;
        double inlatr, fnlatr, inlonr, dGCDLongitudeInRadians;

        inlatr = firstLat * Math.PI / 180;
        fnlatr = secondLat * Math.PI / 180;
        inlonr = firstLon * Math.PI / 180;
        dGCDLongitudeInRadians = dGCDLongitude * Math.PI / 180;
        // Spherical law of cosines for the central angle; Math.acos returns it in 0..π radians.
        arclen = Math.acos(Math.sin(inlatr) * Math.sin(fnlatr) + Math.cos(inlatr) * Math.cos(fnlatr) * Math.cos(dGCDLongitudeInRadians));
        gcDistance = arclen * 180 / Math.PI;
        // At exactly 180 degrees (antipodal points), sin(arclen) is 0 in the course formula, so it
        // stops here. gcDistance is left in degrees, and tanFactor and equatorCrossingLon are not updated.
        if (gcDistance == 180) {
            return;
        }
        // Initial course at the start, 0..180 from acos; a westward difference mirrors it to 360
        // minus that.
        tcGC = Math.acos((Math.sin(fnlatr) - Math.cos(arclen) * Math.sin(inlatr)) / (Math.sin(arclen) * Math.cos(inlatr)));
        tcGC = tcGC * 180 / Math.PI; // to degrees
        if (dGCDLongitude < 0) {
            tcGC = 360 - tcGC;
        }
        // Degrees of arc times 60 give minutes of arc, so 1.5° becomes 90'.
        gcDistance = 60 * Math.abs(gcDistance);
        gcCourse = tcGC;
        double delta, gamma, deltaM;
        tcGC = tcGC * Math.PI / 180;

        // delta is the longitude offset between the start and the great circle's equator crossing.
        // It comes from the right spherical triangle that has the start latitude as one side and
        // the course as the angle at the start.
        delta = (Math.atan(Math.sin(inlatr) * Math.tan(tcGC)));
        // gamma moves the start longitude into 0..2π and subtracts delta. It uses delta + π when
        // tan(course) is negative, since atan alone covers only half a turn.
        gamma = (inlonr < 0 ? inlonr + (2 * Math.PI) : inlonr) - (Math.tan(tcGC) < 0 ? delta + Math.PI : delta);
        // These two corrections keep gamma in 0..2π, the range that computeConnLatitude and
        // buildIntervalList work in.
        if (gamma < 0) {
            gamma += (2 * Math.PI);
        }
        gamma = gamma > 2 * Math.PI ? gamma - 2 * Math.PI : gamma;
        equatorCrossingLon = gamma;
        // Inclination of the great circle to the equator. Together with equatorCrossingLon it gives
        // tan(lat) = tanFactor * sin(lon - equatorCrossingLon).
        deltaM = Math.acos(Math.sin(tcGC) * Math.cos(inlatr));
        // This is exactly π/2 when sin(course)·cos(lat) is 0, as on a due-north course. tanFactor
        // then becomes NaN, deltaLon keeps its previous value, and the list and connection
        // latitude are skipped.
        if (deltaM == Math.PI / 2) {
            tanFactor = Double.NaN;
            return;
        } else {
            tanFactor = Math.abs(Math.tan(deltaM));
        }
        // Signed, after the shorter-way wrap; buildIntervalList steps east or west by its sign.
        this.deltaLon = dGCDLongitude;
        if (secondLon > firstLon) {
            crossesAntimeridian = true;
        }
        if (secondLon < firstLon) {
            if (Math.abs(secondLon - firstLon) > 180) {
                crossesAntimeridian = true;
            }
        }
    }

    void toggleEW(Button lonButton) {
        if (lonButton.getText().toString().equalsIgnoreCase("E")) {
            lonButton.setText("W");
        } else {
            lonButton.setText("E");
        }
    }

    /**
     * compute the latitude at connLongitude
     */
    void computeConnLatitude() {
        // computeGreatCircle sets NaN for a meridian route; in that case the connection latitude
        // field is left untouched.
        if (Double.isNaN(tanFactor)) {
            Toast.makeText(context, "Check Input", Toast.LENGTH_LONG).show();
            return;
        }
        double connLonInput = AngleFormat.parseLongitude(connLongEdit, (Button) getActivity().findViewById(R.id.connlong));
        // Longitude is moved to 0..360 to match equatorCrossingLon's 0..2π range.
        connLonInput = connLonInput < 0 ? connLonInput + 360 : connLonInput;
        connLonInput = connLonInput * Math.PI / 180;
        // Uses tan(lat) = tanFactor · sin(lon − crossing). The difference is moved into 0..2π,
        // which does not change the sine.
        double arg = connLonInput - equatorCrossingLon;
        arg = arg < 0 ? arg + 2 * Math.PI : arg;
        arg = Math.sin(arg);
        double latitudeAtConnLon = Math.atan(arg * tanFactor) * 180 / Math.PI;
        double absLatitudeAtConnLongitude = Math.abs(latitudeAtConnLon);
        // tanFactor is never negative, so the sign comes from the sine and picks the hemisphere;
        // exactly 0 counts as N.
        double sign = latitudeAtConnLon == 0 ? 0 : latitudeAtConnLon / absLatitudeAtConnLongitude;
        degrees = Math.floor(absLatitudeAtConnLongitude);
        minutes = (absLatitudeAtConnLongitude - degrees) * 60;
        minutes = AngleFormat.round(minutes, 1);
        // Rounding can reach 60 minutes: 12.99999° gives 59.9994', which rounds to 60.0 and is
        // shown as 13°0.0'.
        if (minutes == 60) {
            minutes = 0;
            degrees += 1;
        }
        connLatHemisphere = sign < 0 ? "S" : "N";
        connLatEdit.setText((int) degrees + "°" + minutes + "'");
        ((Button) getActivity().findViewById(R.id.connlat)).setText(connLatHemisphere);
    }

    /**
     * Finds and appends latitude values at intervals along departure longitude to final longitude
     */
    void buildIntervalList() {
        interval = parseInput((EditText) getActivity().findViewById(R.id.interval));
        interval = interval <= 0 ? 5 : interval;
        // Returns before resultLines is touched when there is no usable great circle.
        if (Double.isNaN(tanFactor)) {
            return;
        }

        double iterationStartLongitude = AngleFormat.parseLongitude(getActivity().findViewById(R.id.start_dlong), (Button) getActivity().findViewById(R.id.start_long_sign));
        if (((EditText) getActivity().findViewById(R.id.start_dlong)).getText().toString().equals("")) {
            // A blank start field starts the walk at -180.
            iterationStartLongitude = -180;
        }
        double iterationFinalLongitude = AngleFormat.parseLongitude(getActivity().findViewById(R.id.sfndlon), (Button) getActivity().findViewById(R.id.fnlonbutton));

        // The sign of deltaLon picks the direction: positive walks east by adding interval, and
        // negative walks west by subtracting it.
        if (deltaLon > 0) {
            resultLines.clear();
            // Crossing the antimeridian eastward moves the start down one turn. Example: start
            // 170, final -170 and interval 5 give -190, -185, -180, -175, -170, which makes five
            // lines.
            if (iterationStartLongitude > iterationFinalLongitude) {
                iterationStartLongitude -= 360;
            }
            while (iterationStartLongitude <= iterationFinalLongitude) {
                // Longitude is moved to 0..360 and converted to radians so it matches
                // equatorCrossingLon's range.
                double angleAtCurrentLongitude = (iterationStartLongitude < 0 ? iterationStartLongitude + 360 : iterationStartLongitude) * Math.PI / 180;
                angleAtCurrentLongitude = angleAtCurrentLongitude - equatorCrossingLon;
                angleAtCurrentLongitude = angleAtCurrentLongitude < 0 ? angleAtCurrentLongitude + 2 * Math.PI : angleAtCurrentLongitude;
                double latitudeAtIterationLongitude = Math.atan(Math.sin(angleAtCurrentLongitude) * tanFactor) * 180 / Math.PI;
                double absLatitudeAtIterationLongitude = Math.abs(latitudeAtIterationLongitude);
                double sign = latitudeAtIterationLongitude == 0 ? 0 : latitudeAtIterationLongitude / absLatitudeAtIterationLongitude;
                double latitudeDegrees = Math.floor(absLatitudeAtIterationLongitude);
                double latitudeMinutes = (absLatitudeAtIterationLongitude - latitudeDegrees) * 60;
                // Minutes keep two decimals here; a value that rounds to 60 rolls into the next
                // degree.
                latitudeMinutes = AngleFormat.round(latitudeMinutes, 2);
                if (latitudeMinutes == 60) {
                    latitudeDegrees += 1;
                    latitudeMinutes = 0;
                }
                String latitudeMinutesString = latitudeMinutes < 10 ? "0" + latitudeMinutes : "" + latitudeMinutes;
                String latitudeDegreesString = latitudeDegrees < 10 ? "0" + (int) latitudeDegrees : "" + (int) latitudeDegrees;
                // A four-character minute string such as "05.5" or "12.5" gets a trailing zero,
                // giving 05.50 or 12.50.
                latitudeMinutesString = latitudeMinutesString.length() == 4 ? latitudeMinutesString + "0" : latitudeMinutesString;
                String latitudeHemisphere;
                latitudeHemisphere = sign < 0 ? "S  " : "";
                latitudeHemisphere = sign == 0 ? "N  " : latitudeHemisphere;
                latitudeHemisphere = sign > 0 ? "N  " : latitudeHemisphere;
                String currentSelectedPosition = (latitudeDegreesString + "°" + latitudeMinutesString + "'" + " " + latitudeHemisphere + "\t");

                // Longitudes beyond ±180 from the shifted start are folded back for display, so
                // -190 shows as 170 and -185 as 175.
                double longitudeForDisplay = Math.abs(iterationStartLongitude) > 180 ? Math.signum(iterationStartLongitude) * (-1) * (360 - Math.abs(iterationStartLongitude)) : iterationStartLongitude;
                currentSelectedPosition += ("\t" + AngleFormat.formatLongitude(longitudeForDisplay, 1));
                resultLines.add(currentSelectedPosition);
                iterationStartLongitude += interval;
            }
        } else if (deltaLon == 0) {
            resultLines.clear();
            resultLines.add(" can't be calculated because of Same initial and final longitudes.");
            return;
        } else {
            resultLines.clear();
            // Westward mirror of the shift above: start -170 and final 170 give 190, then steps
            // 185, 180, 175 and 170, and 190 is displayed as -170.
            if (iterationStartLongitude < iterationFinalLongitude) {
                iterationStartLongitude += 360;
            }
            while (iterationStartLongitude >= iterationFinalLongitude) {
                double angleAtCurrentLongitude = (iterationStartLongitude < 0 ? iterationStartLongitude + 360 : iterationStartLongitude) * Math.PI / 180;
                angleAtCurrentLongitude = angleAtCurrentLongitude - equatorCrossingLon;
                angleAtCurrentLongitude = angleAtCurrentLongitude < 0 ? angleAtCurrentLongitude + 2 * Math.PI : angleAtCurrentLongitude;
                double latitudeAtIterationLongitude = Math.atan(Math.sin(angleAtCurrentLongitude) * tanFactor) * 180 / Math.PI;
                double absLatitudeAtIterationLongitude = Math.abs(latitudeAtIterationLongitude);
                double sign = latitudeAtIterationLongitude == 0 ? 0 : latitudeAtIterationLongitude / absLatitudeAtIterationLongitude;
                double latitudeDegrees = Math.floor(absLatitudeAtIterationLongitude);
                double latitudeMinutes = (absLatitudeAtIterationLongitude - latitudeDegrees) * 60;
                latitudeMinutes = AngleFormat.round(latitudeMinutes, 2);
                if (latitudeMinutes == 60) {
                    latitudeDegrees += 1;
                    latitudeMinutes = 0;
                }
                String latitudeMinutesString = latitudeMinutes < 10 ? "0" + latitudeMinutes : "" + latitudeMinutes;
                String latitudeDegreesString = latitudeDegrees < 10 ? "0" + (int) latitudeDegrees : "" + ((int) latitudeDegrees);
                latitudeMinutesString = latitudeMinutesString.length() == 4 ? latitudeMinutesString + "0" : latitudeMinutesString;
                String latitudeHemisphere;
                // Unlike in the eastward branch, the hemisphere letters here have no trailing
                // spaces.
                latitudeHemisphere = sign < 0 ? "S" : "";
                latitudeHemisphere = sign == 0 ? "N" : latitudeHemisphere;
                latitudeHemisphere = sign > 0 ? "N" : latitudeHemisphere;
                String currentSelectedPosition = (latitudeDegreesString + "°" + latitudeMinutesString + "'" + " " + latitudeHemisphere + "\t");

                double longitudeForDisplay = Math.abs(iterationStartLongitude) > 180 ? Math.signum(iterationStartLongitude) * (-1) * (360 - Math.abs(iterationStartLongitude)) : iterationStartLongitude;
                currentSelectedPosition += ("\t" + AngleFormat.formatLongitude(longitudeForDisplay, 1));
                resultLines.add(currentSelectedPosition);
                iterationStartLongitude -= interval;
            }

        }
    }

    // Toggles the hemisphere shown on the tapped sign button
    @Override
    public void onClick(View v) {
        // Each case looks its button up again through the activity rather than using v; an id not
        // listed falls to default and does nothing.
        switch (v.getId()) {
            case R.id.start_long_sign:
                toggleEW((Button) getActivity().findViewById(R.id.start_long_sign));
                break;
            case R.id.fnlatbutton:
                toggleNS((Button) getActivity().findViewById(R.id.fnlatbutton));
                break;
            case R.id.inlatbutton:
                toggleNS((Button) getActivity().findViewById(R.id.inlatbutton));
                break;
            case R.id.fnlonbutton:
                toggleEW((Button) getActivity().findViewById(R.id.fnlonbutton));
                break;
            case R.id.inlonbutton:
                toggleEW((Button) getActivity().findViewById(R.id.inlonbutton));
                break;
            case R.id.connlat:
                toggleNS((Button) getActivity().findViewById(R.id.connlat));
                break;
            case R.id.connlong:
                toggleEW((Button) getActivity().findViewById(R.id.connlong));
                break;
            default:
                break;
        }

    }

    /*
     * Handles the computation in a background thread
     *
     */
    class CalcTask extends AsyncTask<Double, Void, ArrayList<String>> {

        @Override
        protected ArrayList<String> doInBackground(Double... params) {
            // computeGreatCircle must run first: it sets equatorCrossingLon, tanFactor and deltaLon, which
            // buildIntervalList reads.
            double inputLatitudeValue = AngleFormat.parseLatitude(getActivity().findViewById(R.id.sindlat), (Button) getActivity().findViewById(R.id.inlatbutton));
            double inputLongitudeValue = AngleFormat.parseLongitude(getActivity().findViewById(R.id.sindlon), (Button) getActivity().findViewById(R.id.inlonbutton));
            double destinationLatitudeValue = AngleFormat.parseLatitude(getActivity().findViewById(R.id.sfndlat), (Button) getActivity().findViewById(R.id.fnlatbutton));
            double destinationLongitudeValue = AngleFormat.parseLongitude(getActivity().findViewById(R.id.sfndlon), (Button) getActivity().findViewById(R.id.fnlonbutton));

            // compute great circle for the destination, and also intermediate local values needed for the course.
            computeGreatCircle(inputLatitudeValue, inputLongitudeValue, destinationLatitudeValue, destinationLongitudeValue);
            // Get interval list
            buildIntervalList();
            // Returns the shared list itself; onPostExecute ignores its results argument and reads
            // resultLines directly.
            return resultLines;
        }

        @Override
        protected void onPostExecute(ArrayList<String> results) {
            super.onPostExecute(results);
            // The inputs are parsed again here, on the UI thread, because the rhumb line is
            // computed in this step rather than in the background.
            double inputLatitudeValue = AngleFormat.parseLatitude(getActivity().findViewById(R.id.sindlat), (Button) getActivity().findViewById(R.id.inlatbutton));
            double inputLongitudeValue = AngleFormat.parseLongitude(getActivity().findViewById(R.id.sindlon), (Button) getActivity().findViewById(R.id.inlonbutton));
            double destinationLatitudeValue = AngleFormat.parseLatitude(getActivity().findViewById(R.id.sfndlat), (Button) getActivity().findViewById(R.id.fnlatbutton));
            double destinationLongitudeValue = AngleFormat.parseLongitude(getActivity().findViewById(R.id.sfndlon), (Button) getActivity().findViewById(R.id.fnlonbutton));
            ((TextView) getActivity().findViewById(R.id.gcwp)).setText("");
            ((TextView) getActivity().findViewById(R.id.longdisp)).setText("");
            Integer selectedId = null;
            try {
                // When no track is checked, the id is -1 and no button is found, so a toast asks
                // for a track and nothing else is shown.
                selectedId = trackModeGroup.getCheckedRadioButtonId();
            } catch (Exception ignored) {
            }
            RadioButton trackModeButton = (RadioButton) getActivity().findViewById(selectedId);
            if (trackModeButton == null) {
                Toast.makeText(context, "Select track", Toast.LENGTH_LONG).show();
                return;
            }
            // Only a button labelled exactly Mercator skips the connection latitude; any other
            // checked track also runs computeConnLatitude after the rhumb line.
            if (trackModeButton.getText().toString().equals("Mercator")) {
                computeRhumbLine(inputLatitudeValue, inputLongitudeValue, destinationLatitudeValue, destinationLongitudeValue);
            } else {
                computeRhumbLine(inputLatitudeValue, inputLongitudeValue, destinationLatitudeValue, destinationLongitudeValue);
                computeConnLatitude();
            }
            // The lines are copied into a new array before resultLines is cleared below, so the
            // adapter keeps its own data.
            resultArray = new String[resultLines.size()];
            resultArray = resultLines.toArray(resultArray);
            ArrayAdapter<String> longDispAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, resultArray);
            setListAdapter(longDispAdapter);
            ((TextView) getActivity().findViewById(R.id.sailingresults)).setText(((TextView) getActivity()
                    .findViewById(R.id.sailingresults)).getText().toString().trim() + "\nGcInco: " + AngleFormat.round(gcCourse, 1) + "°\n"
                    + "GcDist: " + AngleFormat.round(gcDistance, 1) + "'\n");
            // Clearing here leaves resultLines empty for the next run.
            resultLines.clear();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

}
