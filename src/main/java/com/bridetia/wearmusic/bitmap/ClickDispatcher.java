/*
 * Click listener installed by ViewWidget.enableClick. It forwards each click to the owner's
 * clickCallback and skips the call while that is null.
 */
package com.bridetia.wearmusic.bitmap;

import android.view.View;

final class ClickDispatcher implements View.OnClickListener {
    private ViewWidget owner;

    ClickDispatcher(ViewWidget viewWidget) {
        this.owner = viewWidget;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.clickCallback != null) {
            this.owner.clickCallback.onPrimaryClick();
        }
    }
}
