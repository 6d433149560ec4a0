/*
 * Long-click listener for Button views that forwards to the owner's longClickCallback. Returning
 * true marks the long press as handled, so no click fires when the finger lifts.
 */
package com.bridetia.wearmusic.bitmap;

import android.view.View;

final class ButtonLongClickDispatcher implements View.OnLongClickListener {
    private ViewWidget owner;

    ButtonLongClickDispatcher(ViewWidget viewWidget) {
        this.owner = viewWidget;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.owner.longClickCallback != null) {
            this.owner.longClickCallback.onLongPress();
        }
        return true;
    }
}
