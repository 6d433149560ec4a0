/*
 * Restart callback for ZhuckActivity's home menu: each time the activity comes back, it asks its
 * scrollView to refresh.
 */
package com.bridetia.wearmusic.bitmap;

final class MainRestartListener implements RestartListener {
	private ZhuckActivity activity;

	MainRestartListener(ZhuckActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRestarted() {
		// Back on the home menu: lay the menu out again.
		activity.scrollView.refresh();
	}
}
