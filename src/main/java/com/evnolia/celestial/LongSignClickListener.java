/*
 * Flips the longitude sign button and leaves the change itself to
 * StarFinderFragment.toggleDirection.
 */
package com.evnolia.celestial;

import android.view.View;

import com.evnolia.R;

class LongSignClickListener implements View.OnClickListener {
    final StarFinderFragment owner;
    final View root;

    LongSignClickListener(StarFinderFragment owner, View view) {
        this.owner = owner;
        this.root = view;
    }

    @Override
    public void onClick(View v) {
        // The button is looked up in root on each click, rather than taken from the clicked view
        // v.
        this.owner.toggleDirection(this.root.findViewById(R.id.starlongsign));
    }
}
