/*
 * Receives an index into LyricView's time-sorted line list. Set through setLrcInterface.
 */
package com.bridetia.wearmusic.bitmap;

/**
 * 歌词行变化回调，LyricPanel 每次定位到某一行时调用
 */
public interface LineSelectListener {
    void onLineSelected(int line);
}
