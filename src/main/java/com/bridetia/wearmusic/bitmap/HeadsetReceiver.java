package com.bridetia.wearmusic.bitmap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards the "ID" extra of matching broadcasts to the holder's helper; a missing ID arrives as
 * 0.
 */
public final class HeadsetReceiver extends BroadcastReceiver {
    private ReceiverHolder dispatcher;
    private String action;

    public HeadsetReceiver(ReceiverHolder holder, String actionName) {
        dispatcher = holder;
        action = actionName;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Ignored while the helper is null.
        if (intent.getAction().equals(action) && dispatcher.helper != null) {
            dispatcher.helper.handleCommand(intent.getIntExtra("ID", 0));
        }
    }
}
