/*
 * Shows the same preference screen as Method, loaded from the same method XML resource, and fills
 * in its default values on creation.
 */
package com.evnolia.celestial;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.evnolia.R;

public class Sight_Mode extends PreferenceActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.method);
		// Passing true re-reads the defaults on each creation without overwriting stored values.
		PreferenceManager.setDefaultValues(this, R.xml.method, true);
	}

}
