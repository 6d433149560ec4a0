/*
 * A short press on the delete icon only shows a hint toast. The deletion itself runs on long press
 * in DeleteLongListener.
 */
package com.bridetia.wearmusic.bitmap;

final class DeleteIconListener implements ClickCallback {
    private ShancwjActivity activity;

    DeleteIconListener(ShancwjActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        activity.showToast("按住删除");
    }
}
