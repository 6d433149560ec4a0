/*
 * Turns GestureDetector events into int codes for the owner's gestureCallback: 0 for a confirmed
 * single tap, 1 for a double tap, 2 to 5 for flings and 6 to 9 for scroll steps. Each handler
 * returns true and skips the callback while it is null.
 */
package com.bridetia.wearmusic.bitmap;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private ViewWidget owner;

    GestureListener(ViewWidget viewWidget) {
        this.owner = viewWidget;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        if (this.owner.gestureCallback != null) {
            this.owner.gestureCallback.onGesture(1);
        }
        return true;
    }

    /**
     * Each delta is start minus end, so a finger moving left gives a positive deltaX. Example:
     * start (200, 100) and end (50, 110) give deltaX 150 and deltaY -10; horizontal wins, so the
     * code is 4. When both magnitudes are equal the vertical branch is taken, and a deltaY of zero
     * there gives 3.
     */
    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
        int deltaX = (int) (motionEvent.getRawX() - motionEvent1.getRawX());
        int deltaY = (int) (motionEvent.getRawY() - motionEvent1.getRawY());
        int direction;
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            if (deltaX > 0) {
                direction = 4;
            } else {
                direction = 5;
            }
        } else {
            if (deltaY > 0) {
                direction = 2;
            } else {
                direction = 3;
            }
        }
        if (this.owner.gestureCallback != null) {
            this.owner.gestureCallback.onGesture(direction);
        }
        return true;
    }

    /**
     * The detector calls this repeatedly during a drag, each time with the old position minus the
     * new one, so a single drag can send many codes. Example: distanceX 12 and distanceY -3 give
     * 8. A finger moving down makes distanceY negative, which gives 7.
     */
    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
        int direction;
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            if (distanceX > 0) {
                direction = 8;
            } else {
                direction = 9;
            }
        } else {
            if (distanceY > 0) {
                direction = 6;
            } else {
                direction = 7;
            }
        }
        if (this.owner.gestureCallback != null) {
            this.owner.gestureCallback.onGesture(direction);
        }
        return true;
    }

    /**
     * The detector fires this only after it has ruled out a double tap, so a double tap sends 1
     * with no 0 before it.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        if (this.owner.gestureCallback != null) {
            this.owner.gestureCallback.onGesture(0);
        }
        return true;
    }
}
