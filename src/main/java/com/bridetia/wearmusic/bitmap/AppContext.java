/*
 * Android runs an Application's onCreate before any activity or receiver of the process is
 * created, so AppUtil.appContext is already set when their code reads it.
 */
package com.bridetia.wearmusic.bitmap;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps every BaseActivity that is not destroyed, so exitApp can finish them, and
 * publishes itself as AppUtil.appContext for app-wide receivers.
 */
public class AppContext extends Application {
    public List<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtil.appContext = this;
    }
}
