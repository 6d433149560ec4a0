/*
 * Called from BaseActivity.onResume, after super.onResume, on every resume.
 */
package com.bridetia.wearmusic.bitmap;

public interface ResumeListener {
  void onResumed();
}
