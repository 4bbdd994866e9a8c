/*
 * Lets the user pick a sign-on and a sign-off date for one home-screen widget and saves both as
 * integer Julian day numbers in the shared preferences named by R.string.prefs_key. It then
 * redraws that widget at once through DaysToGoWidget.onUpdate and returns RESULT_OK with the
 * widget id. The id is read from the launching intent in onCreate and used again on the OK click.
 */
package com.evnolia;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.evnolia.celestial.EphemerisFragment;

/**
 * Configure activity of DaysToGoWidget: stores the sign-on and sign-off dates as Julian day
 * numbers ("startJD", "endJD") in the preferences the widget reads, then updates the widget.
 */
public class DaysToGoConfigure extends Activity implements View.OnClickListener {

    /**
     * Widget id from the launching intent, or INVALID_APPWIDGET_ID when the intent carries none;
     * in that case the update and the result below both name the invalid id.
     */
    int widgetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dtg_configure);
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        findViewById(R.id.dtg_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        DatePicker signOn = (DatePicker) findViewById(R.id.dtg_signon);
        DatePicker signOff = (DatePicker) findViewById(R.id.dtg_signoff);
        // DatePicker months are zero-based.
        getSharedPreferences(getString(R.string.prefs_key), MODE_PRIVATE).edit()
                .putString("startJD", "" + EphemerisFragment.julianDayInteger(signOn.getDayOfMonth(), signOn.getMonth() + 1, signOn.getYear()))
                .putString("endJD", "" + EphemerisFragment.julianDayInteger(signOff.getDayOfMonth(), signOff.getMonth() + 1, signOff.getYear()))
                .apply();
        // Redraws the widget from the values just stored. apply puts them into the in-memory
        // preferences at once, so the read inside onUpdate sees them even before the disk write
        // ends.
        new DaysToGoWidget().onUpdate(this, AppWidgetManager.getInstance(this), new int[]{widgetId});
        // The result must carry the same widget id; the test checks for RESULT_OK and for the
        // activity finishing.
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        finish();
    }
}
