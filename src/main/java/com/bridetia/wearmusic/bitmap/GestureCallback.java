/*
 * Receives an int code from GestureListener for each tap, double tap, fling or scroll step; the
 * codes run from 0 to 9.
 */
package com.bridetia.wearmusic.bitmap;

public interface GestureCallback {
    void onGesture(int direction);
}
