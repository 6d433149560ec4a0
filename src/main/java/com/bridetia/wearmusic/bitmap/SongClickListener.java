/*
 * Handles a tap on a BoflbActivity list item by saving a song-chosen flag and the tapped index as
 * preferences, then finishing the screen.
 */
package com.bridetia.wearmusic.bitmap;

final class SongClickListener implements ItemClickListener {
  private BoflbActivity activity;

  SongClickListener(BoflbActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(int i) {
    try {
      AppUtil.putBooleanPref("是否选歌", true);
      AppUtil.putIntPref("歌曲序号", i);
      activity.finish();
    } catch (Exception e) {
    }
  }
}
