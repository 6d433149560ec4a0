/*
 * Called once from BaseActivity.onCreate, after initViews and initData have finished.
 */
package com.bridetia.wearmusic.bitmap;

public interface InitListener {
  void onReady();
}
