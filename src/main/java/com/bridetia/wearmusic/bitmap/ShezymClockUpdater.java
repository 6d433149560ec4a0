/*
 * On each timer tick, writes the current time in 24-hour HH:mm form, such as 09:05, into the
 * settings screen's clock text.
 */
package com.bridetia.wearmusic.bitmap;

final class ShezymClockUpdater implements TickListener {
    private ShezymActivity activity;

    ShezymClockUpdater(ShezymActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTick() {
        activity.timeText.setText(AppUtil.formatDate("HH:mm"));
    }
}
