/*
 * On each resume of this screen, rechecks storage permission. Once after each song delete, it also
 * reports whether write access is granted or asks for it again.
 */
package com.bridetia.wearmusic.bitmap;

import android.Manifest;

final class ResumeCheckAction implements ResumeListener {
    private ZhuckActivity activity;

    ResumeCheckAction(ZhuckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResumed() {
        activity.checkStoragePermission();
        // Clearing 重启窗口 before the check makes the report run only once for each time
        // DeleteLongListener sets the flag.
        if (AppUtil.getBooleanPref("重启窗口", false)) {
            AppUtil.putBooleanPref("重启窗口", false);
            if (activity.permissionHelper.hasMissingPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                activity.showToast("请到设置中开启存储空间权限");
                activity.permissionHelper.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                activity.showToast(activity.successMessage);
            }
        }
    }
}
