/*
 * Builds the ComponentMap for the list row at the given position.
 */
package com.bridetia.wearmusic.bitmap;

public interface ItemFactory {
  ComponentMap createItem(int i);
}
