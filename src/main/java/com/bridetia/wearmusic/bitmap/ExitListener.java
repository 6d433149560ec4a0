/*
 * Click callback that finishes the given BoflbActivity when its primary action fires.
 */
package com.bridetia.wearmusic.bitmap;

final class ExitListener implements ClickCallback {
  private BoflbActivity activity;

  ExitListener(BoflbActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPrimaryClick() {
    activity.finish();
  }
}
