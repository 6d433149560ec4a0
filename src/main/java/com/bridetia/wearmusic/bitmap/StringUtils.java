/*
 * Backward search and prefix helpers that return -1 or "" for empty or out-of-range arguments.
 */
package com.bridetia.wearmusic.bitmap;

public final class StringUtils {
  public static int lastIndexOfFrom(String s, String str, int f) {
    if (f < 0 || f > s.length() ||
            "".equals(s) || "".equals(str)) {
      return -1;
    }
    else {
      return s.lastIndexOf(str, f);
    }
  }

  public static String left(String s, int length) {
    return truncate(s, length);
  }

  public static String truncate(String s, int length) {
    // truncate("abcdef", 3) gives "abc" and a length of 9 returns the whole string, while empty
    // input or a length of 0 gives "".
    if (!"".equals(s) && length > 0) {
      if (length <= s.length()) {
        return s.substring(0, length);
      }
    }
    else {
      return "";
    }
    return s;
  }
}
