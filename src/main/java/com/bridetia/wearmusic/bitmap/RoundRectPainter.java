/*
 * Fills a rounded rectangle in three passes: four quarter-pie corners, then top and bottom strips
 * between them, then the middle band. It borrows the delegate's shadowBounds as the corner oval,
 * so that RectF is shared scratch state.
 */
package com.bridetia.wearmusic.bitmap;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

final class RoundRectPainter implements CardPainter {

  private CardDelegateBase delegate;

  RoundRectPainter(CardDelegateBase delegate) {
    this.delegate = delegate;
  }

  @Override public void drawRoundRect(Canvas canvas, RectF bounds, float radius, Paint paint) {
    float twoRadius = radius * 2.0f;
    float innerWidth = bounds.width() - twoRadius - 1.0f;
    float innerHeight = bounds.height() - twoRadius - 1.0f;
    // Below 1 px, corners and strips are skipped and only the middle band, with spaceX 0, fills
    // the bounds.
    if (radius >= 1.0f) {
      // 之后的绘制都使用加上 0.5 后的半径
      radius += 0.5f;

      delegate.shadowBounds.set(-radius, -radius, radius, radius);
      // Each 90 degree rotation turns the next edge into the x axis, walking clockwise; innerWidth
      // and innerHeight are 1 px short, so neighbouring pieces overlap.
      int saved = canvas.save();
      canvas.translate(bounds.left + radius, bounds.top + radius);
      canvas.drawArc(delegate.shadowBounds, 180.0f, 90.0f, true, paint);
      canvas.translate(innerWidth, 0.0f);
      canvas.rotate(90.0f);
      canvas.drawArc(delegate.shadowBounds, 180.0f, 90.0f, true, paint);
      canvas.translate(innerHeight, 0.0f);
      canvas.rotate(90.0f);
      canvas.drawArc(delegate.shadowBounds, 180.0f, 90.0f, true, paint);
      canvas.translate(innerWidth, 0.0f);
      canvas.rotate(90.0f);
      canvas.drawArc(delegate.shadowBounds, 180.0f, 90.0f, true, paint);
      canvas.restoreToCount(saved);
      canvas.drawRect(bounds.left + radius - 1.0f, bounds.top,
          bounds.right - radius + 1.0f, bounds.top + radius, paint);
      canvas.drawRect(bounds.left + radius - 1.0f,
          bounds.bottom - radius + 1.0f, bounds.right - radius + 1.0f,
          bounds.bottom, paint);
    }
    // Clamped so a radius under 1 px never pushes the middle rect past the top or bottom edge.
    float spaceX = Math.max(0.0f, radius - 1.0f);
    // A radius of 10 becomes 10.5, so the band runs from top + 9.5 to bottom - 9.5.
    canvas.drawRect(bounds.left, bounds.top + spaceX, bounds.right, bounds.bottom - spaceX,
        paint);
  }
}
