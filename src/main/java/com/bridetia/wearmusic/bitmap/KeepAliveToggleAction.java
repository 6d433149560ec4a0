package com.bridetia.wearmusic.bitmap;

final class KeepAliveToggleAction implements ClickCallback {
    private ShezymActivity activity;

    KeepAliveToggleAction(ShezymActivity activity) {
        this.activity = activity;
    }

    /**
     * Both branches open the battery-optimization request.
     */
    @Override
    public final void onPrimaryClick() {
        if (activity.batterySwitch.isChecked()) {
            AppUtil.requestIgnoreBatteryOptimization(ShezymActivity.instance);
        } else {
            //弹出引导界面
            AppUtil.requestIgnoreBatteryOptimization(ShezymActivity.instance);
            // The check runs directly after the request call, before the user answers; the
            // screen's resume (ShezymRefreshAction) brings the pref and switch in line with the answer.
            if (AppUtil.isIgnoringBatteryOptimizations(ShezymActivity.instance)) {
                //加白成功
                AppUtil.putBooleanPref("后台保活", true);
                activity.batterySwitch.setChecked(true);
                activity.showToast("系统级保护已打开，无需重复开启");
            } else {
                //加白失败
                AppUtil.putBooleanPref("后台保活", false);
                activity.batterySwitch.setChecked(false);
            }
        }
    }
}
