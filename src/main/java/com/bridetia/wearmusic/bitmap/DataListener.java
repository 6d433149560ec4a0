/*
 * Each ImageLoader request ends in exactly one of these two calls.
 */
package com.bridetia.wearmusic.bitmap;

/**
 * Receives the outcome of an ImageLoader request on the main thread.
 */
public interface DataListener {
  void onFailure(String message);

  void onData(String text, byte[] bytes);
}
