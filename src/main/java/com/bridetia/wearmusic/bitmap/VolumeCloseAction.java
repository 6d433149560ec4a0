/*
 * Closes the volume screen when its close control is clicked; nothing is saved here.
 */
package com.bridetia.wearmusic.bitmap;

final class VolumeCloseAction implements ClickCallback {
    private YinlkzActivity activity;

    VolumeCloseAction(YinlkzActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        activity.finish();
    }
}
