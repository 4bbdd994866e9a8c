/*
 * Activity whose whole screen is one SecondGridPlotView, created in onCreate and set directly as
 * the content view without a layout file.
 */
package com.evnolia.celestial;

import android.app.Activity;
import android.os.Bundle;

import com.evnolia.views.SecondGridPlotView;

public class FixPlotActivity extends Activity {

    SecondGridPlotView plotView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        plotView = new SecondGridPlotView(this);

        setContentView(plotView);
    }
}
