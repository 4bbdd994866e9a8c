/*
 * Starts a new SkyTask on the fragment with an empty argument array, then makes the sky view
 * visible.
 */
package com.evnolia.celestial;

import android.view.View;

import java.util.ArrayList;

class TaskStarter implements View.OnClickListener {
    final StarFinderFragment owner;

    TaskStarter(StarFinderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.new SkyTask().execute(new ArrayList[0]);
        this.owner.skyView.setVisibility(View.VISIBLE);
    }
}
