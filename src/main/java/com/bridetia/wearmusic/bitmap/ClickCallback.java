/*
 * Called with no arguments when a ViewWidget is clicked, through ClickDispatcher or
 * ButtonClickDispatcher.
 */
package com.bridetia.wearmusic.bitmap;

public interface ClickCallback {
    void onPrimaryClick();
}
