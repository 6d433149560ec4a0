/*
 * List adapter that copies a StringList into an array for counting and item lookup. The view for
 * each row comes from a new ComponentMap that the factory builds for that position.
 * notifyDataSetChanged refreshes the array before it notifies observers, so the adapter only sees
 * changes to the list once that call is made.
 */
package com.bridetia.wearmusic.bitmap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public final class ComponentAdapter extends BaseAdapter {
  private StringList strings;
  public ItemFactory factory;
  private Object[] items = null;

  public ComponentAdapter(StringList stringList) {
    this.strings = stringList;
    items = stringList.toStringArray(new Object[0]);
  }

  @Override
  public final int getCount() {
    if (items.length == 0) {
      return 0;
    }
    return items.length;
  }

  @Override
  public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
    return getView(i, view, viewGroup);
  }

  @Override
  public final Object getItem(int i) {
    if (items.length == 0) {
      return null;
    }
    return items[i];
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int i, View view, ViewGroup viewGroup) {
    ComponentMap componentMap = null;
    if (this.factory != null) {
      ItemFactory recordFactory = this.factory;
      if (view != null) {
        view.getTag();
      }
      componentMap = recordFactory.createItem(i);
    }
    // Returns the root of the first component added to the map, since LinkedHashMap iterates in
    // insertion order. A recycled view passed in is not reused.
    return ((ViewWidget) componentMap.components.values().iterator().next()).getRootView();
  }

  @Override
  public final void notifyDataSetChanged() {
    if (this.strings != null) {
      this.items = this.strings.toStringArray(new Object[0]);
    }
    super.notifyDataSetChanged();
  }
}
