/*
 * Shows a preference screen built from the method XML resource and, on creation, writes that
 * resource's default values into shared preferences.
 */
package com.evnolia.celestial;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.evnolia.R;

public class Method extends PreferenceActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.method);
		// Passing true re-reads the XML defaults every time, but keys already stored keep their
		// values.
		PreferenceManager.setDefaultValues(this, R.xml.method, true);
		
	}

}
