/*
 * TaskHolder that ties a WebView to the holder's lifecycle: onReset resumes the web view and
 * onTeardown pauses it. The view passed to the superclass and the web view it controls are
 * separate parameters.
 */
package app.promo;

import android.webkit.WebView;

import app.ads.TaskHolder;
import app.ads2.AppContext;
import app.ads2.WebViewAppContext;

/**
 * Controller that manages a WebView to respect its lifecycle.
 */
public final class WebViewController extends TaskHolder {

  public final WebView webView;

  public WebViewController(WebView view, String url, WebView webView) {
    super(view, 19, url);
    this.webView = webView;
  }

  @Override
  public final void onReset() {
    ((WebViewAppContext) AppContext.getInstance()).getClass();
    webView.onResume();
  }

  @Override
  public final void onTeardown() {
    ((WebViewAppContext) AppContext.getInstance()).getClass();
    webView.onPause();
  }
}
