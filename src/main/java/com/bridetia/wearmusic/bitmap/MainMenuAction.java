/*
 * Shows the activity's retryMessage as a toast on click; the text itself is held by ZhuckActivity.
 */
package com.bridetia.wearmusic.bitmap;

final class MainMenuAction implements ClickCallback {
    private ZhuckActivity activity;

    MainMenuAction(ZhuckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        activity.showToast(activity.retryMessage);
    }
}
