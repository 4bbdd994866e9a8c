/*
 * On click, closes the floating action menu with animation, whether or not it is open, and then
 * has the wind fragment recompute through updateResults.
 */
package com.evnolia.eta;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

class MenuRecalcListener implements View.OnClickListener {
	final WindFragment windFragment;
	final FloatingActionMenu mFabMenu;

	MenuRecalcListener(WindFragment windFragment, FloatingActionMenu mFabMenu) {
		this.windFragment = windFragment;
		this.mFabMenu = mFabMenu;
	}

	private void recalculate() {
		windFragment.updateResults();
	}

	@Override
	public void onClick(View view) {
		mFabMenu.close(true);
		recalculate();
	}
}
