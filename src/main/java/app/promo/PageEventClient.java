/*
 * WebViewClient serving two screens, chosen by kind. Kind 0 drives a WebViewHolder and casts the
 * callback to its ProgressBar; any other kind drives a DialogHolder and casts the callback to its
 * Activity. For kind 0, each page start and finish restarts one timeout on the holder's handler,
 * and errors reveal the content. For dialogs, a finished load marks the dialog loaded, after which
 * links open through RedirectHandler; errors or a gone activity remove the dialog from
 * ActiveDialogs.
 */
package app.promo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.ads2.MainThread;

public final class PageEventClient extends WebViewClient {
    /**
     * Typed as KeyEvent.Callback because it is cast to ProgressBar for kind 0 and to Activity
     * otherwise, and both implement that interface.
     */
    public final KeyEvent.Callback activity;
    public final Object owner;
    public final int kind;

    public PageEventClient(Object owner, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.activity = callback;
    }

    @Override
    public final void onPageFinished(final WebView webView, final String url) {
        switch (this.kind) {
            case 0:
                super.onPageFinished(webView, url);
                final WebViewHolder webViewHolder = (WebViewHolder) this.owner;
                if (!((ScreenHost) webViewHolder.screen).isClosed()) {
                    // Removing the messages posted under the token before posting keeps at most
                    // one pending PairRunnable from this client per holder. The delay is the
                    // rred_t setting, with 10000 passed as its default, in milliseconds.
                    long timeoutMs = AppServices.settings.getInt(10000, "rred_t");
                    Handler handler = webViewHolder.handler;
                    Long token = webViewHolder.token;
                    handler.removeCallbacksAndMessages(token);
                    handler.postAtTime(new androidx.fragment.app.PairRunnable(webViewHolder, url, 10, false), token, SystemClock.uptimeMillis() + timeoutMs);
                    return;
                }
                return;
            default:
                DialogHolder dialogHolder = (DialogHolder) this.owner;
                // A dialog that was closed by an earlier error, got an empty URL or has a gone
                // activity is removed from the active set instead of being marked loaded.
                if (dialogHolder.closed || TextUtils.isEmpty(url) || MainThread.isActivityGone((Activity) this.activity)) {
                    ActiveDialogs.active.remove(dialogHolder);
                    return;
                }
                // Setting loaded is what lets shouldOverrideUrlLoading send later links out of the
                // dialog.
                dialogHolder.loaded = true;
                Runnable runnable = dialogHolder.callback;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                WebViewHolder webViewHolder = (WebViewHolder) this.owner;
                super.onPageStarted(webView, url, bitmap);
                if (RedirectHandler.isHttpUrl(url)) {
                    webViewHolder.url = url;
                }
                // When handleUrl does not take the URL, the page loads in the WebView, so the
                // progress bar is shown and the content view is hidden.
                if (!WebViewHolder.handleUrl(webViewHolder, url)) {
                    ((ProgressBar) this.activity).setVisibility(View.VISIBLE);
                    webViewHolder.contentView.setVisibility(View.GONE);
                }
                if (!((ScreenHost) webViewHolder.screen).isClosed()) {
                    // Same token reset as on finish, but using the rload_t setting with 30000 as
                    // its default.
                    long timeoutMs = AppServices.settings.getInt(30000, "rload_t");
                    Handler handler = webViewHolder.handler;
                    Long token = webViewHolder.token;
                    handler.removeCallbacksAndMessages(token);
                    handler.postAtTime(new androidx.fragment.app.PairRunnable(webViewHolder, url, 10, false), token, SystemClock.uptimeMillis() + timeoutMs);
                    return;
                }
                return;
            default:
                super.onPageStarted(webView, url, bitmap);
                return;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        switch (this.kind) {
            case 0:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // While AdDisplay reports offline, the error is ignored and the holder is not
                // marked failed.
                if (!AdDisplay.isOffline()) {
                    ((WebViewHolder) this.owner).contentView.setVisibility(View.VISIBLE);
                    ((WebViewHolder) this.owner).failed = true;
                    return;
                }
                return;
            default:
                DialogHolder dialogHolder = (DialogHolder) this.owner;
                // Marking the dialog closed makes a later onPageFinished remove it rather than
                // mark it loaded. dismiss runs only while the dialog is showing.
                dialogHolder.closed = true;
                ActiveDialogs.active.remove(dialogHolder);
                if (dialogHolder.isShowing()) {
                    dialogHolder.dismiss();
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (this.kind) {
            case 0:
                return WebViewHolder.handleUrl((WebViewHolder) this.owner, url);
            default:
                DialogHolder dialogHolder = (DialogHolder) this.owner;
                if (!url.equals(dialogHolder.webView.getOriginalUrl())) {
                    if (url.equals("close://")) {
                        dialogHolder.cancel();
                        return true;
                    } else if (dialogHolder.loaded) {
                        ActiveDialogs.lastUrl = dialogHolder.config.extra;
                        RedirectHandler.openUrl(dialogHolder.getOwnerActivity(), url, 4);
                        return true;
                    }
                }
                return false;
        }
    }
}
