/*
 * CardBackground keeps one static instance and calls it once per shadow layer and once for the
 * card face on every draw.
 */
package com.bridetia.wearmusic.bitmap;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws a filled round rect for CardBackground, both the card and its shadow layers.
 */
interface CardPainter {

    void drawRoundRect(Canvas canvas, RectF bounds, float radius, Paint paint);
}
