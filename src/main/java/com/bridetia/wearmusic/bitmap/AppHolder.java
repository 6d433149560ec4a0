/*
 * Only a public static AppHolder field, null until assigned.
 */
package com.bridetia.wearmusic.bitmap;

public final class AppHolder {
    public static AppHolder instance;
}
