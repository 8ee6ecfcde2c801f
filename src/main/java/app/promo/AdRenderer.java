package app.promo;

import app.ads.TaskHolder;
import app.ads2.AppContext;

/**
 * Base for objects that build the banner view for a given width and height.
 */
public abstract class AdRenderer {
    public abstract TaskHolder createView(int width, int height);

    // Size class of a banner area; 3 when the size is unknown or too small.
    public static int classifySize(int width, int height) {
        if (width != 0) {
            if (height != 0) {
                // A width of 200dp or more returns 1 whatever the height. Otherwise at least 50dp
                // by 50dp returns 2. A width or height of 0 counts as unknown.
                if (width >= AppContext.dpToPx(200.0f)) {
                    return 1;
                }
                if (width >= AppContext.dpToPx(50.0f) && height >= AppContext.dpToPx(50.0f)) {
                    return 2;
                }
                return 3;
            }
        }
        return 3;
    }
}
