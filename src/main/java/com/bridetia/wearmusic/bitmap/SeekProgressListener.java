package com.bridetia.wearmusic.bitmap;

final class SeekProgressListener implements ProgressCallback {
    @Override
    public final void onProgress(int progress) {
        // Saves every progress change straight away.
        AppUtil.setMusicVolume(YinlkzActivity.instance, progress);
    }
}
