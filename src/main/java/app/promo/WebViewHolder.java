// Stand-in written for this app's ad component (compile-only): the page of the redirect screen.
package app.promo;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class WebViewHolder {
    public final Object screen;
    public final View contentView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Tags the pending timeout on handler. */
    public final Long token = Long.valueOf(0);
    public String url;
    public boolean failed;

    public WebViewHolder(ScreenHost screen, View contentView) {
        this.screen = screen;
        this.contentView = contentView;
    }

    /** Whether the screen takes this URL itself instead of loading it; the stand-in takes none. */
    public static boolean handleUrl(WebViewHolder holder, String url) {
        return false;
    }
}
