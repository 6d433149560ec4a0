/*
 * Releases a MediaPlayer when playback completes; after release that player cannot be prepared or
 * started again.
 */
package com.bridetia.wearmusic.bitmap;

import android.media.MediaPlayer;

public final class CompletionReleaseListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
