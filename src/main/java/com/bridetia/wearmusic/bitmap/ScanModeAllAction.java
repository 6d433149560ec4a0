/*
 * Selects scan mode 0. It unchecks the other three scan switches so only this option stays on,
 * hides the custom path box and refreshes the scroll view for the changed layout.
 */
package com.bridetia.wearmusic.bitmap;

final class ScanModeAllAction implements ClickCallback {
    private ShezymActivity activity;

    ScanModeAllAction(ShezymActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        activity.scanSwitchB.setChecked(false);
        activity.scanSwitchC.setChecked(false);
        activity.scanSwitchD.setChecked(false);
        activity.customPathInput.setVisible(false);
        activity.scrollView.refresh();
        // Mode 0 scans whole storage, matching PlayerScanTask.
        AppUtil.putIntPref("音乐扫描路径", 0);
    }
}
