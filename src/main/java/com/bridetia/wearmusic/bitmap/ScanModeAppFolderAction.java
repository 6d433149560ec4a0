/*
 * Selects scan mode 1, the app's own music folder. It clears switches A, C and D, hides the custom
 * path box, refreshes the layout and creates the folder so the scan target exists.
 */
package com.bridetia.wearmusic.bitmap;

final class ScanModeAppFolderAction implements ClickCallback {
    private ShezymActivity activity;

    ScanModeAppFolderAction(ShezymActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        activity.scanSwitchA.setChecked(false);
        activity.scanSwitchC.setChecked(false);
        activity.scanSwitchD.setChecked(false);
        activity.customPathInput.setVisible(false);
        activity.scrollView.refresh();
        AppUtil.createFolder("/sdcard/Lumora/music");
        AppUtil.putIntPref("音乐扫描路径", 1);
    }
}
