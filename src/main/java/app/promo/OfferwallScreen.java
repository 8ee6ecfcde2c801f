/*
 * Dialog screen that shows the offer wall page in a WebView over a translucent loading panel.
 * createView reads the serialized options and the placement source from the arguments, picks the
 * page URL and starts a PageLoadTask. It then builds the WebView with a ScriptBridge exposed as
 * adApi, clears the web cache at most every three days, and lays the web view out together with
 * the loading container. runWhenReady runs the ready callback directly if the lazy waiter is
 * already initialized, or after an OfferwallLoadTask has waited for it. Lifecycle callbacks
 * forward resume, pause and back navigation to the WebView.
 */
package app.promo;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import app.ads.HandlerConfig;
import app.ads2.AppContext;
import app.ads2.BackgroundAsyncTask;
import app.ads2.FlushRunnable;
import app.ads2.LazySupplier;
import app.ads2.LocaleInfo;
import app.ads2.MainThread;
import app.ads2.PrefsFile;
import app.ads2.PrefsLoader;
import app.ads2.PrefsManager;
import app.ads2.ViewAppContext;
import app.ads2.WebViewAppContext;
import app.core.GestureHandler;
import app.messages.AdPlacementType;
import app.proto.RequestBuilder;
import com.appbrain.a.ScriptBridge;

/**
 * Screen for showing an offer wall.
 */
public final class OfferwallScreen extends DialogPresenter {

  public static final GestureHandler gestureHandler = new GestureHandler(new HandlerConfig());
  /**
   * isCloseable returns true only for these placement types; any other source, and null, is not
   * closeable.
   */
  public static final Set closeableSources = Collections.unmodifiableSet(new HashSet<>(
      Arrays.asList(AdPlacementType.SKIPPED_INTERSTITIAL, AdPlacementType.DIRECT,
          AdPlacementType.USER_COMEBACK_INTERSTITIAL_EVENT,
          AdPlacementType.ACTIVITY_STARTED_INTERSTITIAL_EVENT)));
  public final RequestQueue queue;
  public final LazySupplier waiter;
  public ScriptBridge adApi;
  public InterstitialOptions options;
  public AdPlacementType source;
  public String pageUrl;
  public boolean shown;
  public Bundle arguments;
  public WebView webView;
  public LinearLayout container;

  public OfferwallScreen(ScreenHost host) {
    super(host);
    SystemClock.elapsedRealtime();

    this.shown = false;
    this.waiter = new LazySupplier(new OfferWallInterface(this));
    Math.random();
    AppServices.settings.gate.getClass();
    Double.parseDouble(
        PrefsLoader.awaitStore(PrefsManager.instance.extPrefs).getString("log_offerwall_chance",
          "0.0"));
    int flags = OfferwallFlags.flags;
    this.queue = new RequestQueue(0, 2);
  }

