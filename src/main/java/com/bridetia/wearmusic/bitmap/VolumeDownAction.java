/*
 * Lowers the volume bar by one step on a primary click, then passes the new progress to
 * AppUtil.setMusicVolume with YinlkzActivity.instance rather than the held activity.
 */
package com.bridetia.wearmusic.bitmap;

final class VolumeDownAction implements ClickCallback {
    private YinlkzActivity activity;

    VolumeDownAction(YinlkzActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        // At 0, nothing changes, so progress never goes negative.
        if (activity.volumeBar.getSeekBar().getProgress() != 0) {
            activity.volumeBar.setProgress(activity.volumeBar.getSeekBar().getProgress() - 1);
            AppUtil.setMusicVolume(YinlkzActivity.instance, activity.volumeBar.getSeekBar().getProgress());
        }
    }
}
