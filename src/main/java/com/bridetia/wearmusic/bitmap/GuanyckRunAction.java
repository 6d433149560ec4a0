package com.bridetia.wearmusic.bitmap;

final class GuanyckRunAction implements ClickCallback {

    private GuanyckActivity activity;

    GuanyckRunAction(GuanyckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        // Primary click passes the host's privacyActivity field to openActivity.
        activity.openActivity(activity.privacyActivity);
    }

}
