/*
 * Wraps an AbsoluteLayout as a container widget. Only ViewWidget children are accepted, and each
 * one is attached to the layout, raised to the front and has its layout parameters captured before
 * it joins the children list.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

public final class AbsoluteComponent extends ContainerWidget {
  public AbsoluteComponent(Context activity) {
    super(activity);
  }

  @Override
  public final void addChild(Component component) {
    // Any other Component type is ignored silently, so nothing is added to the layout or to
    // children.
    if (component instanceof ViewWidget) {
      ViewWidget viewWidget = (ViewWidget) component;
      ((AbsoluteLayout) super.getViewGroup()).addView(viewWidget.getRootView());
      viewWidget.view.bringToFront();
      // toggling visibility forces the re-added view to redraw on top
      if (viewWidget.view.getVisibility() == View.VISIBLE) {
        viewWidget.view.setVisibility(View.INVISIBLE);
        viewWidget.view.setVisibility(View.VISIBLE);
      } else {
        // Either branch keeps a VISIBLE view VISIBLE, but a view that was GONE ends up INVISIBLE,
        // because the last call here wins.
        viewWidget.view.setVisibility(View.VISIBLE);
        viewWidget.view.setVisibility(View.INVISIBLE);
      }
      // Runs after addView, so the view already holds the layout parameters its new parent gave
      // it.
      viewWidget.captureLayoutParams();
      this.children.add(viewWidget);
    }
  }

  @Override
  public final View createView() {
    return new AbsoluteLayout(context);
  }

  @Override
  public final View getRootView() {
    return (AbsoluteLayout) super.getViewGroup();
  }
}
