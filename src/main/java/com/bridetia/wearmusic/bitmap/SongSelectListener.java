package com.bridetia.wearmusic.bitmap;

final class SongSelectListener implements ItemSelectListener {
  private BoflbActivity activity;

  SongSelectListener(BoflbActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemSelect(int i) {
    try {
      // Opens songActionsActivity with the item's path as "param", in a new task.
      activity.openActivityWithParam(activity.songActionsActivity, activity.playlist.getText(i));
    } catch (Exception e) {
    }
  }
}
