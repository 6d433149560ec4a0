package com.bridetia.wearmusic.bitmap;

final class DeleteClickListener implements ClickCallback {
    private ShancwjActivity activity;

    DeleteClickListener(ShancwjActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        // Closes the delete screen without deleting.
        activity.finish();
    }
}
