/*
 * Builds a linear gradient running down the full height of the shape. No positions are passed, so
 * the colors are spread evenly, and the width is ignored.
 */
package app.promo;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class ColorsShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int[] colors;

    public ColorsShaderFactory(int[] colors) {
        this.colors = colors;
    }

    @Override
    public final Shader resize(int width, int height) {
        return new LinearGradient(0.0f, 0.0f, 0.0f, height, this.colors, null, Shader.TileMode.CLAMP);
    }
}
