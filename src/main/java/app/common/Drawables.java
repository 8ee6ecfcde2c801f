// Stand-in written for this app's ad component: the background of a banner button.
package app.common;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class Drawables {
    private Drawables() {
    }

    /** A top-to-bottom gradient with a border of borderWidth pixels and corners of cornerRadius pixels. */
    public static Drawable createButtonBackground(int topColor, int bottomColor, int borderColor, int borderWidth,
            float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{topColor, bottomColor});
        drawable.setStroke(borderWidth, borderColor);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
