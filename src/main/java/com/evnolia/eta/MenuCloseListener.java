/*
 * Closes the floating action menu with animation when it is open and a click arrives; clicks while
 * it is closed do nothing, and the stored fragment is not used.
 */
package com.evnolia.eta;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

class MenuCloseListener implements View.OnClickListener {
	final WindFragment windFragment;
	final FloatingActionMenu mFabMenu;

	MenuCloseListener(WindFragment windFragment, FloatingActionMenu mFabMenu) {
		this.windFragment = windFragment;
		this.mFabMenu = mFabMenu;
	}

	@Override
	public void onClick(View view) {
		if (mFabMenu.isOpened()) {
			mFabMenu.close(true);
		}
	}
}
