/*
 * Passes the bytes loaded for a URL by ImageWidget.setImageSource to the widget. Failures are
 * ignored and leave the current image in place.
 */
package com.bridetia.wearmusic.bitmap;

final class ImageBytesListener implements DataListener {
    private ImageWidget owner;

    ImageBytesListener(ImageWidget imageWidget) {
        this.owner = imageWidget;
    }

    @Override
    public final void onFailure(String str) {
    }

    @Override
    public final void onData(String str, byte[] bArr) {
        this.owner.setImageBytes(bArr);
    }
}
