/*
 * On each tick, writes the current time, formatted with the pattern "HH:mm", into the activity's
 * clock label.
 */
package com.bridetia.wearmusic.bitmap;

final class GuanyckClockRefresher implements TickListener {

    private GuanyckActivity activity;

    GuanyckClockRefresher(GuanyckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTick() {
        activity.clockLabel.setText(AppUtil.formatDate("HH:mm"));
    }

}
