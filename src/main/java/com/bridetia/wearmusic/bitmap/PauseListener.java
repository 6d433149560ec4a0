/*
 * Called from BaseActivity.onPause after the platform's own pause handling.
 */
package com.bridetia.wearmusic.bitmap;

public interface PauseListener {
  void onPaused();
}
