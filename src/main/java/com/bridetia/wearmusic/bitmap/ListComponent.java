/*
 * Wraps a ListView in a ContainerWidget and forwards row taps and long presses, as adapter
 * positions, to two public callback fields. Either field may stay null.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A ListView whose row taps go to finishCallback and row long presses to selectCallback.
 */
public final class ListComponent extends ContainerWidget
    implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
  public ItemClickListener finishCallback;
  public ItemSelectListener selectCallback;

  public ListComponent(Context activity) {
    super(activity);
    // The listeners are this object, and the callback fields are read at each event, so callbacks
    // assigned after construction still apply.
    getView().setOnItemClickListener(this);
    getView().setOnItemLongClickListener(this);
  }

  @Override
  public final View createView() {
    return new ListView(context);
  }

  @Override
  public final ListView getView() {
    return (ListView) super.getViewGroup();
  }

  public final void setScrollBarEnabled(boolean enabled) {
    getView().setVerticalScrollBarEnabled(enabled);
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (this.finishCallback != null) {
      this.finishCallback.onItemClick(position);
    }
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    if (this.selectCallback != null) {
      this.selectCallback.onItemSelect(position);
    }
    // Returning true consumes the long press, so the ListView does not also report a click for it.
    return true;
  }
}
