package com.bridetia.wearmusic.bitmap;

final class ExitDialogHandler implements ClickCallback {
    private JianrbfqActivity activity;
    ExitDialogHandler(JianrbfqActivity activity) { this.activity = activity; }

    @Override
    public final void onPrimaryClick() {
        activity.songListView.setTitle("退出");
        activity.songListView.setMessage("停止播放音乐并离开音乐播放器");
        activity.songListView.setPositiveButton("确定");
        activity.songListView.setNegativeButton("取消");
        activity.songListView.build();
        activity.songListView.show();
    }
}
