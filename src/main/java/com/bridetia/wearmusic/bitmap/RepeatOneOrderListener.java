/*
 * Click handler on BoflbActivity that selects repeat-one; PlayOrderAdvancer reads the stored value
 * on its next advance.
 */
package com.bridetia.wearmusic.bitmap;

final class RepeatOneOrderListener implements ClickCallback {
  private BoflbActivity activity;

  RepeatOneOrderListener(BoflbActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPrimaryClick() {
    // Stores play order 2 and gives only repeatOneButton the grey stroke, while the other two are
    // black.
    AppUtil.putIntPref("播放顺序", 2);
    activity.repeatButton.setStrokeColor("#000000");
    activity.shuffleButton.setStrokeColor("#000000");
    activity.repeatOneButton.setStrokeColor("#999999");
  }
}
