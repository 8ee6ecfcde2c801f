/*
 * Draws two stroked right-pointing chevrons in the theme colour: one fixed by the constructor and
 * a copy shifted right by the drawable's current width, recomputed each time the bounds change.
 */
package app.promo;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ChevronDrawable extends Drawable {
    public final Path chevronPath;
    public final Paint paint;
    public final Path tailPath;

    public ChevronDrawable(ButtonSpec buttonSpec, int strokeWidth, int tipX, int armLength, int tipY) {
        this.chevronPath = new Path();
        this.tailPath = new Path();
        this.paint = new Paint();
        this.paint.setColor(buttonSpec.theme.color);
        this.paint.setStrokeWidth((float) strokeWidth);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStyle(Paint.Style.STROKE);
        // Example: tipX 20, tipY 10 and armLength 6 give the points (14,4), (20,10), (14,16), a
        // mitred chevron whose tip sits at (tipX, tipY).
        this.chevronPath.moveTo((float) (tipX - armLength), (float) (tipY - armLength));
        this.chevronPath.lineTo((float) tipX, (float) tipY);
        this.chevronPath.lineTo((float) (tipX - armLength), (float) (tipY + armLength));
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPath(this.chevronPath, this.paint);
        canvas.drawPath(this.tailPath, this.paint);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // offset writes the shifted copy into tailPath, replacing what it held; until the first
        // bounds change tailPath is empty and only one chevron is drawn.
        this.chevronPath.offset((float) rect.width(), 0.0f, this.tailPath);
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
