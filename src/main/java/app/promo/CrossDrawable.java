/*
 * Draws a shape, usually an oval, and then draws an X over it with a separate paint stored at
 * construction.
 */
package app.promo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

public final class CrossDrawable extends ShapeDrawable {

   public final Paint paint;

   public CrossDrawable(OvalShape shape, Paint paint) {
      super(shape);
      this.paint = paint;
   }

   @Override
   public final void onDraw(Shape drawableShape, Canvas canvas, Paint paint) {
      // The shape is filled with the paint passed to onDraw first, so the cross drawn with
      // this.paint ends up on top.
      super.onDraw(drawableShape, canvas, paint);
      // The cross's end points sit 30% in from each edge. On a 100 by 100 shape, one line runs
      // from (30,30) to (70,70) and the other from (30,70) to (70,30).
      int x1 = (int) (drawableShape.getWidth() * 0.3f);
      int x2 = (int) drawableShape.getWidth() - x1;
      int y1 = (int) (drawableShape.getHeight() * 0.3f);
      int y2 = (int) drawableShape.getHeight() - y1;
      canvas.drawLine(x1, y1, x2, y2, this.paint);
      canvas.drawLine(x1, y2, x2, y1, this.paint);
   }
}
