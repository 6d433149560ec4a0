package com.bridetia.wearmusic.bitmap;

/**
 * Invoked by CallbackBridge.onData with the string only; the bytes are not passed.
 */
public interface ChangeListener {
  void onChanged(String s);
}
