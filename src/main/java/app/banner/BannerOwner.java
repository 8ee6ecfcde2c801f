// Stand-in written for this app's ad component: the banner view a controller fills.
package app.banner;

import android.widget.FrameLayout;

public final class BannerOwner {
    public final FrameLayout view;

    public BannerOwner(FrameLayout view) {
        this.view = view;
    }
}
