/*
 * Reacts to the use-location checkbox by reading the GPS provider's last known fix and filling the
 * star finder's coordinate and date fields from it. With a fix and the box checked, it copies
 * latitude and longitude into StarFinderFragment's fields, formats them through setLatitudeText
 * and setLongitudeText, and locks the coordinate inputs and sign buttons. Unchecking the box
 * unlocks them again. Each branch reads useLocationBox directly rather than the isChecked
 * argument.
 */
package com.evnolia.celestial;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.evnolia.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class LocationCheckListener implements CompoundButton.OnCheckedChangeListener {
    final StarFinderFragment owner;
    final View root;

    LocationCheckListener(StarFinderFragment owner, View view) {
        this.owner = owner;
        this.root = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The manager is fetched again on each change and kept on the fragment.
        this.owner.locationManager = (LocationManager) this.owner.getActivity().getSystemService(Context.LOCATION_SERVICE);
        try {
            // A SecurityException, thrown when location permission is not granted, is only logged.
            // In that case lastLocation keeps whatever value it held before.
            this.owner.lastLocation = this.owner.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // With no fix, coordinates fall back to "0" and the date to today, written as dd/MM/yyyy
        // like the GPS branch, since SkyTask reads the digits by position. The inputs stay enabled.
        if (this.owner.lastLocation == null && this.owner.useLocationBox.isChecked()) {
            this.owner.latitudeInput.setText("0");
            this.owner.longitudeInput.setText("0");
            Calendar calendar = new GregorianCalendar();
            ((EditText) this.root.findViewById(R.id.starday_name)).setText(new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime()));
            Toast.makeText(this.owner.applicationContext, "Last Location Unavailable", Toast.LENGTH_LONG).show();
        } else if (this.owner.lastLocation != null && this.owner.useLocationBox.isChecked()) {
            // longitude and latitude feed the text fields, while gpsLatitude and gpsLongitude keep
            // the same readings in separate fields.
            this.owner.longitude = this.owner.lastLocation.getLongitude();
            this.owner.latitude = this.owner.lastLocation.getLatitude();
            this.owner.gpsLatitude = this.owner.lastLocation.getLatitude();
            if (this.owner.gpsLatitude == Double.NaN) {
                this.owner.gpsLatitude = 0.0d;
            }
            this.owner.gpsLongitude = this.owner.lastLocation.getLongitude();
            if (this.owner.gpsLongitude == Double.NaN) {
                this.owner.gpsLongitude = 0.0d;
            }
            ((EditText) this.root.findViewById(R.id.starday_name)).setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date(this.owner.lastLocation.getTime())));
            this.owner.setLatitudeText(this.owner.latitude, this.owner.latitudeInput, this.owner.latSignButton);
            this.owner.setLongitudeText(this.owner.longitude, this.owner.longitudeInput, this.owner.longSignButton);
            // The inputs are locked so that typed values cannot replace the GPS coordinates while
            // the box stays checked.
            this.owner.latitudeInput.setEnabled(false);
            this.owner.longitudeInput.setEnabled(false);
            this.owner.latSignButton.setEnabled(false);
            this.owner.longSignButton.setEnabled(false);
        }
        // This test is separate from the fix test, so unchecking the box restores editing whether
        // or not a fix exists.
        if (!this.owner.useLocationBox.isChecked()) {
            this.owner.latitudeInput.setEnabled(true);
            this.owner.longitudeInput.setEnabled(true);
            this.owner.latSignButton.setEnabled(true);
            this.owner.longSignButton.setEnabled(true);
        }
    }
}
