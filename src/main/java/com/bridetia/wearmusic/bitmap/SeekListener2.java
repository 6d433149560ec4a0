package com.bridetia.wearmusic.bitmap;

final class SeekListener2 implements SeekRequestListener {

    private LyricPanel panel;

    SeekListener2(LyricPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onSeekRequested(long time) {
        if (panel.player != null)
            panel.player.seekTo((int) time);
        return true;
    }

}
