/*
 * Fills the DR position, date and time fields from the last known GPS fix when the toggle is
 * switched on. Unchecking still queries the location manager but changes nothing.
 */
package com.evnolia.celestial;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

//for use gps button
class GpsToggleListener implements CompoundButton.OnCheckedChangeListener {
    final CelestialFixFragment owner;

    GpsToggleListener(CelestialFixFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        LocationManager locationManager = (LocationManager) owner.appContext.getSystemService(Context.LOCATION_SERVICE);
        Location gpsLocation=null;
        try
        {
            // A missing location permission raises SecurityException, which is logged and leaves
            // gpsLocation null, so a checked toggle then shows No Fix.
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        catch(SecurityException s)
        {
            s.printStackTrace();
        }
        if (gpsLocation == null && isChecked) {
            Toast.makeText(owner.appContext, "No Fix", Toast.LENGTH_SHORT).show();
        } else if(gpsLocation!=null && isChecked) {
            CelestialFixFragment.showLongitude(gpsLocation.getLongitude(), owner.longField, owner.longHemisphereButton);
            CelestialFixFragment.showLatitude(gpsLocation.getLatitude(), owner.latField, owner.latHemisphereButton);
            Date date=new Date(gpsLocation.getTime());
            // The fixed pattern and Locale.UK keep the text at 19 characters, so characters 0 to 9
            // are the date and 11 onward the time. The formatter uses the device's default time
            // zone.
            SimpleDateFormat myDate=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.UK);
            String completeDate=myDate.format(date);

            // DrPositionListener trims the date before its positional parse, so the leading space
            // does not shift the day, month or year.
            owner.dateField.setText(" "+completeDate.substring(0,10));
            owner.timeField.setText(""+completeDate.substring(11));

        }
    }
}
