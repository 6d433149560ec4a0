/*
 * Click handler that selects sequential order, which PlayOrderAdvancer uses to step through the
 * list and wrap at its end.
 */
package com.bridetia.wearmusic.bitmap;

final class RepeatOrderListener implements ClickCallback {
  private BoflbActivity activity;

  RepeatOrderListener(BoflbActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPrimaryClick() {
    // Stores play order 0 and gives only repeatButton the grey stroke.
    AppUtil.putIntPref("播放顺序", 0);
    activity.repeatButton.setStrokeColor("#999999");
    activity.shuffleButton.setStrokeColor("#000000");
    activity.repeatOneButton.setStrokeColor("#000000");
  }
}
