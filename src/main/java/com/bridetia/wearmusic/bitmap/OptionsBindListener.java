/*
 * Stores the path passed to the options screen in songPath, which the delete and info listeners
 * read later.
 */
package com.bridetia.wearmusic.bitmap;

final class OptionsBindListener implements ParamListener {
    private ShancwjActivity activity;

    OptionsBindListener(ShancwjActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onParam(String path) {
        activity.songPath = path;
    }
}
