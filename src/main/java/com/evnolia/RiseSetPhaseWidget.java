package com.evnolia;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.RemoteViews;

import com.evnolia.celestial.EphemerisFragment;
import com.evnolia.celestial.EphemerisMath;
import com.evnolia.celestial.MoonPhase;

import common.angle.AngleFormat;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Implementation of App Widget functionality.
 */
public class RiseSetPhaseWidget extends AppWidgetProvider {
    static double degToRad = Math.PI/180;
    static String  riseSetText="";
    int phaseAge;
    static int phaseIndex;
    double latitude;
    double longitude;

    protected LocationManager locationManager;

    /**
     * Maps an angle into [0, 360), e.g. 370 gives 10 and -30 gives 360 - 30 = 330. An input of 0,
     * or any negative multiple of 360, comes back as 360 rather than 0.
     */
    static double normalizeDegrees(double angle) {
        double div = Math.abs(angle) / 360;
        div = div - (int) div;
        div = div * 360;
        if (angle > 0)
            return div;
        return 360 - div;
    }

    /**
     * Three-point interpolation around the middle sample y2. n is the offset from y2 in sample
     * intervals. Example: y = 1, 2, 4 and n = 0.5 give a = 1, b = 2, c = 1, so 2 + 0.5 * 3.5 / 2 =
     * 2.875.
     */
    static double interpolate(double y1, double y2, double y3, double n) {
        double a = y2 - y1;
        double b = y3 - y2;
        double c = b - a;
        return y2 + n * (a + b + n * c) / 2;
    }
    /**
     * Gregorian day number from integer arithmetic. Day, month and year are truncated to ints.
     * Hour and minute are added as a day fraction counted from the day number's noon. Example: 1
     * Jan 2000 at hour 0 gives 2451545.
     */
    public static double julianDay(double day, double month, double year, double hour, double minute) {
        int a, y, m;
        // January and February give a = 1, so they count as months 10 and 11 of the previous year
        // and the leap day falls at the end of that year.
        a = (14 - (int)month) / 12;
        y = (int)year + 4800 - a;
        m = (int)month + 12 * a - 3;
        double jd = (int)day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
        return jd + hour / 24 + minute / (24 * 60);
    }
    /**
     * A month above 12 rolls into the next year. As a side effect this sets phaseIndex and leaves
     * phaseAge holding the result of moonPhaseStringRes, not the age.
     */
    private double phaseForDate(int mday, int month, int year) {
        if (month > 12) {
            month = month - 12;
            year = year + 1;
        }
        double age = MoonPhase.moonAge(mday, month, year);
        phaseAge = (int) Math.floor(age);
        // Floor followed by modulo keeps the index in 0..29 for a non-negative age. The index is
        // used for MOON_IMAGES and moonPhaseText.
        phaseIndex = phaseAge % 30;
        phaseAge = MoonPhase.moonPhaseStringRes(phaseIndex);

        // Truncates to one decimal, e.g. 12.37 becomes 12.3.
        return Math.floor(age * 10) / 10.0;
    }
    /**
     * Reads the static phaseIndex, so phaseForDate must run first.
     */
    public static int getPhaseImageRes() {
        return MoonPhase.MOON_IMAGES[phaseIndex];
    }


