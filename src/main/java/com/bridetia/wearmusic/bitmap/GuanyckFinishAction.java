/*
 * Closes the activity by calling finish() whenever the primary click callback fires.
 */
package com.bridetia.wearmusic.bitmap;

final class GuanyckFinishAction implements ClickCallback {

	private GuanyckActivity activity;

	GuanyckFinishAction(GuanyckActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrimaryClick() {
		activity.finish();
	}

}
