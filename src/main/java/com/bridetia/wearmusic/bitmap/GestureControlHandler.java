/*
 * Handles playback gestures for JianrbfqActivity: code 4 moves to the next song, code 5 goes to
 * the previous song or back to the start, and code 0 toggles pause. Other codes do nothing. A song
 * change stops the MediaPlayer, updates activity.currentIndex, has playerController load the new
 * path, then fills lrcView from the song's .lrc file or with a placeholder line. The "切歌随机"
 * preference and the stored "播放顺序" value choose between a random index and stepping with
 * wrap-around. Every later read goes through currentIndex, so the index must change before the
 * path, lyrics and SongInfo are read.
 */
package com.bridetia.wearmusic.bitmap;

// 播放控制功能
final class GestureControlHandler implements GestureCallback {
    private JianrbfqActivity activity;
    GestureControlHandler(JianrbfqActivity activity) { this.activity = activity; }

    @Override
    public final void onGesture(int gesture) {
        // 下一首
        if (gesture == 4) {
            // 随机切歌
            if (AppUtil.getBooleanPref("切歌随机", false)) {
                // 且是随机播放时才需要随机，列表循环时需要顺序
                if (AppUtil.getStoredInt("播放顺序") == 1) {
                    // Stopping first ends the old song's playback before loadSong gets the new
                    // path.
                    activity.playerController.mediaPlayer.stop();
                    // The bounds are the first and last index. Whether the current index can come
                    // up again depends on AppUtil.randomInt.
                    activity.currentIndex = AppUtil.randomInt(0, activity.playlist.size() - 1);
                    activity.playerController.loadSong(activity.playlist.getPath(activity.currentIndex), true);
                    // The lyrics path is the song path cut at the index lastIndexOfFrom returns
                    // for ".", searched with the last character's index as start, followed by
                    // ".lrc".
                    if (AppUtil.fileExists(StringUtils.left(activity.playlist.getPath(activity.currentIndex), StringUtils.lastIndexOfFrom(activity.playlist.getPath(activity.currentIndex), ".", activity.playlist.getPath(activity.currentIndex).length() - 1)) + ".lrc")) {
                        // This branch reads the file itself and puts a fixed line at 00:00.00 in
                        // front of its text. The other branches call activity.loadLyricsForCurrent
                        // instead.
                        activity.lrcView.setLyrics("[00:00.00]歌词滚动由抬腕听歌驱动\n" + AppUtil.readFileSafe(StringUtils.left(activity.playlist.getPath(activity.currentIndex), StringUtils.lastIndexOfFrom(activity.playlist.getPath(activity.currentIndex), ".", activity.playlist.getPath(activity.currentIndex).length() - 1)) + ".lrc"));
                    } else {
                        // A single line timed at zero, so lrcView still shows a message when no
                        // lyrics file exists.
                        activity.lrcView.setLyrics("[00:00.00]暂无歌词，请先导入歌词");
                    }
                }
                // 列表循环：顺序切换
                else {
                    // Random switching is on, but the order value is not 1, so the list is walked
                    // in order.
                    activity.playerController.mediaPlayer.stop();
                    // 列表尾部？
                    if (activity.currentIndex == activity.playlist.size() - 1) {
                        // Example: with 10 songs, index 9 wraps to 0, while index 4 becomes 5.
                        activity.currentIndex = 0;  // 列表尾部下一首从头开始
                    }
                    // 中间曲目？
                    else {
                        activity.currentIndex = activity.currentIndex + 1;  // 顺序取下一首歌曲
                    }
                    activity.playerController.loadSong(activity.playlist.getPath(activity.currentIndex), true);
                    if (AppUtil.fileExists(StringUtils.left(activity.playlist.getPath(activity.currentIndex), StringUtils.lastIndexOfFrom(activity.playlist.getPath(activity.currentIndex), ".", activity.playlist.getPath(activity.currentIndex).length() - 1)) + ".lrc")) {
                        activity.loadLyricsForCurrent();
                    } else {
                        activity.lrcView.setLyrics("[00:00.00]暂无歌词，请先导入歌词");
                    }
                }
            }
            // 顺序切歌
            else {
                // With the preference off, the stored order is not consulted and the next gesture
                // always steps forward.
                activity.playerController.mediaPlayer.stop();
                // 列表尾部？
                if (activity.currentIndex == activity.playlist.size() - 1) {
                    activity.currentIndex = 0;  // 列表尾部下一首从头开始
                }
                // 中间曲目？
                else {
                    activity.currentIndex = activity.currentIndex + 1;  // 顺序取下一首歌曲
                }
                activity.playerController.loadSong(activity.playlist.getPath(activity.currentIndex), true);
                if (AppUtil.fileExists(StringUtils.left(activity.playlist.getPath(activity.currentIndex), StringUtils.lastIndexOfFrom(activity.playlist.getPath(activity.currentIndex), ".", activity.playlist.getPath(activity.currentIndex).length() - 1)) + ".lrc")) {
                    activity.loadLyricsForCurrent();
                } else {
                    activity.lrcView.setLyrics("[00:00.00]暂无歌词，请先导入歌词");
                }
            }
            // Set after every next gesture, whichever branch picked the song.
            activity.pausedText.setText("[正在播放] ");

            // 获取文件信息
            SongInfo songInfo = new SongInfo(activity, activity.playlist.getPath(activity.currentIndex));
            // SongInfo is built after currentIndex has its new value, so the labels describe the
            // song just loaded.
            activity.artistText.setText(songInfo.artist);
            activity.titleText.setText(songInfo.title);
            // 标题为空
            if (activity.titleText.getText().compareTo("") == 0) {
                // An empty title falls back to the file name from the path, and an empty artist to
                // a fixed label, so neither label is left blank.
                activity.titleText.setText(AppUtil.getFileName(activity.playlist.getPath(activity.currentIndex)));
            }
            // 歌手为空
            if (activity.artistText.getText().compareTo("") == 0) {
                activity.artistText.setText("未知艺人");
            }
        }

        // 上一首
        else if (gesture == 5) {
            // 超过5秒重播当首
            if (activity.playerController.mediaPlayer.getCurrentPosition() >= 5000){
                // 从头开始播放，首次给出操作提示
                if (AppUtil.getBooleanPref("上一首操作提示",true)) {
                    activity.showAlert(
                            "全新操作方式",
                            "如果当前歌曲播放超过5秒后点按\"上一首\"按钮，音乐会从头开始播放；如果当前歌曲播放还没有超过5秒，则会切歌到上一首。"
                    );
                    // The preference defaults to true and is written false right after the alert,
                    // so the alert shows only on the first restart.
                    AppUtil.putBooleanPref("上一首操作提示", false);
                }
                // getCurrentPosition is in milliseconds: at 7200 the song restarts here, while at
                // 3000 the previous song is chosen. A restart changes only the position; index,
                // labels and lyrics stay as they were.
                activity.playerController.seekTo(0);
            }
            // 5秒内切歌
            else {
                activity.playerController.mediaPlayer.stop();
                // 随机切歌
                if (AppUtil.getBooleanPref("切歌随机", false)) {
                    // 且是随机播放时才需要随机，列表循环时需要顺序
                    if (AppUtil.getStoredInt("播放顺序") == 1) {
                        // Same order check as for next: 1 picks a random index, and any other
                        // value steps back.
                        activity.playerController.mediaPlayer.stop();
                        activity.currentIndex = AppUtil.randomInt(0, activity.playlist.size() - 1);
                        activity.playerController.loadSong(activity.playlist.getPath(activity.currentIndex), true);
                        if (AppUtil.fileExists(StringUtils.left(activity.playlist.getPath(activity.currentIndex), StringUtils.lastIndexOfFrom(activity.playlist.getPath(activity.currentIndex), ".", activity.playlist.getPath(activity.currentIndex).length() - 1)) + ".lrc")) {
                            activity.loadLyricsForCurrent();
                        } else {
                            activity.lrcView.setLyrics("[00:00.00]暂无歌词，请先导入歌词");
                        }
                    }
                    // 列表循环：顺序切换
                    else {
                        activity.playerController.mediaPlayer.stop();
                        // 列表开头？
                        if (activity.currentIndex == 0) {
                            // Example: with 10 songs, index 0 wraps to 9, while index 4 becomes 3.
                            activity.currentIndex = activity.playlist.size() - 1;  // 列表头部上一首从尾开始
                        }
                        // 中间曲目？
                        else {
                            activity.currentIndex = activity.currentIndex - 1;  // 顺序取上一首歌曲
                        }
                        activity.playerController.loadSong(activity.playlist.getPath(activity.currentIndex), true);
                        if (AppUtil.fileExists(StringUtils.left(activity.playlist.getPath(activity.currentIndex), StringUtils.lastIndexOfFrom(activity.playlist.getPath(activity.currentIndex), ".", activity.playlist.getPath(activity.currentIndex).length() - 1)) + ".lrc")) {
                            activity.loadLyricsForCurrent();
                        } else {
                            activity.lrcView.setLyrics("[00:00.00]暂无歌词，请先导入歌词");
                        }
                    }
                }
                // 顺序切歌
                else {
                    activity.playerController.mediaPlayer.stop();
                    // 列表开头？
                    if (activity.currentIndex == 0) {
                        activity.currentIndex = activity.playlist.size() - 1;  // 列表头部上一首从尾开始
                    }
                    // 中间曲目？
                    else {
                        activity.currentIndex = activity.currentIndex - 1;  // 顺序取上一首歌曲
                    }
                    activity.playerController.loadSong(activity.playlist.getPath(activity.currentIndex), true);
                    if (AppUtil.fileExists(StringUtils.left(activity.playlist.getPath(activity.currentIndex), StringUtils.lastIndexOfFrom(activity.playlist.getPath(activity.currentIndex), ".", activity.playlist.getPath(activity.currentIndex).length() - 1)) + ".lrc")) {
                        activity.loadLyricsForCurrent();
                    } else {
                        activity.lrcView.setLyrics("[00:00.00]暂无歌词，请先导入歌词");
                    }
                }
                // Labels are refreshed only when the song changed, not after the restart above.
                activity.pausedText.setText("[正在播放] ");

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
            }
        }

        // 播放/暂停
        else if (gesture == 0) {
            // 在播放就暂停
            if (activity.playerController.mediaPlayer.isPlaying()) {
                // The label is set before the player call, so it shows the state the toggle moves
                // to.
                activity.pausedText.setText("[已暂停] ");
                activity.playerController.mediaPlayer.pause();
            }
            // 暂停就播放
            else {
                activity.pausedText.setText("[正在播放] ");
                // start resumes from where pause left the MediaPlayer.
                activity.playerController.mediaPlayer.start();
            }
        }
    }
}
