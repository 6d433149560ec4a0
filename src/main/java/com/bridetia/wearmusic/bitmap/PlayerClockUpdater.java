/*
 * Tick handler for JianrbfqActivity that keeps clockText showing the current time; how often it
 * runs is up to whoever calls onTick.
 */
package com.bridetia.wearmusic.bitmap;

final class PlayerClockUpdater implements TickListener {
    private JianrbfqActivity activity;

    PlayerClockUpdater(JianrbfqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTick() {
        // Each tick refreshes the on-screen clock as 24-hour hours and minutes.
        activity.clockText.setText(AppUtil.formatDate("HH:mm"));
    }
}
