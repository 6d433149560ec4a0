/*
 * Click handler that opens JianrbfqActivity's volume screen through the activity's openActivity
 * helper.
 */
package com.bridetia.wearmusic.bitmap;

final class VolumeButtonListener implements ClickCallback {
    private JianrbfqActivity activity;

    VolumeButtonListener(JianrbfqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        // Cleared so returning from the volume screen does not start playback by itself.
        activity.autoPlay = false;
        activity.openActivity(activity.volumeActivity);
    }
}
