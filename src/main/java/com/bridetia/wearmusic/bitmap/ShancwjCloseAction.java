/*
 * Click handler for ShancwjActivity's close control; finishing the activity returns to the screen
 * beneath it.
 */
package com.bridetia.wearmusic.bitmap;

final class ShancwjCloseAction implements ClickCallback {
    private ShancwjActivity activity;

    ShancwjCloseAction(ShancwjActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        // Closes the delete screen without deleting.
        activity.finish();
    }
}
