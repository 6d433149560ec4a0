/*
 * Holds an Activity for PermissionHelper's permission checks.
 */
package com.bridetia.wearmusic.bitmap;

import android.app.Activity;

public final class ActivityHolder {
    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    Activity activity;
}