    /**
     * Returns nothing; the result is only stored in the static riseSetText. deltaT is the
     * dynamical-time offset in seconds.
     */
    public static void computeRiseSet(double day, double month, double year, double hour, double minute, double second,
                                   double latWGS84, double lonWGS84, double deltaT, double timeZoneHours) {
        double theta, h0_angle, th0, H0, m0, M, Mprev, Mnext, decOfM, decOfMprev, decOfMnext;
        double mRiseAngle, mSetAngle, slRiseAngle, slSetAngle;
        theta = latWGS84;
        // 1. correction for refraction, parallax and dip of horizon
        double parallax = EphemerisMath.horizontalParallax(day, month, year, hour, minute, second);
        // 0.5666… degrees is 34 arcminutes.
        h0_angle = 0.7275 * parallax - 0.5666666666666667;

        // 2. Sidereal time at Greenwich
        th0 = EphemerisMath.apparentSiderealTime(day, month, year, hour, minute, second);

        // 3. R.A. and declination of the Moon at 0h of the previous day
        Mprev = 360 - EphemerisMath.moonSiderealHourAngle(day - 1, month, year, 0, 0, 0);
        decOfMprev = EphemerisMath.moonDeclination(day - 1, month, year, 0, 0, 0);

        // 4. R.A. and declination of the Moon at 0h of the given day
        M = 360 - EphemerisMath.moonSiderealHourAngle(day, month, year, 0, 0, 0);
        decOfM = EphemerisMath.moonDeclination(day, month, year, 0, 0, 0);

        // 5. R.A. and declination of the Moon at 0h of the next day
        Mnext = 360 - EphemerisMath.moonSiderealHourAngle(day + 1, month, year, 0, 0, 0);
        decOfMnext = EphemerisMath.moonDeclination(day + 1, month, year, 0, 0, 0);
        // The R.A. passes from 360 to 0 about once a month; the three samples stay continuous.
        if (Mprev > M + 180) Mprev -= 360;
        if (Mnext < M - 180) Mnext += 360;

        // 6. Compute H0
        H0 = Math.acos( (sinDeg(h0_angle) - sinDeg(theta) * sinDeg(decOfM)) / (cosDeg(theta) * cosDeg(decOfM)) );
        H0 = H0 / degToRad;

        // 7. Approximate transit in terms of days
        m0 = wrapFraction((M + lonWGS84 - th0) / 360);

        // 8. Compute approximate value of Rise and Set times in terms of days
        mRiseAngle = m0 - ( H0 / 360 );
        mSetAngle = m0 + ( H0 / 360 );

        // 9. Normalize
        mRiseAngle = wrapFraction(mRiseAngle);
        mSetAngle = wrapFraction(mSetAngle);

        // 10. Sidereal time at rise and set
        slRiseAngle = th0 + 360.985647 * mRiseAngle;
        slRiseAngle = normalizeDegrees(slRiseAngle);
        slSetAngle = th0 + 360.985647 * mSetAngle;
        slSetAngle = normalizeDegrees(slSetAngle);

        // 11. Moon's position at rise and set, shifted by the given offset in seconds
        double deltaTDays = deltaT / 86400;
        double riseTD = mRiseAngle + deltaTDays;
        double setTD = mSetAngle + deltaTDays;
        // n is the day fraction measured from the given day's 0h sample, so n = 0 returns the
        // middle value.
        double decAtSet = interpolate(decOfMprev, decOfM, decOfMnext, setTD);
        double decAtRise = interpolate(decOfMprev, decOfM, decOfMnext, riseTD);
        double raAtRise = interpolate(Mprev, M, Mnext, riseTD);
        double raAtSet = interpolate(Mprev, M, Mnext, setTD);

        // 12. Local hour angles and altitudes at rise and set
        double hRise = slRiseAngle - lonWGS84 - raAtRise;
        double hSet = slSetAngle - lonWGS84 - raAtSet;
        double altRise = Math.asin(sinDeg(theta) * sinDeg(decAtRise) + cosDeg(theta) * cosDeg(decAtRise) * cosDeg(hRise)) / degToRad;
        double altSet = Math.asin(sinDeg(theta) * sinDeg(decAtSet) + cosDeg(theta) * cosDeg(decAtSet) * cosDeg(hSet)) / degToRad;

        // 13. Corrected Rise/Set times as Julian days
        double setDivisor = cosDeg(decAtSet) * 360 * cosDeg(theta) * sinDeg(hSet);
        // The correction term divides by sin of the hour angle, which is zero when that angle is 0
        // or 180. The result plus the zone offset becomes the hour argument in hours.
        double rise = julianDay(day, month, year,
                ((altRise - h0_angle) / (cosDeg(decAtRise) * 360 * cosDeg(theta) * sinDeg(hRise)) + mRiseAngle) * 24 + timeZoneHours, 0);
        double set = julianDay(day, month, year,
                ((altSet - h0_angle) / setDivisor + mSetAngle) * 24 + timeZoneHours, 0);

        // julianDay adds hours from the noon of its day number, so subtracting half a day gives
        // the usual midnight-based value.
        riseSetText = "Rise: "+ EphemerisFragment.formatDateTime(rise - 0.5) + "\n Set: "+EphemerisFragment.formatDateTime(set - 0.5);

    }

    static double cosDeg(double degrees) {
        return Math.cos(degToRad * degrees);
    }

    /**
     * Shifts by one only once: -0.25 becomes 0.75 and 1.25 becomes 0.25, but -1.5 becomes -0.5,
     * and exactly 1 stays 1.
     */
    static double wrapFraction(double arg)
    {
        if (arg < 0.0)
        {
            arg++;
        } else if (arg > 1)
        {
            arg--;
        }
        return(arg);
    }

    static double sinDeg(double degrees) {
        return Math.sin(degToRad * degrees);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2);

        TimeZone tz = TimeZone.getDefault();
        // Today's offset, daylight saving included, e.g. 19800000 ms gives 5.5 hours.
        double timeZoneHours = tz.getOffset(System.currentTimeMillis()) / 3600000.0;
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        Intent currentIntent = new Intent(context, RiseSetPhaseWidget.class);
        currentIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        currentIntent.putExtra("appWidgetIds", appWidgetIds);
        // The refresh button re-broadcasts APPWIDGET_UPDATE with the same ids, which runs onUpdate
        // again.
        PendingIntent change = PendingIntent.getBroadcast(context, 0, currentIntent, PendingIntent.FLAG_UPDATE_CURRENT);



        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no last fix, latitude and longitude fall back to 0, 0.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if(location == null) {
            this.latitude =  0;
            this.longitude = 0;
        }
        else {
            this.longitude = location.getLongitude();
            this.latitude = location.getLatitude();
        }
        // The rise, set and sun routines below get the negated longitude; the display further down
        // negates it back.
        this.longitude = -1*this.longitude;

        String sunTimes = "Rise: "+ EphemerisFragment.formatTime(EphemerisFragment.sunriseTime(day,month,year,latitude,0,0,
                this.longitude,0,0,timeZoneHours))
                     +"\n Set:  "+EphemerisFragment.formatTime(EphemerisFragment.sunsetTime(day,month,year,latitude,0,0,
                this.longitude,0,0,timeZoneHours));
        // 80 is taken as an 80-second shift.
        this.computeRiseSet(day, month, year, 0, 0, 0, this.latitude, this.longitude, 80, timeZoneHours);
        // riseSetText now holds this update's moon times.
        String  moonTexts= riseSetText;
        moonTexts += "\nPhase: "+phaseForDate(day,month,year) + "  Days \n" + MoonPhase.moonPhaseText(phaseIndex);

        String lat = AngleFormat.formatLatitude(this.latitude, 3);
        String lon = AngleFormat.formatLongitude(this.longitude*-1, 3);

        views.setTextViewText(R.id.widget_lat, lat+"\n"+lon);
        views.setTextViewText(R.id.widget_text, moonTexts);
        // Must follow phaseForDate, which sets phaseIndex.
        views.setImageViewResource(R.id.widget_imageview,this.getPhaseImageRes());
        views.setTextViewText(R.id.widget_riseset_text, sunTimes);
        views.setOnClickPendingIntent(R.id.widget_refresh, change);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetIds, views);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }


}
