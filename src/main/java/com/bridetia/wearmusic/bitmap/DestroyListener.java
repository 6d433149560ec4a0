/*
 * Called from BaseActivity.onDestroy after the activity has left the shared list.
 */
package com.bridetia.wearmusic.bitmap;

public interface DestroyListener {
  void onDestroyed();
}
