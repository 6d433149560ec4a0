/*
 * Long-click listener installed by ViewWidget.setLongClickable(true). It forwards to
 * longClickCallback and returns true, so no click follows the long press.
 */
package com.bridetia.wearmusic.bitmap;

import android.view.View;

final class LongClickDispatcher implements View.OnLongClickListener {
    private ViewWidget owner;

    LongClickDispatcher(ViewWidget viewWidget) {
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
