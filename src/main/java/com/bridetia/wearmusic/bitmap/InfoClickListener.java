package com.bridetia.wearmusic.bitmap;

final class InfoClickListener implements ClickCallback {
    private ShancwjActivity activity;

    InfoClickListener(ShancwjActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        // Passes the song path to the file info screen before this one closes.
        activity.openActivityWithParam(activity.fileInfoActivity, activity.songPath);
        activity.finish();
    }
}
