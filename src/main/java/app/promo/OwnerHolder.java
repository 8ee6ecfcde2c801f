// Stand-in written for this app's ad component: compile-only, a frame view and the layers of its background.
package app.promo;

import android.graphics.drawable.LayerDrawable;
import android.view.View;

public final class OwnerHolder {
    public final LayerDrawable layers;
    public final View anchor;

    public OwnerHolder(LayerDrawable layers, View anchor) {
        this.layers = layers;
        this.anchor = anchor;
    }
}
