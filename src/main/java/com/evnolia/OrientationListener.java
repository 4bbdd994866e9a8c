/*
 * On each orientation reading, stores the azimuth in the fragment, picks heading or course mode
 * from the spinner, turns the rose around its centre from lastRotation to the negated bearing and
 * updates the label. It works on CompassFragment's fields and views directly, so those views must
 * exist before events arrive.
 */
package com.evnolia;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class OrientationListener implements SensorEventListener
{
    final CompassFragment fragment;

    OrientationListener(CompassFragment frag){
        fragment = frag;
    }
    public void onAccuracyChanged(Sensor sensor, int accuracy){
        return;
    }

    public void onSensorChanged(SensorEvent event){
        if(fragment.hasOrientationSensor) {
            // For the orientation sensor, values[0] is the azimuth in degrees, truncated here to
            // an int.
            fragment.heading = (int) event.values[0];
            // Spinner position 0 selects heading mode; any other position shows course over
            // ground.
            fragment.showHeading = (fragment.modeSpinner.getSelectedItemPosition() == 0);
        }
        // The turn ends on the angle that is recorded in lastRotation below.
        RotateAnimation ra = new RotateAnimation(
                fragment.lastRotation,
                fragment.hasOrientationSensor && fragment.showHeading ? -fragment.heading : -fragment.courseOverGround,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        // Heading mode turns in 1 s and keeps the final angle; course mode turns in 5 s.
        if(fragment.hasOrientationSensor) {
            if (fragment.showHeading) {
                fragment.compassView.startAnimation(ra);
                fragment.lastRotation = -fragment.heading;
                ra.setDuration(1000);
                ra.setFillAfter(true);
                fragment.headingText.setText(fragment.formatDegrees(fragment.heading,"Head"));
            } else {
                fragment.compassView.startAnimation(ra);
                ra.setDuration(5000);
                ra.setFillAfter(true);
                fragment.lastRotation = -fragment.courseOverGround;
                fragment.headingText.setText(fragment.formatDegrees(fragment.courseOverGround,"COG"));
            }
        } else {
            fragment.compassView.startAnimation(ra);
            ra.setDuration(5000);
            ra.setFillAfter(false);
            fragment.lastRotation = -fragment.courseOverGround;
            fragment.headingText.setText("No Orientation sensor");
        }
    }
}
