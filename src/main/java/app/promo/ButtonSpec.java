// Stand-in written for this app's ad component: what a banner layout shows (texts, colours, pixel size, click listener).
package app.promo;

import android.view.View;

public final class ButtonSpec extends ImageSizer {
    public final String text;
    public final String label;
    public final int width, height;
    public final View.OnClickListener clickListener;

    public ButtonSpec(String text, String label, ColorTheme theme, int width, int height,
            View.OnClickListener clickListener) {
        super(width, height, theme);
        this.text = text;
        this.label = label;
        this.width = width;
        this.height = height;
        this.clickListener = clickListener;
    }

    public DensityScale scaleFor(int designWidth, int designHeight) {
        return computeSizing(designWidth, designHeight);
    }
}
