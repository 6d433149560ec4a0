/*
 * Background work that chooses a folder from an integer preference and passes it to
 * activity.addPath. A value of 0 gives the external storage path, 1 and 2 give fixed folders under
 * /sdcard that are created first, and 3 gives a string preference. Any other value, or an
 * exception, adds nothing, and the method always returns null.
 */
package com.bridetia.wearmusic.bitmap;

final class MusicScanTask implements BackgroundWork {
  private BoflbActivity activity;

  MusicScanTask(BoflbActivity randActivity) {
    this.activity = randActivity;
  }

  @Override
  public final Object compute() {
    try {
      if (AppUtil.getIntPref("音乐扫描路径") == 0) {
        activity.addPath(StoragePaths.externalStoragePath);
      } else if (AppUtil.getIntPref("音乐扫描路径") == 1) {
        AppUtil.createFolder("/sdcard/Lumora/music");
        activity.addPath("/sdcard/Lumora/music");
      } else if (AppUtil.getIntPref("音乐扫描路径") == 2) {
        AppUtil.createFolder("/sdcard/Music");
        activity.addPath("/sdcard/Music");
      } else if (AppUtil.getIntPref("音乐扫描路径") == 3) {
        activity.addPath(AppUtil.getStringPref("音乐自定路径", ""));
      }
      return null;
    } catch (Exception e) {
      return null;
    }
  }
}
