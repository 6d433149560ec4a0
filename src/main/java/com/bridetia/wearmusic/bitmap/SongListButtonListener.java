/*
 * Player-screen click handler that clears JianrbfqActivity's autoPlay flag, as
 * VolumeButtonListener does, before opening the song list.
 */
package com.bridetia.wearmusic.bitmap;

// 点击后跳转到歌曲列表界面
final class SongListButtonListener implements ClickCallback {
    private JianrbfqActivity activity;
    SongListButtonListener(JianrbfqActivity activity) { this.activity = activity; }

    @Override
    public final void onPrimaryClick() {
        activity.autoPlay = false;
        // 跳转到歌曲列表Activity
        activity.openActivity(activity.songListActivity);
    }
}
