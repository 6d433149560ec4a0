/*
 * Hands the exit click straight to the main activity's exitApp, which decides how the app shuts
 * down.
 */
package com.bridetia.wearmusic.bitmap;

final class ExitClickListener implements ClickCallback {
    private MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        activity.exitApp();
    }
}
