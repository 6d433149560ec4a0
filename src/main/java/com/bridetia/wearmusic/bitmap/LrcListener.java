package com.bridetia.wearmusic.bitmap;

final class LrcListener implements ClickCallback {
    private JianrbfqActivity activity;

    LrcListener(JianrbfqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        // Cleared so returning from the playlist screen does not start playback by itself.
        activity.autoPlay = false;
        activity.openActivity(activity.volumeActivity);
    }
}
