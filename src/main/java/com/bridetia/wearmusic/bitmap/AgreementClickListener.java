package com.bridetia.wearmusic.bitmap;

final class AgreementClickListener implements ClickCallback {
    private MainActivity activity;

    AgreementClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        // Opens the terms screen from the agreement line.
        activity.openActivity(activity.termsActivity);
    }
}
