/*
 * Draws two anti-aliased, stroked chevrons in the theme colour whose arms end on one horizontal
 * line: one built by the constructor and a copy shifted down by the bounds height plus offsetY,
 * recomputed on every bounds change.
 */
package app.promo;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class VerticalChevronDrawable extends Drawable {
    public final Path chevronPath;
    public final int offsetY;
    public final Paint paint;
    public final Path tailPath;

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
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Example: a height of 40 with offsetY -10 puts the copy 30 units below the original;
        // before the first bounds change tailPath is empty.
        this.chevronPath.offset(0.0f, (float) (bounds.height() + this.offsetY), this.tailPath);
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public VerticalChevronDrawable(ColorTheme theme, int strokeWidth, int startY, int tipX, int tipY, int endX, int offsetY) {
        this.chevronPath = new Path();
        this.tailPath = new Path();
        this.paint = new Paint();
        this.offsetY = offsetY;
        this.paint.setColor(theme.color);
        this.paint.setStrokeWidth((float) strokeWidth);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        float armY = (float) (-startY);
        // Example: strokeWidth 2, startY 0, tipX 10, tipY 8, endX 20 give (-2,0), (10,8), (22,0),
        // a V whose arm ends reach a stroke width past 0 and endX.
        this.chevronPath.moveTo((float) (-strokeWidth), armY);
        this.chevronPath.lineTo((float) tipX, (float) tipY);
        this.chevronPath.lineTo((float) (endX + strokeWidth), armY);
    }
}
