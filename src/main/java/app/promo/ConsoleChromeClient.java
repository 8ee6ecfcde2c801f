/*
 * WebView chrome client that returns true for every console message, so each counts as handled. It
 * also confirms each JavaScript alert at once, so no alert dialog is shown and the page script
 * continues.
 */
package app.promo;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ConsoleChromeClient extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        consoleMessage.sourceId();
        consoleMessage.lineNumber();
        consoleMessage.message();
        return true;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
    }
}
