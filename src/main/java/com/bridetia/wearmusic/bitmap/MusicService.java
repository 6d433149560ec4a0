/*
 * An Android Service with no binding interface: onBind returns null, so clients that bind get no
 * IBinder. Both entry points wrap the incoming intent in a ServiceIntent, and onStartCommand
 * returns the base class's default restart mode.
 */
package com.bridetia.wearmusic.bitmap;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class MusicService extends Service {
    @Override
    public final IBinder onBind(final Intent intent) {
        final ServiceIntent ms = new ServiceIntent(intent);
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        final int onStartCommand = super.onStartCommand(intent, flags, startId);
        final ServiceIntent ms = new ServiceIntent(intent);
        return onStartCommand;
    }
}
