package com.bridetia.wearmusic.bitmap;

final class ScanModeAppFolderAction implements ModeSwitch {
    private ShezymActivity activity;

    ScanModeAppFolderAction(ShezymActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the other switches and hides the custom path field.
     */
    @Override
    public final void apply() {
        activity.scanSwitchA.setChecked(false);
        activity.scanSwitchC.setChecked(false);
        activity.scanSwitchD.setChecked(false);
        activity.customPathInput.setVisible(false);
        activity.timeLayout.refresh();
        AppUtil.deleteFolder("/sdcard/ExampleDev/music");
        // Mode 1 scans the app's own music folder.
        AppUtil.putIntPref("音乐扫描路径", 1);
    }
}
