/*
 * Wraps one MediaPlayer for the player screen. loadSong resets the player, prepares a file and
 * restarts a self-posting Runnable on the main looper, which reports the position to
 * progressListener every 200 ms while playing. seekTo reports its new position at once. Completion
 * goes to stateListener, whose implementation picks a track and calls loadSong again, which closes
 * the loop.
 */
package com.bridetia.wearmusic.bitmap;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Owns the player's MediaPlayer. While a song plays, progressListener gets the position every
 * 200 ms; when a song ends, stateListener advances to the next one.
 */
public final class PlayerController implements Runnable, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    private static final int PROGRESS_INTERVAL = 200;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public ProgressCallback progressListener;
    public TrackAdvancer stateListener;
    /**
     * Bound to the main looper, so run and the progress callbacks execute on the UI thread, where
     * views may be updated.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PlayerController() {
        mediaPlayer.setOnCompletionListener(this);
        // Handled errors (such as stop() before any song was loaded) do not count as a completed
        // song; the next loadSong resets the player.
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * Loads the file, paused unless start is true. A file that cannot be played is printed and
     * leaves the player idle.
     */
    public final void loadSong(String path, boolean start) {
        try {
            // reset returns the player to its idle state from any state, so the same instance can
            // take a new file whatever it was doing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            if (start) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removing the callback first keeps a single polling chain. Without it, each loadSong
        // would add another loop and multiply the updates.
        handler.removeCallbacks(this);
        handler.post(this);
    }

    public final void seekTo(int position) {
        mediaPlayer.seekTo(position);
        if (progressListener != null) {
            progressListener.onProgress(position);
        }
    }

    @Override
    public final void run() {
        // Polling goes on while paused or stopped but reports nothing then, so the listener only
        // sees positions from live playback.
        if (progressListener != null && mediaPlayer.isPlaying()) {
            progressListener.onProgress(mediaPlayer.getCurrentPosition());
        }
        // Re-posting keeps the loop running; only loadSong removes it, and it posts it again right
        // away.
        handler.postDelayed(this, PROGRESS_INTERVAL);
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        if (stateListener != null) {
            stateListener.advance();
        }
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }
}
