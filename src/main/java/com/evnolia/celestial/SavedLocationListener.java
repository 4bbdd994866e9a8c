/*
 * Reacts to the saved-location switch on the AlmanacFragment by reading the last GPS fix and
 * filling or unlocking the latitude and longitude inputs. While the switch is checked, a fix is
 * copied into the fragment's coordinates and fields and the inputs and sign buttons are locked,
 * and no fix sets both fields to "0" and shows a toast. Once the switch is off, the inputs and
 * sign buttons are re-enabled whatever the lookup returned.
 */
package com.evnolia.celestial;

import android.content.Context;
import android.location.LocationManager;
import android.widget.CompoundButton;
import android.widget.Toast;

class SavedLocationListener implements CompoundButton.OnCheckedChangeListener {

    final AlmanacFragment classRef ;

    SavedLocationListener(AlmanacFragment fragment) {

        classRef = fragment ;

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // The LocationManager is fetched and the lookup made on every toggle, including when the
        // switch is turned off.
        classRef.locationManager = (LocationManager) classRef.getActivity().getSystemService(Context.LOCATION_SERVICE);

        // A SecurityException, as thrown when location permission is missing, is only printed;
        // classRef.location then keeps whatever value it held before.
        try {
            classRef.location = classRef.locationManager.getLastKnownLocation(
                    LocationManager.GPS_PROVIDER);
        } catch (SecurityException e){
            e.printStackTrace();
        }

        if (classRef.location == null && classRef.useSavedLocation.isChecked()){

            classRef.latitudeField.setText("0");
            classRef.longitudeField.setText("0");

            Toast.makeText(classRef.appContext, "Last Location Unavailable", Toast.LENGTH_LONG).show();
        } else if(classRef.location != null && classRef.useSavedLocation.isChecked()){

            // The fix goes into both the working and the saved coordinate pairs, and the working
            // pair is then written into the fields together with their sign buttons.
            classRef.longitude = classRef.location.getLongitude();
            classRef.latitude = classRef.location.getLatitude();

            classRef.savedLatitude = classRef.location.getLatitude();
            classRef.savedLatitude = classRef.savedLatitude == Double.NaN ? 0.0 : classRef.savedLatitude ;

            classRef.savedLongitude = classRef.location.getLongitude();
            classRef.savedLongitude = classRef.savedLongitude == Double.NaN ? 0.0 : classRef.savedLongitude ;

            classRef.setLatitudeField(classRef.latitude, classRef.latitudeField, classRef.latitudeSignButton);

            classRef.setLongitudeField(classRef.longitude, classRef.longitudeField, classRef.longitudeSignButton) ;

            // Locking the inputs keeps the filled-in fix from being edited while the switch stays
            // on.
            classRef.latitudeField.setEnabled(false);
            classRef.longitudeField.setEnabled(false);

            classRef.latitudeSignButton.setEnabled(false);
            classRef.longitudeSignButton.setEnabled(false);

        }

        // Checked separately from the branches above, so switching off always unlocks the inputs,
        // with or without a fix.
        if (!classRef.useSavedLocation.isChecked()){
            classRef.latitudeField.setEnabled(true);
            classRef.longitudeField.setEnabled(true);

            classRef.latitudeSignButton.setEnabled(true);
            classRef.longitudeSignButton.setEnabled(true);
        }
    }
}
