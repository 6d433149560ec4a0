/*
 * On long press, deletes the song at songPath and its lyrics file and reports the result. It then
 * sets the 重启窗口 flag that ResumeCheckAction consumes and closes the screen.
 */
package com.bridetia.wearmusic.bitmap;

final class DeleteLongListener implements LongClickCallback {
    private ShancwjActivity activity;

    DeleteLongListener(ShancwjActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLongPress() {
        // The lyrics path is the song path cut at the dot found by searching back from its last
        // character, plus .lrc. Because of the &&, the lyrics delete is tried only after the song
        // delete returns true, and the success toast needs both calls to return true.
        if (AppUtil.deleteFile(activity.songPath)
                && AppUtil.deleteFile(StringUtils.truncate(activity.songPath,
                StringUtils.lastIndexOfFrom(activity.songPath, ".", activity.songPath.length() - 1)) + ".lrc")) {
            activity.showToast("删除成功");
        } else {
            activity.showToast("删除失败");
        }
        AppUtil.putBooleanPref("重启窗口", true);
        activity.finish();
    }
}
