/*
 * Copies each changed lyric string into pausedText, the same label the command handlers use for
 * play and pause status, so whichever writes last is shown.
 */
package com.bridetia.wearmusic.bitmap;

final class StatusTextHandler implements LyricChangeListener {
    private JianrbfqActivity activity;
    StatusTextHandler(JianrbfqActivity activity) { this.activity = activity; }

    @Override
    public final void onLyricChanged(String str) {
        activity.pausedText.setText(str);
    }
}
