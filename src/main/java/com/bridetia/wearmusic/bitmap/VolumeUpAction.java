/*
 * Raises the volume bar by one step on a primary click unless it is already at the seek bar's
 * maximum, then passes the progress to AppUtil.setMusicVolume with YinlkzActivity.instance.
 * SettingsTest expects one click from 9 to give a stream volume of 10.
 */
package com.bridetia.wearmusic.bitmap;

final class VolumeUpAction implements ClickCallback {
    private YinlkzActivity activity;

    VolumeUpAction(YinlkzActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        // At max, nothing changes, so progress stays within the seek bar's range.
        if (activity.volumeBar.getSeekBar().getProgress() != activity.volumeBar.getSeekBar().getMax()) {
            activity.volumeBar.setProgress(activity.volumeBar.getSeekBar().getProgress() + 1);
            // Saves the value read back after setProgress.
            AppUtil.setMusicVolume(YinlkzActivity.instance, activity.volumeBar.getSeekBar().getProgress());
        }
    }
}
