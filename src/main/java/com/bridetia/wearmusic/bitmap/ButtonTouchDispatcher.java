/*
 * Touch listener for Button views that feeds every event to the owner's GestureDetector. It
 * returns false so the button still runs its own pressed state, click and long-click handling
 * after the detector has seen the event.
 */
package com.bridetia.wearmusic.bitmap;

import android.view.MotionEvent;
import android.view.View;

final class ButtonTouchDispatcher implements View.OnTouchListener {
    private ViewWidget owner;

    ButtonTouchDispatcher(ViewWidget viewWidget) {
        this.owner = viewWidget;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        motionEvent.getRawX();
        motionEvent.getRawY();
        motionEvent.getAction();
        this.owner.gestureDetector.onTouchEvent(motionEvent);
        return false;
    }
}
