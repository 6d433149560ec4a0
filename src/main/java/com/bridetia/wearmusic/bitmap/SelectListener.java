package com.bridetia.wearmusic.bitmap;

/**
 * Invoked by CallbackBridge.onFailure with the failure message.
 */
public interface SelectListener {
  void onSelected(String s);
}
