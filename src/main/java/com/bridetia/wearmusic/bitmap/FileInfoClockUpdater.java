/*
 * On each timer tick, writes the current time in 24-hour HH:mm form, such as 09:05, into the file
 * info screen's clock text.
 */
package com.bridetia.wearmusic.bitmap;

final class FileInfoClockUpdater implements TickListener {
    private YinysxActivity activity;

    FileInfoClockUpdater(YinysxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTick() {
        activity.timeText.setText(AppUtil.formatDate("HH:mm"));
    }
}
