/*
 * Passes the same radius for both axes to Canvas.drawRoundRect, so every corner is a circular arc.
 * It keeps no state.
 */
package com.bridetia.wearmusic.bitmap;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * CardPainter for API 17 to 20, where the canvas draws round rects well enough by itself.
 */
final class LegacyRoundRectPainter implements CardPainter {

    @Override
    public void drawRoundRect(Canvas canvas, RectF bounds, float radius, Paint paint) {
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
