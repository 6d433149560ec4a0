/*
 * Click callback that closes the given ChuanswjActivity when its primary action fires.
 */
package com.bridetia.wearmusic.bitmap;

final class ChuanswjExitListener implements ClickCallback {
  private ChuanswjActivity activity;

  ChuanswjExitListener(ChuanswjActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPrimaryClick() {
    activity.finish();
  }
}
