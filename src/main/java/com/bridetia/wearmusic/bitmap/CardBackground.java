/*
 * Paints a card as a filled round rect inset from its bounds, with up to four stacked translucent
 * round rects under it as the shadow. The card rect is cached in cardBounds and rebuilt on the
 * next draw after the bounds or shadow sizes change, which dirty signals. getPadding reports the
 * same space the card rect leaves free, optionally plus a share of the corner radius, so a
 * parent's content sits inside the visible card. All shapes go through the static painter, which
 * must be set before the first draw.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Card background before API 21: a round rect with a soft shadow drawn below it, both through the
 * shared painter.
 */
final class CardBackground extends Drawable {
    /**
     * Share of the radius a 45 degree corner cuts off the content, 1 - cos(45).
     */
    private static final double CORNER_FACTOR = 1 - Math.cos(Math.toRadians(45));
    /**
     * Number of translucent layers that make up the shadow.
     */
    private static final int SHADOW_LAYERS = 4;

    /**
     * Set by the delegate's initialize(); every card background draws through it.
     */
    static CardPainter painter;

    final Paint paint;
    private final Paint shadowPaint;
    float shadowSize;
    float maxShadowSize;
    float cornerRadius;
    /**
     * How far the shadow starts inside the card edge, so no gap shows at the anti-aliased border.
     */
    final float insetShadow;
    /**
     * Makes the next draw recompute the card rect from the bounds.
     */
    boolean dirty = true;
    private boolean addPaddingForCorners = true;
    private final RectF cardBounds = new RectF();
    private final RectF layerBounds = new RectF();

    CardBackground(Resources resources, int backgroundColor, float radius, float shadowSize, float maxShadowSize) {
        this.insetShadow = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics());
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.paint.setColor(backgroundColor);
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Every shadow layer uses this faint black, so where layers overlap near the card the
        // shade builds up darker.
        this.shadowPaint.setColor(Color.argb(0x0C, 0, 0, 0));
        // Rounds the radius to the nearest whole pixel, for example 5.6 becomes 6.
        this.cornerRadius = (int) (0.5F + radius);
        setShadowSize(shadowSize, maxShadowSize);
    }

    /**
     * Horizontal padding: the shadow, plus the part of the corner the content would overlap.
     */
    static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        // Example: maxShadowSize 4 and cornerRadius 8 give 4 + 0.293 * 8, about 6.34, which
        // getPadding rounds up to 7.
        return addPaddingForCorners ? (float) (maxShadowSize + CORNER_FACTOR * cornerRadius) : maxShadowSize;
    }

    /**
     * Vertical padding: like the horizontal one, but the shadow counts 1.5 times.
     */
    static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        // With the same inputs: 6 + 2.34, about 8.34, rounded up to 9. The 1.5 matches the extra
        // room draw leaves above and below the card for the downward-shifted shadow.
        float shadow = maxShadowSize * 1.5F;
        return addPaddingForCorners ? (float) (shadow + CORNER_FACTOR * cornerRadius) : shadow;
    }

    /**
     * Only getPadding reads this flag, and the cached card rect does not depend on it, so dirty is
     * left as it is.
     */
    void setAddPaddingForCorners(boolean addPaddingForCorners) {
        this.addPaddingForCorners = addPaddingForCorners;
        invalidateSelf();
    }

    /**
     * Negative sizes become 0, and the shadow never exceeds the maximum.
     */
    void setShadowSize(float shadow, float maxShadow) {
        this.maxShadowSize = Math.max(0, maxShadow);
        // Example: shadow 12 with maximum 10 becomes 10, and shadow -3 becomes 0.
        this.shadowSize = Math.min(Math.max(0, shadow), this.maxShadowSize);
        // The card rect is derived from maxShadowSize, so it has to be rebuilt on the next draw.
        this.dirty = true;
        invalidateSelf();
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Rounding up keeps the integer padding from falling short of the fractional space the
        // shadow and corner need.
        int v = (int) Math.ceil(calculateVerticalPadding(this.maxShadowSize, this.cornerRadius, this.addPaddingForCorners));
        int h = (int) Math.ceil(calculateHorizontalPadding(this.maxShadowSize, this.cornerRadius, this.addPaddingForCorners));
        padding.set(h, v, h, v);
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.dirty = true;
    }

    /**
     * The shadow is a stack of growing translucent round rects shifted down by half the shadow, so
     * it stays inside the space the padding reserves.
     */
    @Override
    public void draw(Canvas canvas) {
        if (this.dirty) {
            Rect bounds = getBounds();
            // Leaves maxShadowSize free on the left and right and 1.5 times that above and below,
            // the same shares getPadding reports without the corner part.
            this.cardBounds.set(bounds.left + this.maxShadowSize, bounds.top + this.maxShadowSize * 1.5F,
                    bounds.right - this.maxShadowSize, bounds.bottom - this.maxShadowSize * 1.5F);
            this.dirty = false;
        }
        if (this.shadowSize > 0) {
            for (int i = SHADOW_LAYERS; i > 0; i--) {
                // Example: shadowSize 4 and insetShadow 1 give outsets 4, 2.75, 1.5 and 0.25 for i
                // from 4 down to 1, so the widest layer is drawn first. With a very small shadow
                // the last outset turns negative, which tucks that layer just inside the card
                // edge.
                float outset = -this.insetShadow + (this.shadowSize + this.insetShadow) * i / SHADOW_LAYERS;
                this.layerBounds.set(this.cardBounds);
                this.layerBounds.inset(-outset, -outset);
                // Shifting every layer down by half the shadow puts most of the shade below the
                // card.
                this.layerBounds.offset(0, this.shadowSize / 2);
                // The radius grows with the outset so each layer's corners follow the card's.
                // Math.max keeps it from going negative when the outset is negative.
                painter.drawRoundRect(canvas, this.layerBounds, Math.max(0, this.cornerRadius + outset), this.shadowPaint);
            }
        }
        // The card face is drawn last, so it covers the inner part of every shadow layer.
        painter.drawRoundRect(canvas, this.cardBounds, this.cornerRadius, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the card paint takes the alpha. The shadow keeps its fixed colour.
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
        // Reported as translucent because the shadow is semi-transparent and the area outside the
        // rounded corners is left unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
