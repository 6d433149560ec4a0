/*
 * Reads tag metadata with a MediaMetadataRetriever inside the constructor and exposes it as public
 * fields; PlayOrderAdvancer uses title and artist for the player labels.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.media.MediaMetadataRetriever;

/**
 * Title, artist and duration (ms) read from an audio file's tags. A missing tag, or a file that
 * cannot be read, leaves "" and 0.
 */
public final class SongInfo {
    public String title = "";
    public String artist = "";
    public int duration;

    public SongInfo(Context context, String path) {
        // The retriever is released in finally, so it is freed whether reading succeeds or throws.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            title = orEmpty(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
            artist = orEmpty(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (time != null) {
                // Duration arrives as a decimal string of milliseconds; for example, "215000"
                // becomes 215000. A parse failure is caught below, and title and artist keep the
                // values already set.
                duration = Integer.parseInt(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
