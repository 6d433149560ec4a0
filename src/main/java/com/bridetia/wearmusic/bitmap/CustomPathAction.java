/*
 * When the settings screen is destroyed and switch D is on, saves the custom scan folder: a path
 * that is a directory sets scan mode 3 and stores the path, and anything else shows a toast and
 * falls back to mode 0, whole storage.
 */
package com.bridetia.wearmusic.bitmap;

final class CustomPathAction implements DestroyListener {
    private ShezymActivity activity;

    CustomPathAction(ShezymActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestroyed() {
        if (activity.scanSwitchD.getSwitch().isChecked()) {
            if (AppUtil.isDirectory(activity.customPathInput.getText())) {
                AppUtil.putIntPref("音乐扫描路径", 3);
                String path = activity.customPathInput.getText();
                AppUtil.prefsEditor.putString("音乐自定路径", path);
                AppUtil.prefsEditor.commit();
            } else {
                activity.showToast("自定义歌单路径无效，已切换为全盘扫描");
                AppUtil.putIntPref("音乐扫描路径", 0);
            }
        }
    }
}
