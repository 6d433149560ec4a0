/*
 * Primary-click callback bound to one ZhuckActivity, on which it calls openActivity with that same
 * activity's aboutActivity field.
 */
package com.bridetia.wearmusic.bitmap;

final class AboutEntryClickListener implements ClickCallback {
	private ZhuckActivity activity;

	AboutEntryClickListener(ZhuckActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrimaryClick() {
		// 打开关于界面
		activity.openActivity(activity.aboutActivity);
	}
}
