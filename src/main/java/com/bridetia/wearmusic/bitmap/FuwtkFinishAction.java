/*
 * Closes the activity by calling finish() whenever the primary click callback fires.
 */
package com.bridetia.wearmusic.bitmap;

final class FuwtkFinishAction implements ClickCallback {

	private FuwtkActivity activity;

	FuwtkFinishAction(FuwtkActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrimaryClick() {
		activity.finish();
	}

}
