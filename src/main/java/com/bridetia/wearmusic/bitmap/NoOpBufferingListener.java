/*
 * Buffering listener that ignores the buffered percentage the MediaPlayer reports.
 */
package com.bridetia.wearmusic.bitmap;

import android.media.MediaPlayer;

public final class NoOpBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    @Override
    public final void onBufferingUpdate(final MediaPlayer mediaPlayer, final int n) {
    }
}
