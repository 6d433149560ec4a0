/*
 * On confirmation, clears autoPlay so the pause handler skips starting background playback, then
 * finishes the activity.
 */
package com.bridetia.wearmusic.bitmap;

// 确认退出应用时的回调
final class ExitConfirmHandler implements ConfirmCallback {
    private JianrbfqActivity activity;
    ExitConfirmHandler(JianrbfqActivity activity) { this.activity = activity; }

    @Override
    public final void onConfirm() {
        activity.autoPlay = false;
        activity.finish();  // 结束Activity
    }
}
