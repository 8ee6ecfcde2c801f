/*
 * Paints a background of diagonal stripes with a solid, curve-topped shape over it, filled in the
 * button theme's colour. The constructor draws one small stripe tile and turns it into a repeating
 * shader. setBounds rebuilds the curved path for the new size, and draw fills the canvas with the
 * tile and then fills the path. draw depends on setBounds having run first, since path is built
 * only there.
 */
package app.promo;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import app.ads2.AppContext;

public final class WaveDrawable extends Drawable {
    public final Paint borderPaint;
    public final Paint shaderPaint;
    public final DensityScale density;
    public Path path;

    public WaveDrawable(int background, int stripe, ButtonSpec spec, DensityScale density) {
        this.density = density;
        // Tile side in pixels, from 4 dp. Stripes are drawn at a fifth of that width; for example,
        // 8 px tiles give 1.6 px strokes.
        int outerSize = AppContext.dpToPx(4.0f);
        Bitmap bitmap = Bitmap.createBitmap(outerSize, outerSize, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(stripe);
        paint.setStrokeWidth((float) outerSize / 5.0f);
        Canvas bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawColor(background);
        float size = (float) outerSize;
        // Three parallel 45-degree diagonals: this main one, plus two more shifted to cross the
        // top-left and bottom-right corners. Stripe ends cut off at one tile edge then continue in
        // the neighbouring tile, so the repeat shows no seams.
        bitmapCanvas.drawLine(0.0f, size, size, 0.0f, paint);
        bitmapCanvas.drawLine((float) (-outerSize), size, size, (float) (-outerSize), paint);
        int doubledSize = outerSize * 2;
        float doubled = (float) doubledSize;
        bitmapCanvas.drawLine(0.0f, doubled, doubled, 0.0f, paint);
        Paint tilePaint = new Paint();
        this.shaderPaint = tilePaint;
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        tilePaint.setShader(new BitmapShader(bitmap, tileMode, tileMode));
        Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint = outlinePaint;
        // Anti-aliased so the curved edge is smooth. With Paint's default fill style, drawPath
        // fills the area inside the path rather than stroking it.
        outlinePaint.setColor(spec.theme.color);
    }

    @Override  // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
    }

    @Override  // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override  // android.graphics.drawable.Drawable
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        Path path = new Path();
        this.path = path;
        path.moveTo((float) left, (float) bottom);
        // The oval reaches density.toPixels(30) past each side and toPixels(50) above the top,
        // with its bottom at two-thirds of the height. Starting at 180 degrees with a sweep of
        // -180 traces its lower half from left to right, so the filled region lies below a
        // downward-bulging curve. For example, bounds 0,0 to 300,150 put the curve's lowest point
        // at y 100.
        this.path.arcTo(new RectF(((float) left) - this.density.toPixels(30.0f), ((float) top) - this.density.toPixels(50.0f), ((float) right) + this.density.toPixels(30.0f), (float) ((bottom - top) * 2 / 3 + top)), 180.0f, -180.0f);
        this.path.lineTo((float) right, (float) bottom);
        this.path.lineTo((float) left, (float) bottom);
    }

    @Override  // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // Always reports opaque; setAlpha and setColorFilter above do nothing.
        return PixelFormat.OPAQUE;
    }

    public final void drawBackground(Canvas canvas) {
        // drawPaint covers the canvas's whole clip, not only the bounds.
        canvas.drawPaint(this.shaderPaint);
    }

    @Override  // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        drawBackground(canvas);
        canvas.drawPath(this.path, this.borderPaint);
    }
}
