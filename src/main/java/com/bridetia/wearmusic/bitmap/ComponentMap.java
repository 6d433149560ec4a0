/*
 * Registry of named ViewWidgets for one list row, kept in insertion order. Each added widget's
 * root view is tagged with the map, and looking up an unknown name throws NullPointerException.
 */
package com.bridetia.wearmusic.bitmap;

import java.util.LinkedHashMap;

public final class ComponentMap {
  LinkedHashMap components = new LinkedHashMap();

  public final ViewWidget getComponent(String s) {
    if (!this.components.containsKey(s)) {
      throw new NullPointerException("组件容器中未找到组件: " + s);
    }
    return (ViewWidget) this.components.get(s);
  }

  public final void addComponent(String s, ViewWidget component) {
    this.components.put(s, component);
    component.getRootView().setTag(this);
  }
}
