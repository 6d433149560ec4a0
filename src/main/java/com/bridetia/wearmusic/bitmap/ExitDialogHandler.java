/*
 * Each primary click sets the exit dialog's title, message and two button labels, then builds and
 * shows it, so the same shared dialog is reconfigured every time.
 */
package com.bridetia.wearmusic.bitmap;

final class ExitDialogHandler implements ClickCallback {
    private JianrbfqActivity activity;
    ExitDialogHandler(JianrbfqActivity activity) { this.activity = activity; }

    @Override
    public final void onPrimaryClick() {
        activity.exitDialog.setTitle("退出");
        activity.exitDialog.setMessage("停止播放音乐并离开音乐播放器");
        activity.exitDialog.setPositiveButton("确定");
        activity.exitDialog.setNegativeButton("取消");
        activity.exitDialog.build();
        activity.exitDialog.show();
    }
}
