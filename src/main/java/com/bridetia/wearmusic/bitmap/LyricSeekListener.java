/*
 * Seeks panel.player to the requested time, narrowed to int. It returns true even without a
 * player, so LyricView still moves its current line.
 */
package com.bridetia.wearmusic.bitmap;

final class LyricSeekListener implements SeekRequestListener {

    private LyricPanel panel;

    LyricSeekListener(LyricPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onSeekRequested(long time) {
        if (panel.player != null)
            panel.player.seekTo((int) time);
        return true;
    }

}
