/*
 * Home-menu click handler that opens ZhuckActivity's playerActivity target through openActivity.
 */
package com.bridetia.wearmusic.bitmap;

final class PlayerEntryClickListener implements ClickCallback {
	private ZhuckActivity activity;

	PlayerEntryClickListener(ZhuckActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrimaryClick() {
		// 打开播放器
		activity.openActivity(activity.playerActivity);
	}
}
