/*
 * Closes the file info screen when its close control is clicked; nothing is saved here.
 */
package com.bridetia.wearmusic.bitmap;

final class FileInfoCloseAction implements ClickCallback {
    private YinysxActivity activity;

    FileInfoCloseAction(YinysxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        activity.finish();
    }
}
