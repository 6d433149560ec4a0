/*
 * Wraps an ImageView and sets its image from a byte array, a URL, a file path or an app asset.
 * setImageSource chooses the source by the string's prefix. A URL goes to ImageLoader, and its
 * bytes arrive later through ImageBytesListener and setImageBytes.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;

public final class ImageWidget extends ViewWidget {
    /**
     * Maps the int keys 0 to 6 to scale types; inside this class only fitCenter reads it, using
     * key 3.
     */
    private static SparseArray scaleTypes;

    static {
        ImageWidget.scaleTypes = new SparseArray();
        ImageWidget.scaleTypes.put(0, ImageView.ScaleType.CENTER);
        ImageWidget.scaleTypes.put(1, ImageView.ScaleType.CENTER_CROP);
        ImageWidget.scaleTypes.put(2, ImageView.ScaleType.CENTER_INSIDE);
        ImageWidget.scaleTypes.put(3, ImageView.ScaleType.FIT_CENTER);
        ImageWidget.scaleTypes.put(4, ImageView.ScaleType.FIT_END);
        ImageWidget.scaleTypes.put(5, ImageView.ScaleType.FIT_XY);
        ImageWidget.scaleTypes.put(6, ImageView.ScaleType.MATRIX);
    }

    public ImageWidget(final Context context) {
        super(context);
    }

    public final void setAdjustViewBounds() {
        ((ImageView) super.getRootView()).setAdjustViewBounds(true);
    }

    /**
     * For bytes that are not an image, decodeByteArray returns null, and setting a null bitmap
     * clears the view.
     */
    public final void setImageBytes(final byte[] array) {
        ((ImageView) super.getRootView()).setImageBitmap(BitmapFactory.decodeByteArray(array, 0, array.length));
    }

    public final void fitCenter() {
        ((ImageView) super.getRootView()).setScaleType((ImageView.ScaleType) scaleTypes.get(3));
    }

    @Override
    public final View createView() {
        return new ImageView(this.context);
    }

    public final ImageView getImageView() {
        return (ImageView) super.getRootView();
    }

    /**
     * The checks run in order. Any string starting with "http", including "https", takes the
     * network branch; "/sdcard/a.png" is decoded as a file, where a missing file gives null and
     * clears the image; "img/a.png" is opened from the app's assets.
     */
    public final void setImageSource(final String s) {
        if (s.startsWith("http")) {
            ImageLoader.load(s, new ImageBytesListener(this));
        } else if (s.startsWith("/")) {
            ((ImageView) super.getRootView()).setImageBitmap(BitmapFactory.decodeFile(s));
        } else {
            // An asset error, such as a missing file, is printed and leaves the current image
            // unchanged.
            try {
                final InputStream open = this.context.getAssets().open(s);
                final Drawable createFromStream = Drawable.createFromStream(open, s);
                ((ImageView) super.getRootView()).setImageDrawable(createFromStream);
                open.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Overrides the base fade so that only the drawn image is dimmed, to 140 of 255, while the
     * view's background stays fully opaque.
     */
    @Override
    public final void fade() {
        ((ImageView) super.getRootView()).setImageAlpha(140);
    }
}
