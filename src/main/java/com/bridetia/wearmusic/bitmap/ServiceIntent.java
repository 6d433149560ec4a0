/*
 * An Intent subclass; MusicService uses its copying constructor to wrap the intents it receives.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Intent;

public final class ServiceIntent extends Intent {
    public ServiceIntent() {
    }

    public ServiceIntent(Intent intent) {
        super(intent);
    }
}
