/*
 * Launches one particular file manager app. It scans the launcher activities for that app's
 * hard-coded package name and starts the matching entry. Any exception during lookup or launch
 * ends in an error toast instead of propagating.
 */
package com.bridetia.wearmusic.bitmap;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

final class OpenFileManagerAction implements ClickCallback {
    private ZhuckActivity activity;

    OpenFileManagerAction(ZhuckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        try {
            // This local shadows the field only inside the try, so activity in the catch block is
            // the ZhuckActivity field again.
            Activity activity = ZhuckActivity.instance;
            PackageManager packageManager = activity.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
            String FileManagerAct = null;
            for (int i = 0; i < apps.size(); i++) {
                ResolveInfo app = apps.get(i);
                // The first launcher entry from that package wins, and its class name is kept to
                // build the explicit component.
                if (app.activityInfo.packageName.equals("com.walixiwa.file.master")) {
                    FileManagerAct = app.activityInfo.name;
                    break;
                }
            }
            // If no entry matched, FileManagerAct is still null here, so the call throws and the
            // catch turns it into the error toast.
            if (!FileManagerAct.isEmpty()) {
                // Reusing the launcher intent keeps its MAIN action, launcher category and
                // new-task flags, so the app opens as it would from its icon.
                intent.setComponent(new ComponentName("com.walixiwa.file.master", FileManagerAct));
                activity.startActivity(intent);
            }
        } catch (Exception exception) {
            activity.showToast(activity.errorMessage);
        }
    }
}
