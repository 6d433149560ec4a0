/*
 * Home-menu click handler that opens ZhuckActivity's transferActivity target through openActivity.
 */
package com.bridetia.wearmusic.bitmap;

final class TransferEntryClickListener implements ClickCallback {
	private ZhuckActivity activity;

	TransferEntryClickListener(ZhuckActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrimaryClick() {
		// 打开传输音乐说明
		activity.openActivity(activity.transferActivity);
	}
}
