/*
 * Tick callback that writes the current time as hours and minutes into the activity's clock label
 * and ignores any exception.
 */
package com.bridetia.wearmusic.bitmap;

final class ClockTickListener implements TickListener {
  private BoflbActivity activity;

  ClockTickListener(BoflbActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTick() {
    try {
      activity.clockLabel.setText(AppUtil.formatDate("HH:mm"));
    } catch (Exception e) {
    }
  }
}
