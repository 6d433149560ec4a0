/*
 * Called when a DialogWidget's positive button is pressed, through PositiveClickListener.
 */
package com.bridetia.wearmusic.bitmap;

public interface ConfirmCallback {
    void onConfirm();
}
