/*
 * When the activity pauses with autoPlay on and it isn't finishing, pauses the main player and
 * writes three notice lines into the title, artist and status labels. It then starts a separate
 * looping player on stay.m4a, kept in the app's files directory. That player lives in the static
 * AppUtil.mediaPlayer with AppUtil.musicFlag false. SongSelectHandler checks that flag on resume
 * to stop and release it, so the two handlers have to stay paired.
 */
package com.bridetia.wearmusic.bitmap;

import android.app.Activity;
import android.media.MediaPlayer;

import java.io.File;

// 屏幕焦点从Main界面失去
final class BackgroundPlaybackStarter implements PauseListener {
    private JianrbfqActivity activity;
    BackgroundPlaybackStarter(JianrbfqActivity activity) { this.activity = activity; }

    @Override
    public final void onPaused() {
        // 屏幕失去触摸焦点：后台播放（关闭中的播放器不再循环）
        if (activity.autoPlay && !activity.isFinishing()) {
            // 暂停而不是停止，回到前台后点按即可继续播放
            activity.playerController.mediaPlayer.pause();
            activity.titleText.setText("不支持后台播放");
            activity.artistText.setText("请点亮手表屏幕");
            activity.pausedText.setText("并保持APP前台运行");

            // 后台播放，循环M4A
            Activity mainActivity = JianrbfqActivity.instance;
            try {
                String sdPath = mainActivity.getFilesDir().getAbsolutePath();
                String assetPath = sdPath + "/assets/stay.m4a";
                File file = new File(assetPath);   //本地文件
                if (!file.exists()) {
                    AppUtil.copyAssetToFile(mainActivity, "stay.m4a", assetPath);
                }
                // A new player replaces whatever AppUtil.mediaPlayer held, and musicFlag false
                // marks it as the background loop.
                AppUtil.mediaPlayer = new MediaPlayer();
                AppUtil.musicFlag = false;
                // 设置歌曲播放地址
                try {
                    if (assetPath.startsWith("/")) {  // 本地路径，文件存在则播放
                        File temp = new File(assetPath);
                        if (temp.exists()) AppUtil.mediaPlayer.setDataSource(assetPath);
                    } else {
                        if (assetPath.startsWith("http://")) {
                            AppUtil.mediaPlayer.setDataSource(assetPath);  // 设置播放地址
                            AppUtil.mediaPlayer.setOnBufferingUpdateListener(new NoOpBufferingListener());
                        }
                    }
                    // Any failure here is rethrown as a RuntimeException, which the outer catch
                    // turns into another one with the same message, so onPaused itself throws.
                    AppUtil.mediaPlayer.prepareAsync();  // 开始缓冲
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException("播放音频文件地址不正确");
                }
                // 准备完成后播放音乐
                AppUtil.mediaPlayer.setOnPreparedListener(new PreparedStartListener());

                //播放完成
                AppUtil.mediaPlayer.setOnCompletionListener(new CompletionReleaseListener());
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException("播放音频文件地址不正确");
            }

            // musicFlag was set false above, so looping is switched on whenever setup got this
            // far.
            if (AppUtil.musicFlag == false) {
                if (AppUtil.mediaPlayer != null) {
                    AppUtil.mediaPlayer.setLooping(true);
                }
            }
        }
    }
}
