/*
 * Hosts every screen of the app as a fragment in one container. On a fresh start onCreate puts the
 * compass home screen there, and each options-menu choice replaces the container's fragment with a
 * new instance of the chosen screen. The activity also gives its fragments the night-mode bits of
 * the current configuration and whether the GPS provider is on. Because the permission request is
 * answered on the activity, it forwards the answer to location-permission request 99 to whichever
 * fragment fills the container.
 */
package com.evnolia;

import android.content.Context;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evnolia.celestial.AlmanacFragment;
import com.evnolia.celestial.AstroNew;
import com.evnolia.celestial.CelestialFixFragment;
import com.evnolia.celestial.EphemerisFragment;
import com.evnolia.celestial.PhaseActivity;
import com.evnolia.celestial.StarFinderFragment;
import com.evnolia.eta.EtaFragment;
import com.evnolia.eta.SailingFragment;
import com.evnolia.eta.WindFragment;
import com.evnolia.terrestrial.AnchorFragment;

/**
 * The start: one container that shows the home screen, and an options menu that swaps the other
 * screens into it.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Only on a fresh start: after a recreation the fragment manager restores the screen that
        // was showing, and a new transaction here would replace it with the compass screen.
        if (savedInstanceState == null) {
            show(new CompassFragment());
        }
    }

    /**
     * replace keeps one screen at a time in the container, and since nothing is added to the back
     * stack, Back leaves the activity rather than returning to the previous screen.
     */
    void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_compass) {
            show(new CompassFragment());
        } else if (id == R.id.menu_almanac) {
            show(new AlmanacFragment());
        } else if (id == R.id.menu_ephemeris) {
            show(new EphemerisFragment());
        } else if (id == R.id.menu_starfinder) {
            show(new StarFinderFragment());
        } else if (id == R.id.menu_phase) {
            show(new PhaseActivity());
        } else if (id == R.id.menu_astro) {
            show(new AstroNew());
        } else if (id == R.id.menu_celfix) {
            show(new CelestialFixFragment());
        } else if (id == R.id.menu_sailings) {
            show(new SailingFragment());
        } else if (id == R.id.menu_eta) {
            show(new EtaFragment());
        } else if (id == R.id.menu_wind) {
            show(new WindFragment());
        } else if (id == R.id.menu_anchor) {
            show(new AnchorFragment());
        } else {
            // Any id not listed is left to the superclass, and its answer is returned unchanged.
            return super.onOptionsItemSelected(item);
        }
        // Every listed id has been handled here, so true ends the dispatch of this click.
        return true;
    }

    /** The night part of the configuration's ui mode; 0 when it is undefined. */
    public int getNightMode() {
        // Masking drops the other ui-mode bits, leaving UI_MODE_NIGHT_NO, UI_MODE_NIGHT_YES or the
        // undefined value.
        return getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    /**
     * Reports only whether the GPS provider is switched on, not whether a fix has arrived or the
     * location permission is granted.
     */
    public boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Hands the location-permission answer (request 99) on to the screen that asked. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The screen now in the container, or null if no transaction has filled it yet.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        // Other request codes stop here, and nothing is forwarded while the container is empty.
        if (requestCode == 99 && current != null) {
            current.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
