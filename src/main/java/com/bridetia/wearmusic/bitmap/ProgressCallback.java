/*
 * Receives a SeekBarWidget's current progress on every change, through SeekBarProgressListener.
 */
package com.bridetia.wearmusic.bitmap;

public interface ProgressCallback {
    void onProgress(int progress);
}
