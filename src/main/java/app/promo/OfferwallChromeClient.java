/*
 * WebChromeClient for the offer wall page that swallows console output and script alerts, and
 * posts a task for the screen to the main thread once load progress passes a configured threshold.
 */
package app.promo;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.TargetRunnable;
import app.ads2.MainThread;

public final class OfferwallChromeClient extends WebChromeClient {

  public final OfferwallScreen screen;

  public final int progressThreshold;

  public OfferwallChromeClient(OfferwallScreen screen) {
    this.screen = screen;
    // Setting ophs, default 20, compared against WebView's 0 to 100 progress value.
    this.progressThreshold = AppServices.settings
        .getInt(20, "ophs");
  }

  @Override
  public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    consoleMessage.sourceId();
    consoleMessage.lineNumber();
    consoleMessage.message();
    // Returning true marks the message as handled, so it is not passed on to default console
    // handling.
    return true;
  }

  @Override
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    // Confirming at once lets the page's script continue without any alert dialog.
    result.confirm();
    return true;
  }

  @Override
  public final void onProgressChanged(WebView view, int newProgress) {
    // This fires on each progress report above the threshold, so one load can post the task
    // several times, for example at 30, 70 and 100.
    if (newProgress > progressThreshold) {
      MainThread.runOnMain(new TargetRunnable(22, this));
    }
    super.onProgressChanged(view, newProgress);
  }
}
