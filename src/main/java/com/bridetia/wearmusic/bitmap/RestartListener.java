/*
 * Called from BaseActivity.onRestart after the platform's own restart handling.
 */
package com.bridetia.wearmusic.bitmap;

public interface RestartListener {
  void onRestarted();
}
