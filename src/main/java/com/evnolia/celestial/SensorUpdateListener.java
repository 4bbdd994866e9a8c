/*
 * Redraws the sky view on each sensor reading, using the first value as the view angle together
 * with the shared flatResults and the current zoomFactor.
 */
package com.evnolia.celestial;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class SensorUpdateListener implements SensorEventListener {
    final StarFinderFragment owner;

    SensorUpdateListener(StarFinderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        this.owner.viewAngle = event.values[0];
        // flatResults is static on StarFinderFragment, so every fragment instance draws from the
        // same results.
        this.owner.skyView.setSkyData(StarFinderFragment.flatResults, this.owner.viewAngle, this.owner.zoomFactor);
    }
}