  /**
   * Adds gestureHandler's data to the request, serializes and gzips it, then returns it as
   * URL-safe Base64 without padding or line breaks behind a data= prefix, so it can go straight
   * into a form or query string.
   */
  public static String gzipToBase64(RequestBuilder request) {
    gestureHandler.populate(request);
    byte[] bytes = request.build().toByteArray();
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    try {
      OutputStream gzip = new GZIPOutputStream(stream);
      gzip.write(bytes);
      gzip.flush();
      gzip.close();
    } catch (Exception e) {
      // Encode whatever was written so far.
    }
    return "data="
        + Base64.encodeToString(stream.toByteArray(),
            Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
  }

  @Override
  public final View createView(Bundle arguments, Bundle savedInstanceState) {
    this.arguments = arguments;
    options = (InterstitialOptions) arguments.getSerializable("intlop");
    // A null return makes ScreenController cancel the ad and show an empty view.
    if (options == null) {
      AppContext.logError("Can't show offerwall without options");
      return null;
    }

    source = AdPlacementType.fromValue(arguments.getInt("src", -1));
    // The NO_PLAY_STORE source gets its own page URL and, further down, a bridge with tracking
    // turned off.
    pageUrl = source == AdPlacementType.NO_PLAY_STORE
        ? ServerConfigs.noPlayConfig.toString(): ServerConfigs.offerWallConfig.toString();
    BackgroundAsyncTask.execute(new PageLoadTask(this, 0));
    webView = AppContext.createWebView(themedContext);
    if (webView == null) {
      return null;
    }
    OfferWallInterface jsInterface = new OfferWallInterface(this);
    adApi = new ScriptBridge(((ScreenHost) host).getActivity(), true,
        jsInterface, options.adId);
    if (source == AdPlacementType.NO_PLAY_STORE) {
      adApi.setNoTracking();
    }
    // Clear the webview's cache once every three days.
    WebView webView = this.webView;
    AppSettings settings = AppServices.settings;
    PrefsFile prefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
    long now = System.currentTimeMillis();
    long last = prefs.getLong("last_cache_clear", 0);
    // Three days is 259,200,000 ms. If last is T and now is T plus one day, now is reset to T and
    // nothing is written; at T plus four days the cache is cleared and now is stored. A zero last,
    // or a clock earlier than last, skips the clearing but still stores now.
    if (last != 0 && now >= last) {
      if (now > last + 3 * 24 * 3600 * 1000L) {
        webView.clearCache(/* includeDiskFiles */ true);
      } else {
        now = last;
      }
    }
    if (now != last) {
      // The long is put under the prefs lock, and a flush is scheduled only when none is pending,
      // so several writes within 100 ms share one FlushRunnable.
      synchronized (prefs) {
        prefs.longs.put("last_cache_clear", now);
      }
      prefs.writeCounter.incrementAndGet();
      if (prefs.writeScheduled.compareAndSet(false, true)) {
        MainThread.postToMainDelayed(new FlushRunnable(prefs, 1), 100L);
      }
    }
    AppContext.configureWebView(webView);
    WebSettings webSettings = webView.getSettings();
    webSettings.setSupportZoom(false);
    webSettings.setSavePassword(false);
    webSettings.setSaveFormData(false);
    webSettings.setBlockNetworkImage(false);
    webSettings.setLoadsImagesAutomatically(true);
    webSettings.setDefaultTextEncodingName("UTF-8");
    // The page's script reaches the bridge under the name adApi.
    this.webView.addJavascriptInterface(adApi, "adApi");
    this.webView.setWebChromeClient(new OfferwallChromeClient(this));
    this.webView.setBackgroundColor(Color.TRANSPARENT);
    this.webView.setWebViewClient(new OfferwallWebViewClient(this));
    this.webView.setVerticalScrollBarEnabled(true);
    this.webView.setHorizontalScrollBarEnabled(false);

    /* Preparing the loading view */
    this.container = new LinearLayout(themedContext);
    // This first call comes before the loading panel is filled and starts no task; the second
    // call, after layout, passes startTask true, and the shown flag stops a second direct run.
    runWhenReady(false);
    LinearLayout container = this.container;

    int pad = AppContext.dpToPx(16.0F);
    GradientDrawable background = new GradientDrawable();
    background.setColor(0x88000000);
    background.setCornerRadius(pad);
    ProgressBar progressBar = new ProgressBar(themedContext);
    progressBar.setIndeterminate(true);
    progressBar.setIndeterminateTintList(
        ColorStateList.valueOf(Color.LTGRAY));
    TextView loadingText = new TextView(themedContext);
    loadingText.setText(LocalizedStrings.get(25,
        LocaleInfo.getInstance().language));
    loadingText.setTextColor(Color.LTGRAY);
    loadingText.setPadding(0, pad, 0, 0);
    container.setOrientation(LinearLayout.VERTICAL);
    container.setGravity(Gravity.CENTER_HORIZONTAL);
    ((ViewAppContext) AppContext.getInstance()).getClass();
    container.setBackground(background);
    container.setPadding(pad, pad, pad, pad);
    container.addView(progressBar, LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    container.addView(loadingText, LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);

    RelativeLayout relativeLayout = AdDisplay.createLayout(webView, this.container);
    runWhenReady(true);
    return relativeLayout;
  }

  @Override
  public final boolean handleBack() {
    // Back first steps through the web page history; returning false lets ScreenController decide
    // whether to close.
    if (webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return false;
  }

  @Override
  public final void onResume() {
    AppContext appContext = AppContext.getInstance();
    WebView webView = this.webView;
    ((WebViewAppContext) appContext).getClass();
    webView.onResume();
  }

  @Override
  public final void onPause() {
    AppContext appContext = AppContext.getInstance();
    WebView webView = this.webView;
    ((WebViewAppContext) appContext).getClass();
    webView.onPause();
    // Pending bridge state is sent when the screen pauses, if the bridge was created.
    if (adApi != null) {
      adApi.sendRequestIfChanged();
    }
  }

  @Override
  public final void onDestroy() {
    webView.getSettings().setJavaScriptEnabled(false);
  }

  @Override
  public final boolean isCloseable() {
    return closeableSources.contains(source);
  }

  /**
   * If the waiter is initialized, runs PageLoadTask(this, 1) directly and marks the screen shown.
   * Otherwise, and only when startTask is true, it runs the callback after an OfferwallLoadTask
   * has waited for the waiter in the background; that path does not set shown.
   */
  public final void runWhenReady(boolean startTask) {
    if (shown) {
      return;
    }
    PageLoadTask callback = new PageLoadTask(this, 1);
    if (waiter.initialized) {
      callback.run();
      shown = true;
    } else if (startTask) {
      new OfferwallLoadTask(this, callback).executeOnExecutor(new Void[0]);
    }
  }
}
