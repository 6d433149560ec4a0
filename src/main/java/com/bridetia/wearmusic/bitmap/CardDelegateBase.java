/*
 * Draws cards through a CardBackground drawable, which initializeCard installs as the card's
 * background. Every other method casts the background back to CardBackground, so initializeCard
 * must come first. Setters change the drawable's color, radius or shadow sizes, and where the size
 * can change, updatePadding recomputes the card's minimum size and shadow padding. initialize puts
 * a RoundRectPainter in CardBackground's static painter and hands it this delegate's shadowBounds
 * to reuse.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

class CardDelegateBase implements CardDelegate {

    /**
     * Scratch oval that RoundRectPainter reuses for every corner arc.
     */
    final RectF shadowBounds = new RectF();

    @Override
    public void initializeCard(CardView card, Context context, int backgroundColor, float radius, float elevation, float maxElevation) {
        CardBackground background;

        background = new CardBackground(context.getResources(), backgroundColor, radius, elevation, maxElevation);
        background.setAddPaddingForCorners(card.getPreventCornerOverlap());

        card.setBackgroundDrawable(background);
        this.updatePadding(card);
    }

    @Override
    public void setBackgroundColor(CardView card, int color) {
        CardBackground background = getBackgroundDrawable(card);
        background.paint.setColor(color);
        background.invalidateSelf();
    }


    @Override
    public float getElevation(CardView card) {

        return getBackgroundDrawable(card).shadowSize;
    }

    @Override
    public void setMaxShadowSize(CardView card, float size) {
        CardBackground background = getBackgroundDrawable(card);
        // Keeps the current shadow size and replaces only the maximum.
        background.setShadowSize(background.shadowSize, size);
        this.updatePadding(card);
    }

    @Override
    public float getShadowSize(CardView card) {

        return getBackgroundDrawable(card).maxShadowSize;
    }

    @Override
    public float getRadius(CardView card) {

        return getBackgroundDrawable(card).cornerRadius;
    }

    @Override
    public void setRadius(CardView card, float radius) {
        CardBackground background = getBackgroundDrawable(card);
        // Rounds to the nearest whole pixel, so 3.4 becomes 3 and 3.6 becomes 4; the drawable is
        // marked dirty and redrawn only when that value changes.
        float r = (int) (0.5F + radius);
        if (background.cornerRadius != r) {
            background.cornerRadius = r;
            background.dirty = true;
            background.invalidateSelf();
        }
        this.updatePadding(card);
    }


    @Override
    public void setElevation(CardView card, float elevation) {
        CardBackground background = getBackgroundDrawable(card);
        background.setShadowSize(elevation, background.maxShadowSize);
    }

    @Override
    public float getMinWidth(CardView card) {
        CardBackground background = getBackgroundDrawable(card);
        // With maxShadowSize 4, cornerRadius 2 and insetShadow 1: 2*max(4, 5) + 2*(1+4) = 20.
        return 2 * Math.max(background.maxShadowSize, background.cornerRadius + background.insetShadow + background.maxShadowSize / 2)
                + 2 * (background.insetShadow + background.maxShadowSize);
    }

    @Override
    public float getMinHeight(CardView card) {
        CardBackground background = getBackgroundDrawable(card);
        // Same as the width, with the max shadow scaled by 1.5: for those values, 2*max(4, 6) +
        // 2*(1+6) = 26.
        return 2 * Math.max(background.maxShadowSize, background.cornerRadius + background.insetShadow + background.maxShadowSize * 1.5f / 2)
                + 2 * (background.insetShadow + background.maxShadowSize * 1.5f);
    }

    private void updatePadding(CardView card) {
        Rect r = new Rect();
        getBackgroundDrawable(card).getPadding(r);
        // Rounds up, so a minimum of 20.2 becomes 21; the drawable's padding becomes the card's
        // shadow padding.
        card.setMinimumHeight((int) Math.ceil(getMinHeight(card)));
        card.setMinimumWidth((int) Math.ceil(getMinWidth(card)));
        card.setShadowPadding(r.left, r.top, r.right, r.bottom);
    }

    @Override
    public void onCompatPaddingChanged(CardView card) {
    }

    @Override
    public void onPreventCornerOverlapChanged(CardView card) {

        getBackgroundDrawable(card).setAddPaddingForCorners(card.getPreventCornerOverlap());
        updatePadding(card);
    }

    @Override
    public void initialize() {
        // painter is static on CardBackground, so the delegate initialized last decides how every
        // CardBackground draws.
        CardBackground.painter = new RoundRectPainter(this);
    }


    private static CardBackground getBackgroundDrawable(CardView card) {
        return (CardBackground) card.getBackground();
    }
}
