/*
 * Background job for JianrbfqActivity that hands one folder to the activity's scanPath, choosing
 * the folder from a stored integer setting. It returns null, because anything the scan produces
 * stays with the activity.
 */
package com.bridetia.wearmusic.bitmap;

final class PlayerScanTask implements BackgroundWork {
    private JianrbfqActivity activity;

    PlayerScanTask(JianrbfqActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs the scan chosen by 音乐扫描路径: 0 whole storage, 1 and 2 fixed folders, 3 custom folder.
     */
    @Override
    public final Object compute() {
        // The setting is read afresh for each comparison, once per branch tested.
        if (AppUtil.getIntPref("音乐扫描路径") == 0) {
            activity.scanPath(StoragePaths.externalStoragePath);
        } else if (AppUtil.getIntPref("音乐扫描路径") == 1) {
            // Each fixed folder goes through createFolder before it is scanned, in both mode 1 and
            // mode 2.
            AppUtil.createFolder("/sdcard/Lumora/music");
            activity.scanPath("/sdcard/Lumora/music");
        } else if (AppUtil.getIntPref("音乐扫描路径") == 2) {
            AppUtil.createFolder("/sdcard/Music");
            activity.scanPath("/sdcard/Music");
        } else if (AppUtil.getIntPref("音乐扫描路径") == 3) {
            // With no saved custom path, mode 3 scans the external storage root.
            activity.scanPath(AppUtil.getStringPref("音乐自定路径", StoragePaths.externalStoragePath));
        }
        // Any other mode value scans nothing.
        return null;
    }
}
