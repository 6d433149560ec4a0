package com.bridetia.wearmusic.bitmap;

/**
 * Invoked by CallbackBridge.onBytes with the string only; the bytes are not passed.
 */
public interface ChangeListener {
  void onChanged(String s);
}
