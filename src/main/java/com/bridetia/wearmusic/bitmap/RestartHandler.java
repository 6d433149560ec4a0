package com.bridetia.wearmusic.bitmap;

// 点击后跳转到均衡器界面
final class RestartHandler implements ClickCallback {
    private JianrbfqActivity activity;
    RestartHandler(JianrbfqActivity activity) { this.activity = activity; }

    @Override
    public final void onPrimaryClick() {
        activity.autoPlay = false;
        // 跳转到均衡器Activity
        activity.openActivity(activity.songListActivity);
    }
}
