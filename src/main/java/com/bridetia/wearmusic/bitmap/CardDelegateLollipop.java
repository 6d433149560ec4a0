/*
 * Draws cards with the platform's own elevation and outline clipping over a RoundRectDrawable
 * background. That drawable stores the radius and, in its padding field, the maximum elevation.
 * setMaxShadowSize updates the drawable only when the elevation or a padding flag changed, then
 * pads the card by CardBackground's computed padding, but only when compat padding is on. Both
 * change callbacks re-run it with the stored value.
 */
package com.bridetia.wearmusic.bitmap;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("NewApi")
final class CardDelegateLollipop implements CardDelegate {
  @Override
  public final void initializeCard(CardView card, Context context, int backgroundColor, float radius, float elevation, float maxElevation) {
    // Every other method casts the background back to RoundRectDrawable, so this must run first.
    card.setBackgroundDrawable(new RoundRectDrawable(backgroundColor, radius));
    card.setClipToOutline(true);
    card.setElevation(elevation);
    setMaxShadowSize(card, maxElevation);
  }

  @Override
  public final void setBackgroundColor(CardView card, int color) {
    RoundRectDrawable backgroundDrawable = (RoundRectDrawable)card.getBackground();
    backgroundDrawable.paint.setColor(color);
    backgroundDrawable.invalidateSelf();
  }

  @Override
  public final float getShadowSize(CardView card) {
    // The padding field holds the value last passed to setMaxShadowSize.
    return ((RoundRectDrawable)card.getBackground()).padding;
  }

  @Override
  public final float getRadius(CardView card) {
    return ((RoundRectDrawable)card.getBackground()).radius;
  }

  @Override
  public final void setRadius(CardView card, float radius) {
    RoundRectDrawable roundRectDrawable = (RoundRectDrawable)card.getBackground();
    // An equal radius returns early, with no bounds update or redraw.
    if(radius == roundRectDrawable.radius)
        return;
    roundRectDrawable.radius = radius;
    roundRectDrawable.updateBounds(null);
    roundRectDrawable.invalidateSelf();
  }

  @Override
  public final float getMinWidth(CardView card) {
    // Twice the radius, so radius 8 gives 16.
    return getRadius(card) * 2.0F;
  }

  @Override
  public final float getMinHeight(CardView card) {
    return getRadius(card) * 2.0F;
  }

  @Override
  public final void setMaxShadowSize(final CardView card, final float elevation) {
    RoundRectDrawable roundrectdrawable = (RoundRectDrawable)card.getBackground();
    boolean flag = card.getUseCompatPadding();
    boolean preventCornerOverlap = card.getPreventCornerOverlap();

    // The check covers the compat-padding and corner-overlap flags too, so toggling either one
    // refreshes the bounds even at the same elevation.
    if (elevation != roundrectdrawable.padding || roundrectdrawable.useCompatPadding != flag || roundrectdrawable.preventCornerOverlap != preventCornerOverlap) {
      roundrectdrawable.padding = elevation;
      roundrectdrawable.useCompatPadding = flag;
      roundrectdrawable.preventCornerOverlap = preventCornerOverlap;
      roundrectdrawable.updateBounds(null);
      roundrectdrawable.invalidateSelf();
    }

    // Padding is zero without compat padding; otherwise the horizontal and vertical values come
    // from CardBackground and are rounded up to whole pixels.
    if (!card.getUseCompatPadding()) {
      card.setShadowPadding(0, 0, 0, 0);
    } else {
      float maxShadowAndCornerPadding = getShadowSize(card);
      float minRadius = getRadius(card);
      int hPadding = (int) Math.ceil(CardBackground.calculateHorizontalPadding(maxShadowAndCornerPadding, minRadius, card.getPreventCornerOverlap()));
      int vPadding = (int) Math.ceil(CardBackground.calculateVerticalPadding(maxShadowAndCornerPadding, minRadius, card.getPreventCornerOverlap()));
      card.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
    }
  }

  @Override
  public final void onCompatPaddingChanged(CardView card) { setMaxShadowSize(card, getShadowSize(card)); }

  @Override
  public final void onPreventCornerOverlapChanged(CardView card) {
    setMaxShadowSize(card, getShadowSize(card));
  }

  @Override
  public final float getElevation(CardView card) { return card.getElevation(); }

  @Override
  public final void setElevation(CardView card, float elevation) {

      card.setElevation(elevation);
  }

  @Override
  public final void initialize() {}
}
