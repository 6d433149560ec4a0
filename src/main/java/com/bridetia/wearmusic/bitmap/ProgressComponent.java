/*
 * Horizontal progress bar widget. setMax and setProgress pass straight to the ProgressBar that
 * createView builds.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressComponent extends ViewWidget {
  public ProgressComponent(Context activity) {
    super(activity);
  }

  public final void setProgress(int i) {
    getProgressBar().setProgress(i);
  }

  @Override
  public View createView() {
    // progressBarStyleHorizontal gives a bar instead of the default spinning circle.
    return new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
  }

  @Override
  public View getRootView() {
    return getProgressBar();
  }

  public ProgressBar getProgressBar() {
    return (ProgressBar) super.getRootView();
  }

  public final void setMax(int max) {
    getProgressBar().setMax(max);
  }
}
