// Stand-in written for this app's ad component (compile-only): a dialog showing a web page.
package app.promo;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

public final class DialogHolder extends Dialog {
    /** The dialog's settings; extra is remembered when the page opens a link. */
    public static final class Config {
        public String extra;
    }

    public final WebView webView;
    public final Config config = new Config();
    public boolean closed;
    public boolean loaded;
    /** Run once the page has loaded. */
    public Runnable callback;

    public DialogHolder(Activity activity, WebView webView) {
        super(activity);
        setOwnerActivity(activity);
        this.webView = webView;
    }
}
