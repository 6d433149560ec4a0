/*
 * Drawable that paints a rounded rectangle in one colour and reports the same shape as its
 * outline. When the bounds change, onBoundsChange calls updateBounds. That method copies the
 * bounds into drawBounds and, with compat padding, shrinks them by the CardBackground paddings.
 * draw and getOutline both read this cached rect, so after radius, padding or the flags change,
 * updateBounds must be called again.
 */
package com.bridetia.wearmusic.bitmap;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Card background from API 21 on: a filled round rect, whose outline lets the view cast its own
 * elevation shadow and clip its children.
 */
final class RoundRectDrawable extends Drawable {
    /**
     * Shared by draw, setAlpha and setColorFilter, so alpha and filter changes take effect on the
     * next draw.
     */
    final Paint paint;
    float radius;
    /**
     * Shadow size reserved around the card, used only when useCompatPadding is set.
     */
    float padding;
    boolean useCompatPadding;
    boolean preventCornerOverlap;
    private final RectF drawRect = new RectF();
    private final Rect drawBounds = new Rect();

    RoundRectDrawable(int backgroundColor, float radius) {
        this.radius = radius;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.paint.setColor(backgroundColor);
    }

    /**
     * Recomputes the drawn rect from the given bounds, or from getBounds() when null. With compat
     * padding the rect is inset by the same shadow padding the card view receives.
     */
    void updateBounds(Rect bounds) {
        // A null argument falls back to the current bounds, so callers can recompute after
        // changing radius or padding without supplying a rect.
        if (bounds == null) {
            bounds = getBounds();
        }
        this.drawBounds.set(bounds);
        if (this.useCompatPadding) {
            float h = CardBackground.calculateHorizontalPadding(this.padding, this.radius, this.preventCornerOverlap);
            float v = CardBackground.calculateVerticalPadding(this.padding, this.radius, this.preventCornerOverlap);
            // Paddings are rounded up before the integer inset. For example, a horizontal padding
            // of 4.2 trims 5 pixels from both the left and the right.
            this.drawBounds.inset((int) Math.ceil(h), (int) Math.ceil(v));
        }
        // drawRect holds drawBounds as floats for drawRoundRect, while the outline uses the
        // integer drawBounds, so the shadow follows the painted shape.
        this.drawRect.set(this.drawBounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(this.drawRect, this.radius, this.radius, this.paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(this.drawBounds, this.radius);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always TRANSLUCENT, because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
