/*
 * Radial shader centered on the shape with a radius of half its width. It holds the first color
 * until fade pixels from the rim, then blends to the last color.
 */
package app.promo;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class VignetteShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int fade;

    public VignetteShaderFactory(int fade) {
        this.fade = fade;
    }

    @Override
    public final Shader resize(int width, int height) {
        float halfWidth = width / 2.0f;
        // Example: width 200 and fade 20 give a radius of 100 and a middle stop at 0.8, so the
        // solid area reaches 80 px from the center.
        return new RadialGradient((int) (width / 2), (int) (height / 2), halfWidth, new int[]{-1879048192, -1879048192, 0}, new float[]{0.0f, 1.0f - (((float) this.fade) / halfWidth), 1.0f}, Shader.TileMode.CLAMP);
    }
}
