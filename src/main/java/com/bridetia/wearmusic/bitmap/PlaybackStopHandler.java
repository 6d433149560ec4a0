/*
 * On teardown, calls refreshTimer.schedule(0) and stops the main player only if it is playing. It
 * saves currentIndex under 上次播放曲目 for PlaylistLoader to restore, then unregisters the two
 * receivers.
 */
package com.bridetia.wearmusic.bitmap;

// 播放器释放时的回调
final class PlaybackStopHandler implements DestroyListener {
    private JianrbfqActivity activity;
    PlaybackStopHandler(JianrbfqActivity activity) { this.activity = activity; }

    @Override
    public final void onDestroyed() {
        activity.refreshTimer.schedule(0);
        if (activity.playerController.mediaPlayer.isPlaying()) {
            activity.playerController.mediaPlayer.stop();
        }
        // 记录上次播放曲目
        AppUtil.putIntPref("上次播放曲目", activity.currentIndex);
        // 注销蓝牙耳机监听
        AppUtil.appContext.unregisterReceiver(activity.bluetoothMonitor.receiver);
        activity.unregisterReceiver(activity.bluetoothReceiver);
    }
}
