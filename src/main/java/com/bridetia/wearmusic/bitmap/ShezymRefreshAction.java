package com.bridetia.wearmusic.bitmap;

final class ShezymRefreshAction implements ResumeListener {
    private ShezymActivity activity;

    ShezymRefreshAction(ShezymActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResumed() {
        // Reapplies the saved scan-path choice each time the screen resumes.
        activity.applyScanPath();
        // Back from the exemption dialog, 后台保活 follows the user's answer.
        AppUtil.putBooleanPref("后台保活", AppUtil.isIgnoringBatteryOptimizations(activity));
    }
}
