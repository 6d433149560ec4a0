/*
 * Lets the lyrics view ask its host to seek playback.
 */
package com.bridetia.wearmusic.bitmap;

/**
 * 拖动歌词后点击播放按钮时调用。返回 true 表示已跳转，歌词视图随即把中间那一行设为当前行。
 */
public interface SeekRequestListener {
    boolean onSeekRequested(long time);
}
