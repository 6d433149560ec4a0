/*
 * Runs when the playlist has finished loading and swaps the spinner for the control panel. It then
 * either restores the track saved as 上次播放曲目 or starts at index 0, or, when the list is empty,
 * closes the activity with a notice. The chosen path goes through playerController.loadSong with
 * false, the refresh timer is scheduled at 500, lyrics are loaded, and the labels are filled from
 * SongInfo.
 */
package com.bridetia.wearmusic.bitmap;

import java.io.File;
import java.io.IOException;

// 歌曲列表加载完成后的回调
final class PlaylistLoader implements TaskCompleteCallback {
    private JianrbfqActivity activity;
    PlaylistLoader(JianrbfqActivity activity) { this.activity = activity; }

    @Override
    public final void onComplete() {
        activity.controlPanel.setVisible(true);
        activity.loadingSpinner.setVisible(false);
        if (!activity.playlist.isEmpty()) {
            // The saved index is used only while it is below size(); with 5 songs a saved 7 falls
            // to the else branch, and playback starts from index 0.
            if (activity.playlist.size() > AppUtil.getIntPref("上次播放曲目")) {
                activity.currentIndex = AppUtil.getIntPref("上次播放曲目");
                activity.playerController.mediaPlayer.stop();
                activity.playerController.loadSong(activity.playlist.getPath(activity.currentIndex), false);
                activity.refreshTimer.schedule(500);
                activity.loadLyricsForCurrent();

                // 多功能键开启时，把当前标题写入 launcher 目录下的数据文件
                if (AppUtil.getBooleanPref("多功能键", false)) {
                    // Only in the restore branch, and only with the 多功能键 preference on, the title
                    // is written to watchmusic.dat under the launcher folder. A write failure is
                    // only logged and setup goes on.
                    AppUtil.createFolder("/sdcard/WatchApps/launcher/");
                    // 标题标签此时还是旧内容，直接取当前歌曲的标题（为空时取文件名）
                    String string = new SongInfo(activity, activity.playlist.getPath(activity.currentIndex)).title;
                    if (string.compareTo("") == 0) {
                        string = AppUtil.getFileName(activity.playlist.getPath(activity.currentIndex));
                    }
                    try {
                        FileUtils.writeText(new File("/sdcard/WatchApps/launcher/watchmusic.dat"), string);
                    } catch (IOException e) {
                        e.printStackTrace();  // 出错则打印错误日志
                    }
                }
            } else {
                // This start-over branch skips the launcher file write.
                activity.currentIndex = 0;
                activity.playerController.mediaPlayer.stop();
                activity.playerController.loadSong(activity.playlist.getPath(activity.currentIndex), false);
                activity.refreshTimer.schedule(500);
                activity.loadLyricsForCurrent();
            }

            // 使用SongInfo读取当前播放歌曲的文件信息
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
        // 资料库中没有可以播放的内容
        else {
            // The activity finishes before showToast is called, and no track is loaded in this
            // case.
            activity.finish();
            activity.showToast("资料库中没有可以播放的内容");
        }
    }
}
