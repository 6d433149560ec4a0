/*
 * When initialization reports ready, validates the scan path; if the playlist is empty, it hides
 * the controls, shows the spinner and starts scanning. Any exception becomes a toast.
 */
package com.bridetia.wearmusic.bitmap;

final class StartupTask implements InitListener {
	private JianrbfqActivity activity;

	StartupTask(JianrbfqActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReady() {
		try {
			activity.checkScanPathValid();
			if (activity.playlist.isEmpty()) {
				activity.controlPanel.setVisible(false);
				activity.loadingSpinner.setVisible(true);
				activity.scanTask.execute();
			}
		} catch (Exception e) {
			activity.showToast("初始化出错：" + e);
		}
	}
}
