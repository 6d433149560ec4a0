/*
 * Receives the adapter position. ListComponent skips the call when no listener is set.
 */
package com.bridetia.wearmusic.bitmap;

/**
 * Called by ListComponent when a row is tapped.
 */
public interface ItemClickListener {
  void onItemClick(int position);
}
