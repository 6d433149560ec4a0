/*
 * Maps numeric commands 1 to 8 onto the activity's player and labels: play, pause, next, previous,
 * and four connection states that either only change the status text or also pause. Next and
 * previous pick an index into activity.playlist and load that path through playerController. They
 * load lyrics when a matching .lrc file exists, or else put a placeholder lyric in lrcView, and
 * then refill title and artist from SongInfo. currentIndex is shared with PlaylistLoader,
 * SongSelectHandler and PlaybackStopHandler, which saves it for the next start.
 */
package com.bridetia.wearmusic.bitmap;

// 蓝牙控制功能
final class PlaybackCommandHandler implements CommandListener {
    private JianrbfqActivity activity;
    PlaybackCommandHandler(JianrbfqActivity activity) { this.activity = activity; }

    @Override
    public final void handleCommand(int command) {
        // Unknown command values fall to default and do nothing, and play and pause act on the
        // player directly.
        switch (command) {
            case 1:  // 0x01播放
                activity.pausedText.setText("[正在播放] ");
                activity.playerController.mediaPlayer.start();
                break;
            case 2:  // 0x02暂停
                activity.pausedText.setText("[已暂停] ");
                activity.playerController.mediaPlayer.pause();
                break;
            case 3: {  // 0x03下一首
                // With an empty playlist the command ends here, before stop(), so current playback
                // and all labels stay as they are.
                if (activity.playlist.isEmpty()) break;  // 扫描中或资料库为空
                // 随机切歌
                if (AppUtil.getBooleanPref("切歌随机", false)) {
                    // 且是随机播放时才需要随机，列表循环时需要顺序
                    if (AppUtil.getStoredInt("播放顺序") == 1) {
                        // Random order is used only when the 切歌随机 preference is on and the stored
                        // 播放顺序 value is 1; any other value takes the sequential branch below. The
                        // new index comes from randomInt called with 0 and size() - 1.
                        activity.playerController.mediaPlayer.stop();
                        activity.currentIndex = AppUtil.randomInt(0, activity.playlist.size() - 1);
                        activity.playerController.loadSong(activity.playlist.getPath(activity.currentIndex), true);

                        // The lyrics check cuts the path at the position lastIndexOfFrom reports
                        // for '.', searching back from the last character, and appends .lrc. If
                        // that position is the final dot, a path ending in a.mp3 is checked as
                        // a.lrc beside it. Without a match, lrcView gets a single timestamped
                        // placeholder line.
                        if (AppUtil.fileExists(StringUtils.left(activity.playlist.getPath(activity.currentIndex), StringUtils.lastIndexOfFrom(activity.playlist.getPath(activity.currentIndex), ".", activity.playlist.getPath(activity.currentIndex).length() - 1)) + ".lrc")) {
                            activity.loadLyricsForCurrent();
                        } else {
                            activity.lrcView.setLyrics("[00:00.00]暂无歌词，请先导入歌词");
                        }
                    }
                    // 列表循环：顺序切换
                    else {
                        // Sequential next: with 5 songs and currentIndex 4, the index wraps to 0;
                        // otherwise it moves up by one.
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
                }
                // 顺序切歌
                else {
                    // This is the same sequential step as above, taken whenever 切歌随机 is off,
                    // whatever 播放顺序 holds.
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
                // The status shows playing right after loadSong(..., true), and the labels are
                // then refilled from the tags SongInfo reads for the new path.
                activity.pausedText.setText("[正在播放] ");
                // 获取文件信息
                SongInfo songInfo = new SongInfo(activity, activity.playlist.getPath(activity.currentIndex));
                activity.artistText.setText(songInfo.artist);
                activity.titleText.setText(songInfo.title);

                // 标题为空
                if (activity.titleText.getText().compareTo("") == 0) {
                    // An empty tag title falls back to the file name from getFileName, and an
                    // empty artist falls back to a fixed unknown-artist text, so neither label is
                    // left blank.
                    activity.titleText.setText(AppUtil.getFileName(activity.playlist.getPath(activity.currentIndex)));
                }
                // 歌手为空
                if (activity.artistText.getText().compareTo("") == 0) {
                    activity.artistText.setText("未知艺人");
                }
                break;
            }
            case 4: {  // 0x04上一首
                if (activity.playlist.isEmpty()) break;  // 扫描中或资料库为空
                // Unlike next, previous stops the player before choosing a branch, and each branch
                // stops it again before loading.
                activity.playerController.mediaPlayer.stop();
                // 随机切歌
                if (AppUtil.getBooleanPref("切歌随机", false)) {
                    // 且是随机播放时才需要随机，列表循环时需要顺序
                    if (AppUtil.getStoredInt("播放顺序") == 1) {
                        activity.playerController.mediaPlayer.stop();
                        // The random pick follows the same rule as for next: 切歌随机 on and 播放顺序
                        // equal to 1.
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
                            // Previous wraps the other way: with 5 songs and currentIndex 0, the
                            // index becomes 4; otherwise it drops by one.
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
                        // This is the same backward step as above, used whenever 切歌随机 is off.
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
                // The labels are refilled the same way as for next, including the file-name and
                // unknown-artist fallbacks.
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
                break;
            }
            case 5:  // 0x05蓝牙已连接
                // The connected and enabled notices change only the status text, and playback and
                // the lyric timer are untouched.
                activity.pausedText.setText("[蓝牙已连接] ");
                break;
            case 6:  // 0x06蓝牙暂停
                // Besides setting the status text, this calls refreshTimer.schedule(0) before
                // pausing, the same call PlaybackStopHandler makes on teardown.
                activity.pausedText.setText("[已暂停] ");
                // 停止刷新歌词
                activity.refreshTimer.schedule(0);
                activity.playerController.mediaPlayer.pause();
                break;
            case 7:  // 0x07蓝牙已断开
                activity.pausedText.setText("[蓝牙已断开] ");
                // 停止刷新歌词
                activity.refreshTimer.schedule(0);
                // On disconnect the spectrum label is overwritten with whatever readFileSafe
                // returns for mupsicbit0 before the player pauses; SpectrumAnimator sets this
                // label again on every tick it receives.
                activity.spectrumText.setText(AppUtil.readFileSafe("mupsicbit0"));
                activity.playerController.mediaPlayer.pause();
                break;
            case 8:  // 0x08蓝牙已开启
                activity.pausedText.setText("[蓝牙已开启] ");
                break;
            default:
                break;
        } // switch
    }
}
