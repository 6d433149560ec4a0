/*
 * createView builds a CardView from the widget's context. getCardView and getRootView return that
 * same object, typed for callers that need card methods.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;
import android.view.View;

/**
 * A container backed by a CardView. The getters cast the group that createView produced.
 */
public final class CardComponent extends ContainerWidget {
    public CardComponent(Context activity) {
        super(activity);
    }

    public final CardView getCardView() {
        return (CardView) super.getViewGroup();
    }

    @Override
    public final View createView() {
        return new CardView(context);
    }

    @Override
    public final View getRootView() {
        return (CardView) super.getViewGroup();
    }
}
