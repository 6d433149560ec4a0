/*
 * CardView's getDelegate picks one of three implementations by SDK level. It calls initialize
 * once, before any initializeCard. One instance then serves every card for the rest of the
 * process.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;

/**
 * One way of giving a CardView its rounded background, shadow and padding, chosen by API level.
 */
interface CardDelegate {

    /**
     * Installs the card's background drawable and sets its first colour, radius and shadow.
     */
    void initializeCard(CardView card, Context context, int backgroundColor, float radius, float elevation, float maxElevation);

    /**
     * Like every method here, this one takes the card it acts on, because a single static delegate
     * is shared by all cards.
     */
    void setBackgroundColor(CardView card, int color);

    float getElevation(CardView card);

    void setMaxShadowSize(CardView card, float size);

    float getShadowSize(CardView card);

    float getRadius(CardView card);

    void setRadius(CardView card, float radius);

    void setElevation(CardView card, float elevation);

    float getMinWidth(CardView card);

    float getMinHeight(CardView card);

    void onCompatPaddingChanged(CardView card);

    void onPreventCornerOverlapChanged(CardView card);

    /**
     * Runs once, when CardView picks this delegate.
     */
    void initialize();
}
