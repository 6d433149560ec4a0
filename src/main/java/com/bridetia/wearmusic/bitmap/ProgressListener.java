/*
 * Forwards each playback progress value unchanged to the lyric panel's seekTo, so the highlighted
 * line follows playback.
 */
package com.bridetia.wearmusic.bitmap;

/**
 * 歌曲进度条监听
 */
public final class ProgressListener implements ProgressCallback {
    private final LyricPanel panel;

    public ProgressListener(LyricPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onProgress(int progress) {
        //搜寻对应的歌词
        panel.seekTo(progress);
    }
}
