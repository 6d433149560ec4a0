/*
 * Adds no members, so its behavior is whatever AppContext provides.
 */
package com.bridetia.wearmusic.bitmap;

public class MyApplication extends AppContext {

}
