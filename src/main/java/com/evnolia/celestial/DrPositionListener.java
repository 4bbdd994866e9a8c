/*
 * Handles the button that confirms a dead-reckoning position. onClick first shows the raw field
 * text as a summary in new_drposn, with empty fields shown as 0. It then calls parseInputs to turn
 * the fields into numbers, dismisses the dialog and reveals the add-sight button. Because the
 * summary is built before parsing, it shows what was typed rather than the parsed values.
 */
package com.evnolia.celestial;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import common.angle.AngleFormat;

import com.evnolia.R;

//enter dr position button
class DrPositionListener implements View.OnClickListener{
    final CelestialFixFragment owner;
    final Dialog dialog;

    DrPositionListener(CelestialFixFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    private String defaultIfEmpty(String s) {
        // Only the exact empty string becomes 0. Callers trim first, so a field holding only
        // spaces also shows 0.
        if(s.equalsIgnoreCase("")) return "0";
        else return s;
    }

    /**
     * Time and date go into owner fields. Course, speed, position and the observation details go
     * into static fields shared across instances.
     */
    public void parseInputs() {

        // Unlike the date, the time is not trimmed, so surrounding spaces change the length checks
        // below.
        String time=owner.timeField.getText().toString();    //format hh:min:sec

        // An empty time leaves the owner's previous hour, minute and second untouched.
        if(!time.equalsIgnoreCase(""))
        {
            // Longer than 5 is read as hh:mm:ss by position, with everything from index 6 taken as
            // seconds, so 09:15:30 gives 9, 15 and 30. Length 5 is read as hh:mm and length 3 as
            // hh plus one character. Length 4 matches no branch and changes nothing.
            if(time.length()>5) {
                owner.hour = AngleFormat.parseInt(time.substring(0, 2));
                owner.minute = AngleFormat.parseInt(time.substring(3, 5));
                owner.second = AngleFormat.parseInt(time.substring(6));
            }
            if(time.length()==5)
            {
                owner.hour = AngleFormat.parseInt(time.substring(0, 2));
                owner.minute = AngleFormat.parseInt(time.substring(3, 5));
                owner.second =0;
            }
            if(time.length()==3)
            {
                owner.hour = AngleFormat.parseInt(time.substring(0, 2));
                owner.minute =0;
                owner.second =0;
            }
            if(time.length()<3)
            {
                Toast.makeText(owner.appContext,"Error in DR time", Toast.LENGTH_LONG).show();
            }
        }

        String date=owner.dateField.getText().toString().trim();    //format    dd/mm/yyyy

        // Read as dd/mm/yyyy by position, so day and month need two digits each; 05/03 gives day 5
        // and month 3, and the month stays one-based. An empty date leaves the previous values
        // unchanged.
        if(date.length()>5) {
            owner.day = AngleFormat.parseInt(date.substring(0, 2));
            owner.month = AngleFormat.parseInt(date.substring(3, 5));
            owner.year = AngleFormat.parseInt(date.substring(6));
        }
        // Too short for day and month: warn, keep the previous date.
        else if(!date.equalsIgnoreCase(""))
        {
            Toast.makeText(owner.appContext,"Error in DR date", Toast.LENGTH_LONG).show();
        }
        // These statics are written on every confirm, whether or not the time and date parsed.
        CelestialFixFragment.course =AngleFormat.parseDouble(owner.courseField.getText().toString().trim()); //degree
        CelestialFixFragment.speed = AngleFormat.parseDouble(owner.speedField.getText().toString().trim());
        CelestialFixFragment.drLatitude = AngleFormat.readLatitude(owner.latField, owner.latHemisphereButton);
        CelestialFixFragment.drLongitude = AngleFormat.readLongitude(owner.longField, owner.longHemisphereButton);
        CelestialFixFragment.temperature = AngleFormat.parseDouble(owner.temperatureField.getText().toString());
        CelestialFixFragment.pressure = AngleFormat.parseDouble(owner.pressureField.getText().toString());
        CelestialFixFragment.heightOfEye = AngleFormat.parseDouble(owner.heightOfEyeField.getText().toString());

    }


    @Override
    public void onClick(View v) {
        String drpos = "DR Lat: " + defaultIfEmpty(owner.latField.getText().toString().trim()) + "\t"
                + owner.latHemisphereButton.getText().toString() +
                "\nDR Long: " + defaultIfEmpty(owner.longField.getText().toString().trim()) + "\t"
                + owner.longHemisphereButton.getText().toString() +
                "\nDate: " + defaultIfEmpty(owner.dateField.getText().toString().trim()) + "\nTime: " + defaultIfEmpty(owner.timeField.getText().toString().trim()) +
                "\nCourse: " + defaultIfEmpty(owner.courseField.getText().toString().trim()) + "\u00b0" + "\nSpeed: " + defaultIfEmpty(owner.speedField.getText().toString().trim()) + " Kn";

        TextView drTextView= (TextView) owner.getActivity().findViewById(R.id.new_drposn);
        drTextView.setText(drpos);
        parseInputs();
        dialog.dismiss();

        // The add-sight button is made visible only after parsing has run and the dialog has been
        // closed.
        owner.getActivity().findViewById(R.id.new_sightaddbutton).setVisibility(View.VISIBLE);
    }
}
