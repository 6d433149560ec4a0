/*
 * Container widget backed by a LinearLayout. createView builds it, and the root and layout
 * accessors return that same view group cast to LinearLayout.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public final class LinearComponent extends ContainerWidget {
  public LinearComponent(Context activity) {
    super(activity);
  }

  public final LinearLayout getLinearLayout() {
    return (LinearLayout) super.getViewGroup();
  }

  public final void setOrientation(int i) {
    ((LinearLayout) super.getViewGroup()).setOrientation(i);
  }

  public final void disableBaselineAlignment() {
    // Stops the layout from shifting children so that their text baselines line up.
    getLinearLayout().setBaselineAligned(false);
  }

  @Override
  public final View createView() {
    return new LinearLayout(context);
  }

  @Override
  public final View getRootView() {
    return (LinearLayout) super.getViewGroup();
  }
}
