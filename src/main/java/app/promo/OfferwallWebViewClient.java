// Stand-in written for this app's ad component: keeps web links in the offer wall, hands other links to the system.
package app.promo;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class OfferwallWebViewClient extends WebViewClient {
    public final OfferwallScreen screen;

    public OfferwallWebViewClient(OfferwallScreen screen) {
        this.screen = screen;
    }

    /** http(s) pages load in the wall; market:// and other links open in their app. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || RedirectHandler.isHttpUrl(url)) {
            return false;
        }
        Activity activity = ((ScreenHost) screen.host).getActivity();
        RedirectHandler.openBrowser(activity, Uri.parse(url));
        return true;
    }
}
