/*
 * On click, checks write-storage permission. If it is missing, tells the user to enable it in
 * settings and requests it; if it is granted, shows the success message. ResumeCheckAction runs
 * the same check on resume.
 */
package com.bridetia.wearmusic.bitmap;

import android.Manifest;

final class StoragePermissionAction implements ClickCallback {
    private ZhuckActivity activity;

    StoragePermissionAction(ZhuckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        if (activity.permissionHelper.hasMissingPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            activity.showToast("请到设置中开启存储空间权限");
            activity.permissionHelper.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            activity.showToast(activity.successMessage);
        }
    }
}
