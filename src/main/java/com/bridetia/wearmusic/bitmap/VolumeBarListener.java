/*
 * Progress callback for the volume bar that passes each value to AppUtil.setMusicVolume, using
 * YinlkzActivity.instance.
 */
package com.bridetia.wearmusic.bitmap;

final class VolumeBarListener implements ProgressCallback {
    @Override
    public final void onProgress(int progress) {
        // Saves every progress change straight away.
        AppUtil.setMusicVolume(YinlkzActivity.instance, progress);
    }
}
