/*
 * One-method hook that PlayerController's onCompletion invokes; PlayOrderAdvancer implements it.
 */
package com.bridetia.wearmusic.bitmap;

/**
 * Called by PlayerController when a song has played to its end.
 */
public interface TrackAdvancer {
  void advance();
}
