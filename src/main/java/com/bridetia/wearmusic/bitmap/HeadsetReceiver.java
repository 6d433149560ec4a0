package com.bridetia.wearmusic.bitmap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards the "ID" extra of matching broadcasts to the holder's command listener; a missing ID arrives as
 * 0.
 */
public final class HeadsetReceiver extends BroadcastReceiver {
    private ReceiverHolder holder;
    private String action;

    public HeadsetReceiver(ReceiverHolder holder, String actionName) {
        this.holder = holder;
        action = actionName;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Ignored while the command listener is null.
        if (intent.getAction().equals(action) && holder.commandListener != null) {
            holder.commandListener.handleCommand(intent.getIntExtra("ID", 0));
        }
    }
}
