/*
 * Builds a RelativeLayout from a context and a ButtonSpec.
 */
package app.promo;

import android.content.Context;
import android.widget.RelativeLayout;

public interface LayoutFactory {
    RelativeLayout createLayout(Context context, ButtonSpec spec);
}
