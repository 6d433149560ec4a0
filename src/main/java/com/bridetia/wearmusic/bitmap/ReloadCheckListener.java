/*
 * On each resume, if the boolean preference read here is true, shows a toast and finishes the
 * activity. Exceptions are ignored.
 */
package com.bridetia.wearmusic.bitmap;

final class ReloadCheckListener implements ResumeListener {
  private BoflbActivity activity;

  ReloadCheckListener(BoflbActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResumed() {
    try {
      if (AppUtil.getBooleanPref("重启窗口", false)) {
        activity.showToast("播放列表数据有修改，请重新进入列表");
        activity.finish();
      }
    } catch (Exception e) {
    }
  }
}
