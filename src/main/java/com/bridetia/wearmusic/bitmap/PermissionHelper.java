/*
 * Component that requests runtime permissions on the activity it was built with and checks whether
 * they are granted.
 */
package com.bridetia.wearmusic.bitmap;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public final class PermissionHelper extends Component {

    private ActivityHolder activityHolder;

    public PermissionHelper(Activity activity) {
        super(activity);
        this.activityHolder = new ActivityHolder(activity);
    }

    public final void requestPermissions(String... permissions) {
        new PermissionSession();
        // Request code 1000 identifies the reply in the activity's onRequestPermissionsResult;
        // context must be an Activity for this cast.
        ActivityCompat.requestPermissions(((Activity) context), permissions, 1000);
    }

    public final boolean hasMissingPermission(String... permissions) {
        boolean hasNoPermission = false;

        ActivityHolder holder = activityHolder;

        // 只检查第一个权限
        int index = 0;
        // The loop runs once, so only permissions[0] is checked and true means it is denied; an
        // empty argument list throws ArrayIndexOutOfBoundsException.
        for (; index <= 0; ++index) {
            String permission = permissions[0];
            if (ContextCompat.checkSelfPermission(holder.activity, permission) == PackageManager.PERMISSION_DENIED) {
                hasNoPermission = true;
                break;
            }
        }

        return hasNoPermission;
    }
}
