/*
 * Reads an anchor latitude, longitude and range from text fields into public static fields, starts
 * AnchorService, and listens for GPS fixes that overwrite the static glat and glong. It then swaps
 * an AnchorViewFragment into a child container, and that view reads the same statics to draw. The
 * stop button stops the service and removes this screen's location updates. onCreateView must run
 * before any click, because it creates the location manager and listener the click handlers use.
 */
package com.evnolia.terrestrial;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evnolia.R;
import com.evnolia.views.AnchorView;

import math.utils.MathUtils;

public class AnchorFragment extends Fragment implements View.OnClickListener{
	
	public static final String ARG_SECTION_NUMBER = "anchor";
	private EditText ealat;
	private EditText ealong;
	private EditText erange;
	/**
	 * Static, so AnchorView can read the anchor position without holding a reference to this
	 * fragment.
	 */
	public static double alat,along;
	public static double range;
	public static double speed;
	public static double glat,glong;
	/**
	 * Index 0 is shown as the distance and index 1 as the bearing; a new zeroed array replaces it
	 * each time the view is created.
	 */
	public static float[] results;
	private LocationManager lm;
	private LocationListener listener;
	private TextView anchorstatus;
	public static double heading;
	private TextView textView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rv = inflater.inflate(R.layout.anchor, container, false);
		
		ealat = (EditText)rv.findViewById(R.id.anchorlat);
		ealong = (EditText)rv.findViewById(R.id.anchorlong);
		erange = (EditText)rv.findViewById(R.id.anchorrange);
		results = new float[2];
		
		this.textView = (TextView) rv.findViewById(R.id.status);
		this.anchorstatus = (TextView)rv.findViewById(R.id.anchorstatus);
		
		// All three views share this fragment's onClick, so tapping any of them runs the same full
		// start sequence.
		rv.findViewById(R.id.anchorbutton).setOnClickListener(this);
		rv.findViewById(R.id.anchorslat).setOnClickListener(this);
		rv.findViewById(R.id.anchorslong).setOnClickListener(this);
		rv.findViewById(R.id.anchorstop).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent =  new Intent(AnchorFragment.this.getActivity().getApplicationContext(),AnchorService.class);
				AnchorFragment.this.getActivity().stopService(intent);
				// The click can only arrive after onCreateView has returned, so by then lm and
				// listener have been assigned further down.
				lm.removeUpdates(listener);
				textView.setText("Service stopped");
			}
			
		});
		
		lm = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		listener = new LocationListener() {
			
			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
				
			}
			
			@Override
			public void onProviderEnabled(String provider) {
				
			}
			
			@Override
			public void onProviderDisabled(String provider) {
				
			}
			
			@Override
			public void onLocationChanged(Location location) {
				// Each fix overwrites the shared position; until the first fix arrives, the fields
				// keep their earlier values, or 0.0 when the class first loads.
				glat= location.getLatitude();
				glong=location.getLongitude();
			
			}
		};
		return rv;
	}
	
	@Override
	public void onResume(){
		super.onResume();
	}
	@Override
	public void onPause(){
		super.onPause();
	}
	// The service keeps the watch; only this screen's own fixes stop with it.
	@Override
	public void onDestroy(){
		lm.removeUpdates(listener);
		super.onDestroy();
	}
	
	@Override
	public void onClick(View view) {
    	
			alat =  MathUtils.ToDouble(ealat.getText().toString().trim());
			along = MathUtils.ToDouble(ealong.getText().toString().trim());
			range = MathUtils.ToDouble(erange.getText().toString().trim());
			
    	Intent intent =  new Intent(getActivity().getApplicationContext(),AnchorService.class);
    	getActivity().startService(intent);
    	this.textView.setText("Service started");
    	// Shows results and range as they stand at the moment of the click.
    	this.anchorstatus.setText("Distance: "+AnchorFragment.results[0]+"\nBearing: "+AnchorFragment.results[1]+"\nRange: "+range);
    	// Asks for fixes at most once every 1000 ms, with no minimum distance; registering the
    	// same listener again replaces its earlier request.
    	lm.requestLocationUpdates(lm.GPS_PROVIDER, 1000l, 0,listener);
		
	
	// Each click puts a new AnchorViewFragment into the container, so the drawing starts over.
	Fragment aview = new AnchorViewFragment();
	FragmentManager fm = getChildFragmentManager();
	FragmentTransaction ft = fm.beginTransaction();
	ft.replace(R.id.anchorview_fragment, aview);
	ft.commit();

	}
    
    /**
     * Child fragment whose whole view is an AnchorView built on the application context.
     */
    public static class AnchorViewFragment extends Fragment{
    	
    	AnchorView av;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			
			av =  new AnchorView(getActivity().getApplicationContext());
			
			return av;
		}
    	
    	
    }
}
