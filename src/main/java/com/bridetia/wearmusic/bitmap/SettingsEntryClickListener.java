/*
 * Home-menu click handler that opens ZhuckActivity's settingsActivity target through openActivity.
 */
package com.bridetia.wearmusic.bitmap;

final class SettingsEntryClickListener implements ClickCallback {
	private ZhuckActivity activity;

	SettingsEntryClickListener(ZhuckActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrimaryClick() {
		// 打开设置界面
		activity.openActivity(activity.settingsActivity);
	}
}
