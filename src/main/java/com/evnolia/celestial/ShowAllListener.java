/*
 * Opens the full star list screen only when the shared StarFinderFragment.skyEntries list holds at
 * least two entries; with one or none, the click does nothing.
 */
package com.evnolia.celestial;

import android.content.Intent;
import android.view.View;

//for show all button
class ShowAllListener implements View.OnClickListener {
    final StarFinderFragment owner;

    ShowAllListener(StarFinderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0)
    {
        if(StarFinderFragment.skyEntries.size()>1) {
            owner.startActivity(new Intent(owner.getActivity(),
                    ShowAllStarsFull.class));
        }
    }
}
