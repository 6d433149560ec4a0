/*
 * Starts AppUtil.mediaPlayer when preparation ends, not the player passed in, so this listener
 * belongs only on that same player.
 */
package com.bridetia.wearmusic.bitmap;

import android.media.MediaPlayer;

public final class PreparedStartListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        AppUtil.mediaPlayer.start();
    }
}
