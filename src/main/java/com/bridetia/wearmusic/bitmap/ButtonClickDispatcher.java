/*
 * Click listener that ViewWidget attaches to Button views; it forwards each click to the owner's
 * clickCallback if one is set at that moment.
 */
package com.bridetia.wearmusic.bitmap;

import android.view.View;

final class ButtonClickDispatcher implements View.OnClickListener {
    private ViewWidget owner;

    ButtonClickDispatcher(ViewWidget viewWidget) {
        this.owner = viewWidget;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.clickCallback != null) {
            this.owner.clickCallback.onPrimaryClick();
        }
    }
}
