/*
 * Receives the "param" extra once in BaseActivity.onCreate, or null when the extra is absent.
 */
package com.bridetia.wearmusic.bitmap;

public interface ParamListener {
  void onParam(String s);
}
