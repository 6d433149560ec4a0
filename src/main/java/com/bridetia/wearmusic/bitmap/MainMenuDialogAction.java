/*
 * Shows the activity's exitMessage as a toast on click; the text itself is held by ZhuckActivity.
 */
package com.bridetia.wearmusic.bitmap;

final class MainMenuDialogAction implements ClickCallback {
    private ZhuckActivity activity;

    MainMenuDialogAction(ZhuckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        activity.showToast(activity.exitMessage);
    }
}
