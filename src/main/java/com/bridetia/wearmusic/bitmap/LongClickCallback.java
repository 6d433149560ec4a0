/*
 * Called when a ViewWidget is long-pressed, through LongClickDispatcher or
 * ButtonLongClickDispatcher.
 */
package com.bridetia.wearmusic.bitmap;

public interface LongClickCallback {
    void onLongPress();
}
