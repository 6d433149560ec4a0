/*
 * On confirmation, clears every stored preference and commits the change. The app exits only if
 * the commit reports success; otherwise an alert asks the user to clear the app's data by hand.
 */
package com.bridetia.wearmusic.bitmap;

final class RevokeClearDataAction implements ConfirmCallback {

    private GuanyckActivity activity;

    RevokeClearDataAction(GuanyckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        AppUtil.prefsEditor.clear();
        boolean committed = AppUtil.prefsEditor.commit();
        if(committed)
            activity.exitApp();
        else activity.showAlert("撤回失败", "请手动前往设备\"应用管理-腕听Bitmap-清除数据\"删除应用数据。十分感谢你使用抬腕听歌，期待下次见面！");
    }

}
