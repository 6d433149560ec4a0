/*
 * Work that BackgroundTask runs off the main thread; the value it returns is discarded there.
 */
package com.bridetia.wearmusic.bitmap;

public interface BackgroundWork {
    Object compute();
}
