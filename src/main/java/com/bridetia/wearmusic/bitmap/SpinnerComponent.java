/*
 * Indeterminate circular ProgressBar widget whose color can be set from a color string.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ProgressBar;

public final class SpinnerComponent extends ViewWidget {
  public SpinnerComponent(Context activity) {
    super(activity);
  }

  public final ProgressBar getProgressBar() {
    return (ProgressBar) super.getRootView();
  }

  @Override
  public final View createView() {
    return new ProgressBar(context);
  }

  public final void setColor(String str) {
    // parseColor throws IllegalArgumentException on a string it cannot parse. SRC_ATOP then keeps
    // the drawable's shape and paints it in that color.
    int parseColor = Color.parseColor(str);
    ((ProgressBar) super.getRootView()).getIndeterminateDrawable().setColorFilter(new PorterDuffColorFilter(parseColor, PorterDuff.Mode.SRC_ATOP));
  }
}
