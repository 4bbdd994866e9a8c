package com.evnolia.terrestrial;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Anchor watch in the background: while it runs, every GPS fix puts the distance (metres) and
 * bearing (degrees) from the anchor set in AnchorFragment into AnchorFragment.results, and a fix
 * beyond AnchorFragment.range raises a notification with the default sound.
 */
public class AnchorService extends Service implements LocationListener {

	private LocationManager lm;
	private NotificationManager nm;
	private Notification.Builder alarm;

	@Override
	public void onCreate() {
		super.onCreate();
		nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			nm.createNotificationChannel(new NotificationChannel("anchor", "Anchor watch",
					NotificationManager.IMPORTANCE_HIGH));
			alarm = new Notification.Builder(this, "anchor");
		} else {
			alarm = new Notification.Builder(this).setDefaults(Notification.DEFAULT_SOUND);
		}
		alarm.setSmallIcon(android.R.drawable.ic_dialog_alert).setContentTitle("Anchor watch");
		lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000l, 0, this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The anchor lives only in AnchorFragment's static fields, which a restarted process lacks.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		lm.removeUpdates(this);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onLocationChanged(Location location) {
		Location.distanceBetween(AnchorFragment.alat, AnchorFragment.along,
				location.getLatitude(), location.getLongitude(), AnchorFragment.results);
		if (AnchorFragment.range > 0 && AnchorFragment.results[0] > AnchorFragment.range) {
			nm.notify(1, alarm.setContentText("Anchor dragging: " + Math.round(AnchorFragment.results[0])
							+ " m from the anchor, range " + Math.round(AnchorFragment.range) + " m")
					.build());
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	/** Great-circle (haversine) distance in metres between two positions given in degrees. */
	public static double distFrom(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
				* Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
