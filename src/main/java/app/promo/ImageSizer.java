/*
 * Base for image sizing within a maximum box and colour theme; computeSizing returns the scale
 * that fits an image's density-scaled size inside the box.
 */
package app.promo;

import app.ads2.AppContext;

public abstract class ImageSizer {
    public final int maxWidth;
    public final int maxHeight;
    public final ColorTheme theme;

    public ImageSizer(int maxWidth, int maxHeight, ColorTheme theme) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.theme = theme;
    }

    public final DensityScale computeSizing(int intrinsicWidth, int intrinsicHeight) {
        // Example: box 300 by 200, image 100 by 100, density 2 gives min(300/200, 200/200) = 1.0;
        // a zero result becomes 1.
        float min = Math.min(((float) this.maxWidth) / (((float) intrinsicWidth) * AppContext.density), ((float) this.maxHeight) / (((float) intrinsicHeight) * AppContext.density));
        if (min == 0.0f) {
            min = 1.0f;
        }
        DensityScale densityScale = new DensityScale();
        densityScale.scale = min;
        return densityScale;
    }
}
