/*
 * Empty class with no fields or methods.
 */
package com.bridetia.wearmusic.bitmap;

final class PermissionSession {
}
