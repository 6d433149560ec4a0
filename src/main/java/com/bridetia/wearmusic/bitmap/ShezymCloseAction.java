/*
 * Closes the settings screen when its close control is clicked; no preference is written here.
 */
package com.bridetia.wearmusic.bitmap;

final class ShezymCloseAction implements ClickCallback {
    private ShezymActivity activity;

    ShezymCloseAction(ShezymActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        activity.finish();
    }
}
