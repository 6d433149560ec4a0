package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.view.View;

/**
 * Base of every widget. The size and margin setters do nothing here; only overrides take effect.
 */
public class Component {
  public Context context;

  public Component() {
  }

  public Component(Context activity) {
    this.context = activity;
  }

  public void setWidth(int i) {
  }

  /**
   * Returns null without a context. Otherwise each call returns a new view hidden with GONE.
   */
  public View getRootView() {
    if (this.context != null) {
      View view = new View(this.context);
      view.setVisibility(View.GONE);
      return view;
    }
    return null;
  }

  /**
   * Same view as getRootView; subclasses may narrow the type.
   */
  public View getView() {
    return getRootView();
  }

  public void setHeight(int i) {
  }

  public void setMarginTop(int i) {
  }

  public void setMarginLeft(int i) {
  }

  public void setMarginRight(int i) {
  }

  public void setMarginBottom(int i) {
  }

  public final int dpToPx(int i) {
    // Rounds dp to pixels. At density 1.5, 11 dp gives 16.5 + 0.5, which is 17 px.
    return (int) ((i * context.getResources().getDisplayMetrics().density) + 0.5f);
  }
}
