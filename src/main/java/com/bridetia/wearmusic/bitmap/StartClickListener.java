/*
 * Records that the terms were accepted in the 服务条款 preference, then closes the main screen and
 * opens the start activity.
 */
package com.bridetia.wearmusic.bitmap;

final class StartClickListener implements ClickCallback {
    private MainActivity activity;

    StartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        AppUtil.putBooleanPref("服务条款", true);
        activity.finish();
        activity.openActivity(activity.startActivity);
    }
}
