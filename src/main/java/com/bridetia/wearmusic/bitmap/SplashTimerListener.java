/*
 * When the splash timer fires, calls schedule(0) on that timer, closes the splash screen and opens
 * the start activity.
 */
package com.bridetia.wearmusic.bitmap;

final class SplashTimerListener implements TickListener {
    private MainActivity activity;

    SplashTimerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTick() {
        activity.splashTimer.schedule(0);
        activity.finish();
        activity.openActivity(activity.startActivity);
    }
}
