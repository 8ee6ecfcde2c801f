/*
 * AdRenderer that wraps one WebView and URL in a single WebViewController; createView returns that
 * same controller for any size, or null when width or height is zero.
 */
package app.promo;

import android.webkit.WebView;

import app.ads.TaskHolder;

public final class WebViewScreenFactory extends AdRenderer {

  public final WebViewController webController;

  public WebViewScreenFactory(WebView webView, String loadUrl) {
    webController = new WebViewController(webView, loadUrl, webView);
  }

  @Override
  public final TaskHolder createView(int width, int height) {
    return (width == 0 || height == 0) ? null : webController;

  }
}
