/*
 * Untyped ArrayList used as a list of strings. getText and getPath cast the item at an index and
 * turn any failure, such as a bad index or a non-string item, into a RuntimeException.
 */
package com.bridetia.wearmusic.bitmap;

import java.util.ArrayList;

public final class StringList extends ArrayList {
  public final String getText(int i) {
    try {
      return (String) super.get(i);
    } catch (Exception e) {
      throw new RuntimeException("取文本项目错误");
    }
  }

  public final String getPath(int i) {
    return getText(i);
  }

  public final Object[] toStringArray(Object[] objArr) {
    return super.toArray(objArr);
  }
}
