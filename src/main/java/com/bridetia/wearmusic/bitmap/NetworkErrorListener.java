/*
 * Closes the GuanyckActivity progress dialog and shows a toast with a fixed connection-failure
 * prefix followed by the given error.
 */
package com.bridetia.wearmusic.bitmap;

final class NetworkErrorListener implements SelectListener {
	private GuanyckActivity activity;

	NetworkErrorListener(GuanyckActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSelected(String error) {
		activity.dismissProgress();
		activity.showToast("连接服务器异常：" + error);
	}
}
