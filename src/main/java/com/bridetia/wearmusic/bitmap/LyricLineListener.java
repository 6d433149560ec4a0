/*
 * Passes the text of each line the lyric view selects to the panel's LyricChangeListener, but only
 * when it differs from panel.currentLyric, which is updated first.
 */
package com.bridetia.wearmusic.bitmap;

final class LyricLineListener implements LineSelectListener {

    private LyricPanel panel;

    LyricLineListener(LyricPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onLineSelected(int pos) {
        if (!panel.getLyricView().getLrcText(pos).equals(panel.currentLyric)) {
            panel.currentLyric = panel.getLyricView().getLrcText(pos);
            if (panel.lyricListener != null) {
                panel.lyricListener.onLyricChanged(panel.getLyricView().getLrcText(pos));
            }
        }
    }

}
