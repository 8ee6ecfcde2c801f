// Stand-in written for this app's ad component: the two steps of loading the offer wall page.
package app.promo;

import android.webkit.WebView;

/**
 * Kind 0 (in the background) prepares the request through the screen's waiter. Kind 1 (on the main
 * thread, once the waiter is done) loads the page: the URL kept in the screen's field pageUrl, with
 * the request as its query.
 */
public final class PageLoadTask implements Runnable {
    public final OfferwallScreen screen;
    public final int kind;

    public PageLoadTask(OfferwallScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                screen.waiter.get();
                return;
            default:
                WebView webView = screen.webView;
                if (webView == null) {
                    return;
                }
                String url = screen.pageUrl;
                String data = (String) screen.waiter.get();
                webView.loadUrl(url + (url.indexOf('?') < 0 ? "?" : "&") + data);
                return;
        }
    }
}
