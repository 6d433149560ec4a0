/*
 * Touch listener set by ViewWidget.enableGestures that feeds every event to the gesture detector.
 * It returns true, consuming the event, unless consumeTouch is set; in that case the view's own
 * click handling still runs.
 */
package com.bridetia.wearmusic.bitmap;

import android.view.MotionEvent;
import android.view.View;

final class TouchDispatcher implements View.OnTouchListener {
    private ViewWidget owner;

    TouchDispatcher(ViewWidget viewWidget) {
        this.owner = viewWidget;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        motionEvent.getRawX();
        motionEvent.getRawY();
        motionEvent.getAction();
        this.owner.gestureDetector.onTouchEvent(motionEvent);
        return !this.owner.consumeTouch;
    }
}
