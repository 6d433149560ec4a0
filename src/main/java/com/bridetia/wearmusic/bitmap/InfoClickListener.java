package com.bridetia.wearmusic.bitmap;

final class InfoClickListener implements ClickCallback {
    private ShancwjActivity activity;

    InfoClickListener(ShancwjActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        // Passes the song path to the options screen before this one closes.
        activity.openActivityWithParam(activity.optionsActivity, activity.songPath);
        activity.finish();
    }
}
