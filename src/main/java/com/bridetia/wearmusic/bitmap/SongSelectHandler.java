/*
 * On resume, stops and releases the background loop that BackgroundPlaybackStarter left in
 * AppUtil.mediaPlayer, setting musicFlag so this happens only once, and turns autoPlay back on. If
 * a track was picked elsewhere, signalled by the 是否选歌 preference, it loads the stored 歌曲序号 index
 * and refreshes lyrics and labels. It then calls checkScanPathValid and finishes the activity when
 * 重启窗口 is set.
 */
package com.bridetia.wearmusic.bitmap;

// 回到主界面时的恢复回调
final class SongSelectHandler implements ResumeListener {
    private JianrbfqActivity activity;
    SongSelectHandler(JianrbfqActivity activity) { this.activity = activity; }

    @Override
    public final void onResumed() {
        // 停止后台循环播放的音乐
        if (!AppUtil.musicFlag) {
            if (AppUtil.mediaPlayer != null) {
                try {
                    AppUtil.musicFlag = true;
                    AppUtil.mediaPlayer.stop();
                    AppUtil.mediaPlayer.release();
                } catch (IllegalArgumentException e) { e.printStackTrace(); }
            }
        }
        activity.autoPlay = true;

        // 如果触发了选歌操作
        if (AppUtil.getBooleanPref("是否选歌",false)) {    // 触摸选歌
            // The flag is cleared before loading, so the same pick is not handled again on the
            // next resume.
            AppUtil.putBooleanPref("是否选歌",false);
            activity.currentIndex = AppUtil.getStoredInt("歌曲序号");
            activity.playerController.loadSong(activity.playlist.getPath(activity.currentIndex), true);

            // 存在同名LRC歌词文件则加载
            if (AppUtil.fileExists(StringUtils.left(activity.playlist.getPath(activity.currentIndex), StringUtils.lastIndexOfFrom(activity.playlist.getPath(activity.currentIndex),".",activity.playlist.getPath(activity.currentIndex).length()-1)) + ".lrc")) {
                activity.loadLyricsForCurrent();
            } else activity.lrcView.setLyrics("[00:00.00]暂无歌词，请先导入歌词");

            // 获取文件信息
            SongInfo songInfo = new SongInfo(activity, activity.playlist.getPath(activity.currentIndex));
            activity.artistText.setText(songInfo.artist);
            activity.titleText.setText(songInfo.title);

            // 标题为空
            if (activity.titleText.getText().compareTo("") == 0) {
                activity.titleText.setText(AppUtil.getFileName(activity.playlist.getPath(activity.currentIndex)));
            }

            // 歌手为空
            if (activity.artistText.getText().compareTo("") == 0) {
                activity.artistText.setText("未知艺人");
            }
            // 显示正在播放
            activity.pausedText.setText("[正在播放] ");
        }
        // This runs on every resume, whether or not a song was picked.
        activity.checkScanPathValid();
        // 设置了重启窗口时结束当前界面
        if (AppUtil.getBooleanPref("重启窗口",false)){
            activity.finish();
        }
    }
}
