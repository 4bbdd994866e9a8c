/*
 * Works out how many days are left until a stored end date, how many have passed since a stored
 * start date, and the total span between them, then shows all three as text on the home-screen
 * widget. Each update reads the start and end Julian day numbers from shared preferences, compares
 * them with today's, and writes the three counts back to preferences. It then reads the counts
 * again to build the label. The fields are filled by onUpdate and must be set before updateCounts
 * runs.
 */
package com.evnolia;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import java.util.Calendar;

public class DaysToGoWidget extends AppWidgetProvider{

    RemoteViews widgetViews;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Context context;
    double startJulianDay;
    double endJulianDay;
    private int daysToGo;
    private int daysLapsed;
    private int contractDuration;

    // Converts a Gregorian calendar date to its Julian Day Number (integer arithmetic)
    private double toJulianDay(int day, int month, int year){

        // x is 1 for January and February and 0 otherwise, so those months count as the end of the
        // previous year. For example, 1 January 2000 gives x=1, y=6799 and z=10, which yields
        // 2451545.
        int x = (14 - month) / 12;
        int y = year + 4800 - x;
        int z = month + 12 * x - 3;

        return day + (153 * z + 2) / 5
                + 365 * y
                + y / 4
                -y / 100
                + y / 400
                -32045;

    }

    private void updateCounts(){
        double jdStartDate = startJulianDay;
        double jdEndDate = endJulianDay;
        double jdToday = todayJulianDay();

        // Both operands are whole day numbers, so the int casts lose nothing, and any result can
        // be negative.
        daysToGo = ((int) (jdEndDate - jdToday));
        daysLapsed = (int) (jdToday - jdStartDate);
        contractDuration = (int) (jdEndDate - jdStartDate);

        saveCounts();
    }

    private double todayJulianDay(){
        Calendar cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, but toJulianDay expects 1 to 12.
        int m = (cal.get(Calendar.MONTH)+1);
        int d = cal.get(Calendar.DAY_OF_MONTH);

        return toJulianDay(d, m, y);
    }

    private void saveCounts() {
        // apply updates the in-memory preferences at once, so the reads in onUpdate see the new
        // counts.
        editor = prefs.edit();
        editor.putInt(context.getString(R.string.dtg), daysToGo);
        editor.putInt(context.getString(R.string.lapsed), daysLapsed);
        editor.putInt(context.getString(R.string.contract_duration), contractDuration);
        editor.apply();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        widgetViews = new RemoteViews(context.getPackageName(), R.layout.dtg_widget);
        prefs = context.getSharedPreferences(context.getString(R.string.prefs_key), Context.MODE_PRIVATE);
        // saveCounts uses prefs and context, so both must be assigned before updateCounts is
        // called.
        this.context = context;

        // A missing key parses as 0 rather than failing.
        startJulianDay = Double.parseDouble(prefs.getString("startJD", "0"));
        endJulianDay = Double.parseDouble(prefs.getString("endJD", "0"));
        updateCounts();

        String data = "Days To Go: " + prefs.getInt(context.getString(R.string.dtg), 0) +
                "\nDays OnBoard: " + prefs.getInt(context.getString(R.string.lapsed), 0) +
                "\nDuration: " + prefs.getInt(context.getString(R.string.contract_duration), 0);

        widgetViews.setTextViewText(R.id.widget_dtg, ""+data);

        Intent updateIntent = new Intent(context, DaysToGoWidget.class);
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // These ids make the tap-triggered broadcast refresh the same widget instances.
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,appWidgetIds);
        // A tap on the text re-sends the update.
        widgetViews.setOnClickPendingIntent(R.id.widget_dtg, PendingIntent.getBroadcast(context,0,updateIntent,
                PendingIntent.FLAG_UPDATE_CURRENT));

        widgetViews.setTextViewText(R.id.widget_dtg, data);
        appWidgetManager.updateAppWidget(appWidgetIds, widgetViews);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
