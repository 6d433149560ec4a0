/*
 * Receives the adapter position. The long press counts as handled even without a listener.
 */
package com.bridetia.wearmusic.bitmap;

/**
 * Called by ListComponent when a row is long-pressed.
 */
public interface ItemSelectListener {
  void onItemSelect(int position);
}
