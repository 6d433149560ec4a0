/*
 * Every card built through the constructor gets a white background, a 2dp radius and a 2dp shadow
 * from the shared delegate. getDelegate builds that delegate lazily on first use and calls
 * initialize before returning it, so whatever initialize prepares is in place before any
 * initializeCard. The two flag getters answer with constants, and setShadowPadding is the path by
 * which padding reaches the FrameLayout.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.widget.FrameLayout;

/**
 * A FrameLayout drawn as a rounded card with a shadow. The delegate is used only while the card is
 * built, because a later fill colour replaces the background the delegate works on.
 */
public class CardView extends FrameLayout {
    /**
     * Picked once, by the first card, for the running API level.
     */
    private static CardDelegate delegate;

    public CardView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // White card, 2dp corners and a 2dp shadow.
        float radius = 2 * density;
        // Example: at a density of 2.0, both radius and elevation come to 4 pixels.
        float elevation = 2 * density;
        getDelegate().initializeCard(this, context, Color.WHITE, radius, elevation, elevation);
    }

    private static CardDelegate getDelegate() {
        if (delegate == null) {
            // Levels are checked from the newest down: SDK 21 and up, then 17 to 20, then anything
            // older.
            if (Build.VERSION.SDK_INT >= 21) {
                delegate = new CardDelegateLollipop();
            } else if (Build.VERSION.SDK_INT >= 17) {
                delegate = new CardDelegateLegacy();
            } else {
                delegate = new CardDelegateBase();
            }
            delegate.initialize();
        }
        return delegate;
    }

    /**
     * Always true: content is padded so it does not overlap the rounded corners.
     */
    public boolean getPreventCornerOverlap() {
        return true;
    }

    /**
     * Always false: from API 21 the view's own elevation shadow needs no extra padding.
     */
    public boolean getUseCompatPadding() {
        return false;
    }

    /**
     * Pads the content by the space the shadow takes on each side.
     */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }
}
