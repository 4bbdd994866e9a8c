/*
 * Shows a compass rose that turns with the device heading or with the GPS course over ground, plus
 * a status block with position, speed and sun times. onCreateView builds the views, sizes the rose
 * and text from the screen, asks for fine location permission and gets the LocationManager;
 * onActivityCreated then finds the orientation sensor, which needs the context set in
 * onCreateView. OrientationListener reads and writes this fragment's fields to animate the rose.
 * onResume and onPause start and stop sensor and GPS updates. Each GPS fix fills the position
 * fields and starts SunTimesTask, which builds the status text off the UI thread.
 */
package com.evnolia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evnolia.celestial.EphemerisFragment;

import common.angle.AngleFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CompassFragment extends Fragment implements LocationListener {
    ImageView compassView;
    Spinner modeSpinner;
    /**
     * Whole degrees from the orientation sensor, written by OrientationListener; set to 0 when
     * there is no sensor.
     */
    int heading = 0;
    /**
     * GPS bearing truncated to whole degrees, e.g. 359.8 becomes 359; the rose follows it when
     * heading mode is off.
     */
    int courseOverGround = 0;
    TextView headingText;
    TextView statusText;
    String label = "";
    private Context context;
    String dateText;
    private int day;
    private int month;
    private int year = 0;
    String sunriseText;
    String sunsetText;
    String infoText;
    /**
     * Static, so every instance of this class shares the latest fix; SunTimesTask reads these on
     * its background thread.
     */
    private static double latitude;
    private static double longitude;
    private static double speedKnots;
    private long fixTime;
    /**
     * onLocationChanged uses a fix only while this is true; a granted permission sets it true
     * again.
     */
    private boolean gpsEnabled = true;
    boolean showHeading;
    /**
     * Rose angle at the end of the last turn, the negated bearing, used as the start of the next
     * RotateAnimation.
     */
    float lastRotation = 0;
    boolean hasOrientationSensor = true;
    private SensorManager sensorManager;
    private LocationManager locationManager;
    private Sensor orientationSensor;
    int displayWidth;
    int textSize;

    /**
     * Holds this fragment so the listener can change its fields and views directly.
     */
    private SensorEventListener sensorListener = new OrientationListener(this);

    /**
     * Negative input gets 360 added once, then the value is padded to three digits after a colon,
     * e.g. (-5, "Head") gives "Head:355" and (7, "COG") gives "COG:007".
     */
    String formatDegrees(int deg, String tag) {
        if (deg < 0) {
            deg += 360;
        }
        if (deg < 10) {
            tag += ":00";
        } else if (deg < 100) {
            tag += ":0";
        } else {
            tag += ":";
        }
        return (tag + deg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The orientation sensor and, with the permission held, location updates stop here;
        // onResume starts both again.
        sensorManager.unregisterListener(sensorListener);
        if (ContextCompat.checkSelfPermission(this.context,
                "android.permission.ACCESS_FINE_LOCATION")
                == PackageManager.PERMISSION_GRANTED) {
            this.locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sensor stays null until onActivityCreated finds one, and also when the device has
        // none.
        if (orientationSensor != null) {
            sensorManager.registerListener(sensorListener, orientationSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
        // The host activity must be a MainActivity, or this cast fails; updates come every 400 ms
        // or 1 m moved.
        if (((MainActivity) getActivity()).isGpsEnabled()
                && ContextCompat.checkSelfPermission(this.context,
                "android.permission.ACCESS_FINE_LOCATION")
                        == PackageManager.PERMISSION_GRANTED) {
            this.locationManager.requestLocationUpdates(locationManager.GPS_PROVIDER,
                    400, 1, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.newwelcome, viewGroup, false);
        // The fragment instance is kept across configuration changes, so its fields survive a
        // rotation.
        setRetainInstance(true);
        headingText = (TextView) v.findViewById(R.id.magnetichead);
        statusText = (TextView) v.findViewById(R.id.welcomedata);

        context = v.getContext();

        modeSpinner = (Spinner) v.findViewById(R.id.spinner1);
        compassView = (ImageView) v.findViewById(R.id.myview);

        // Returns false and starts a request when permission is missing; the view is still built
        // either way.
        checkLocationPermission();
        Display display = ((WindowManager) context.getSystemService(Context
                .WINDOW_SERVICE)).getDefaultDisplay();
        // displayWidth ends up as the smaller side after the landscape swap.
        int displayHeight = display.getHeight();
        displayWidth = display.getWidth();
        int orientation = getResources().getConfiguration().orientation;
        // in landscape the smaller side is the height
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            displayWidth = displayHeight;
        }

        // The rose is a square two thirds of the smaller side, e.g. 1080 px gives 720 px.
        Bitmap bitmapOriginal = BitmapFactory.decodeResource(getResources(), R.drawable.compass_rose);
        Bitmap bitmap = Bitmap.createScaledBitmap(bitmapOriginal,
                (int) (displayWidth / 1.5), (int) (displayWidth / 1.5), true);
        compassView.setImageBitmap(bitmap);
        compassView.setAdjustViewBounds(true);
        // Text size is height/30, clamped so above 30 gives 26 and below 12 gives 14, e.g. 2340/30
        // = 78 becomes 26 and 600/30 = 20 stays.
        textSize = displayHeight / 30;
        textSize = (textSize > 30) ? 26 : textSize;
        textSize = (textSize < 12) ? 14 : textSize;
        headingText.setTextSize(textSize);
        statusText.setTextSize(textSize);

        // onResume and onRequestPermissionsResult use this manager, so it must be set before
        // either runs.
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        return v;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 99 is the request code used by checkLocationPermission and
            // PermissionRequestClickListener.
            case 99:
                // An empty result, as when the request is cancelled, counts as a denial.
                if ((grantResults.length > 0)
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // The check is repeated because requestLocationUpdates needs the permission
                    // held at that moment.
                    if (ContextCompat.checkSelfPermission(
                            this.getActivity(),
                            "android.permission.ACCESS_FINE_LOCATION")
                            == PackageManager.PERMISSION_GRANTED) {
                        this.gpsEnabled = true;
                        // The interval here is 2000 ms, unlike the 400 ms in onResume.
                        this.locationManager.requestLocationUpdates(
                                locationManager.GPS_PROVIDER, 2000, 1, this);
                    }
                } else {
                    statusText.setText("GPS Permission not granted or GPS disabled");
                }
                return;
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        sensorManager = (SensorManager) context.getSystemService(Context
                .SENSOR_SERVICE);
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Without a sensor, showHeading is false, so the rose can only follow course over ground.
        if (orientationSensor != null) {
            sensorManager.registerListener(sensorListener, orientationSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
            hasOrientationSensor = true;
            showHeading = true;
        } else {
            Toast.makeText(context, "No Orientation Sensor",
                    Toast.LENGTH_LONG).show();
            heading = 0;
            showHeading = false;
            hasOrientationSensor = false;
        }
    }

    /**
     * Returns true only when fine location is already granted; otherwise it asks, through the
     * rationale dialog when the system says one should be shown, and returns false, with the
     * answer handled in onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this.getActivity(),
                "android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this.getActivity(),
                    "android.permission.ACCESS_FINE_LOCATION")) {
                new AlertDialog.Builder(this.getActivity()).setTitle("Permission").setMessage("Kindly Allow Location Access to show Position and use in various sections. The app will run without any issues if permission is not granted.").setPositiveButton("OK", new PermissionRequestClickListener(this)).create().show();
            } else {
                ActivityCompat.requestPermissions(this.getActivity(),
                        new String[]{
                                "android.permission.ACCESS_FINE_LOCATION"}, 99);
            }
            return false;
        }
        return true;
    }

    public void onLocationChanged(Location location) {
        if (this.gpsEnabled) {
            statusText.setText("Getting position from GPS");
            fixTime = location.getTime();
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            this.courseOverGround = (int) location.getBearing();
            this.speedKnots = location.getSpeed();
            // getSpeed is in metres per second; ×3600/1852 gives knots, and ×10, floor, /10 keeps
            // one decimal, e.g. 5 m/s gives 97.19 → 97 → 9.7 knots.
            this.speedKnots = Math.floor(speedKnots * 36000 / 1852.0) / 10.0;
            // A new task runs for each fix and each one overwrites the shared text fields.
            new SunTimesTask().execute();
        } else {
            statusText.setText("Enable GPS from settings or grant permission to use GPS");
        }
    }

    /**
     * Required by LocationListener; status changes are not shown.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
        statusText.setText("Getting Position from GPS");
    }

    @Override
    public void onProviderDisabled(String provider) {
        statusText.setText("GPS Disabled");

    }

    /**
     * Takes no parameters: it reads fixTime, latitude, longitude and speedKnots from the fragment
     * and writes day, month, year and the text fields.
     */
    class SunTimesTask extends AsyncTask<Double, Void, String> {

        @Override
        protected String doInBackground(Double... doubles) {
            TimeZone tz = TimeZone.getDefault();
            // Milliseconds, daylight saving included; divided by 3600000 in the calls, e.g.
            // 19800000 gives 5.5 hours.
            double zoneOffsetMillis = tz.getOffset(System.currentTimeMillis());
            // The shown date and time come from the fix, while day, month and year for the sun
            // times come from the device clock below.
            Date date = new Date(fixTime);
            Calendar cal = Calendar.getInstance();
            day = cal.get(Calendar.DAY_OF_MONTH);
            // Calendar months start at 0, so 1 is added to get 1 to 12.
            month = cal.get(Calendar.MONTH) + 1;
            year = cal.get(Calendar.YEAR);
            // Day, abbreviated month, year, a tab, then 24-hour time; the UK locale keeps English
            // month names.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy \t HH:mm", Locale.UK);
            dateText = sdf.format(date);
            // The longitude goes in negated; the same zone offset in hours is passed to both
            // calls.
            double sunriseTime = EphemerisFragment.sunriseTime(day, month, year,
                    latitude, 0, 0, -longitude, 0, 0, zoneOffsetMillis / (1000 * 60 * 60));
            double sunsetTime = EphemerisFragment.sunsetTime(day, month, year,
                    latitude, 0, 0, -longitude, 0, 0, zoneOffsetMillis / (1000 * 60 * 60));

            sunriseText = "Sun Rise: " + EphemerisFragment.formatTime(sunriseTime);
            sunsetText = "Sun Set : " + EphemerisFragment.formatTime(sunsetTime);


            // Five lines: date and time, latitude and longitude, speed, sunrise, sunset.
            infoText = dateText + "\n" + AngleFormat.formatLatitude(latitude, 3) + "\t" + AngleFormat.formatLongitude(longitude, 3) + "\n"
                    + speedKnots + " Knots\n" + sunriseText + "\n" + sunsetText;
            return infoText;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            statusText.setText("COG: \t"+courseOverGround+"\n"+infoText);
        }


        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }
}
