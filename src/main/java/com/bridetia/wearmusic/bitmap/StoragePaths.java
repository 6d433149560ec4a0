/*
 * Holds the absolute path of the external storage directory, read once when this class is first
 * initialized.
 */
package com.bridetia.wearmusic.bitmap;

import android.os.Environment;

public final class StoragePaths {
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
}
