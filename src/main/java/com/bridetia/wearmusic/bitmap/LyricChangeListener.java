package com.bridetia.wearmusic.bitmap;

/**
 * 歌词变化监听
 */
public interface LyricChangeListener {

    //当歌词更换时回调

    void onLyricChanged(String lyric);
}
