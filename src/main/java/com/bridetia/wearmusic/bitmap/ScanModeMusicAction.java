/*
 * Selects scan mode 2. It clears switches A, B and D so that switch C is the only one left
 * untouched, hides the custom path box and refreshes the scroll view.
 */
package com.bridetia.wearmusic.bitmap;

final class ScanModeMusicAction implements ClickCallback {
    private ShezymActivity activity;

    ScanModeMusicAction(ShezymActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        activity.scanSwitchB.setChecked(false);
        activity.scanSwitchA.setChecked(false);
        activity.scanSwitchD.setChecked(false);
        activity.customPathInput.setVisible(false);
        activity.scrollView.refresh();
        // Mode 2 scans /sdcard/Music, matching PlayerScanTask.
        AppUtil.putIntPref("音乐扫描路径", 2);
    }
}
