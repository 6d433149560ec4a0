/*
 * Container widget backed by a ScrollView, whose accessors return that same view group.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

public final class ScrollComponent extends ContainerWidget {
  public ScrollComponent(Context activity) {
    super(activity);
  }

  public final ScrollView getScrollView() {
    return (ScrollView) super.getViewGroup();
  }

  public final void enableScrolling() {
    getScrollView().setVerticalScrollBarEnabled(true);
    // Fill-viewport stretches content that is shorter than the scroll view to its full height.
    getScrollView().setFillViewport(true);
  }

  @Override
  public final View createView() {
    return new ScrollView(context);
  }

  @Override
  public final View getRootView() {
    return (ScrollView) super.getViewGroup();
  }
}
