/*
 * Shader factory with three fixed looks chosen by style. Styles 0 and 1 are vertical linear
 * gradients with the same stop positions and different colors. Any other style gives a radial
 * gradient centered on the shape.
 */
package app.promo;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientFactory extends ShapeDrawable.ShaderFactory {
    public final int style;

    public GradientFactory(int style) {
        this.style = style;
    }

    @Override
    public final Shader resize(int width, int height) {
        float[] positions;
        int[] colors;
        switch (this.style) {
            // The middle two colors are equal, so with height 100 the color changes over the top 4
            // px, holds from 4 to 80 px, then blends back to the first color.
            case 0:
                colors = new int[]{-10908144, -6372760, -8343745, -8343745, -10908144};
                positions = new float[]{0.0f, 0.02f, 0.04f, 0.8f, 1.0f};
                return new LinearGradient(0.0f, 0.0f, 0.0f, height, colors, positions, Shader.TileMode.CLAMP);
            case 1:
                colors = new int[]{-14408668, -10000280, -12763586, -12763586, -14408668};
                positions = new float[]{0.0f, 0.02f, 0.04f, 0.8f, 1.0f};
                return new LinearGradient(0.0f, 0.0f, 0.0f, height, colors, positions, Shader.TileMode.CLAMP);
            default:
                colors = new int[]{-1593835521, 1358954495, 687865855, 150994943, 16777215};
                positions = new float[]{0.0f, 0.3f, 0.56f, 0.82f, 1.0f};
                // The radius is half the width, so on a shape taller than it is wide the last
                // color is clamped beyond the circle.
                return new RadialGradient(width / 2, height / 2, ((float) width) / 2.0f, colors, positions, Shader.TileMode.CLAMP);
        }
    }
}
