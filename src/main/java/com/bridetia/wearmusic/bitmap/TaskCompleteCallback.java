/*
 * Called on the main thread by BackgroundTask after the work has finished.
 */
package com.bridetia.wearmusic.bitmap;

public interface TaskCompleteCallback {
    void onComplete();
}
