package com.bridetia.wearmusic.bitmap;

/**
 * Invoked by CallbackBridge.onText with the received string.
 */
public interface SelectListener {
  void onSelected(String s);
}
