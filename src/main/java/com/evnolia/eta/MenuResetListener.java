/*
 * On click, closes the floating action menu with animation, whether or not it is open, and then
 * has the wind fragment empty its inputs through clearFields.
 */
package com.evnolia.eta;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

class MenuResetListener implements View.OnClickListener {
	final WindFragment windFragment;
	final FloatingActionMenu mFabMenu;

	MenuResetListener(WindFragment windFragment, FloatingActionMenu mFabMenu) {
		this.windFragment = windFragment;
		this.mFabMenu = mFabMenu;
	}
	private void resetOwner() {
		windFragment.clearFields();
	}

	@Override
	public void onClick(View view) {
		mFabMenu.close(true);
		resetOwner();
	}
}
