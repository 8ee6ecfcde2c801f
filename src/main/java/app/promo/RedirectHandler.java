package app.promo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.ads2.AppContext;
import app.ads2.PackageUtils;
import app.ads2.CachedSettings;
import app.ads2.ValueRef;
import app.messages.AdPlacementType;
import r1.InterstitialRequest;
import app.util.ErrorUtils;

import com.appbrain.AppBrainActivity;

public abstract class RedirectHandler {
  /**
   * A URL counts as a market URL when it starts with any of these prefixes; the match is
   * case-sensitive.
   */
  public static final String[] marketPrefixes = {
    "market://", "http://play.google.com",
    "https://play.google.com", "http://market.android.com",
    "https://market.android.com",
  };

  /**
   * Splits on "&" and each pair on its first "=", so values may contain "="; names match ignoring
   * case, the first match wins and the value comes back undecoded. Example: "id=com.a&x=1" with
   * "ID" gives "com.a"; no match gives null.
   */
  public static String queryParam(String query, String paramName) {
    for (String param : query.split("&")) {
      String[] pairs = param.split("=", 2);
      if (pairs.length == 2 && pairs[0].equalsIgnoreCase(paramName)) {
        return pairs[1];
      }
    }
    return null;
  }

  /**
   * Nothing is reported without consent. Example: clickTime 1000 and redirCount 2 start the data
   * as "t=1000&redir=2", before ErrorUtils.appendParam adds the URL under "&url=".
   */
  public static void trackRedirect(long clickTime, int redirCount, String urlString, DialogContent ad) {
    if (ad.consented) {
      AdConstants.EVENT_STORE.reportEvent(
          8, ad.title, ad.body,
          ErrorUtils.appendParam(new StringBuilder("t=").append(clickTime).append("&redir=").append(redirCount), "&url=", urlString), false);
      ServiceScheduler.schedule(0L);
    }
  }

  public static void prepareIntent(Activity activity, Intent intent) {
    // Without an activity the intent must start its own task; a finishing activity only triggers a
    // warning and gets no extra flags.
    if (activity == null) {
      AppContext.warnDeveloper("Try to prevent this. It can cause app recreation, which can interfere with AppBrainScreenEvents.");
      // Start as new task (with its own back stack)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    } else if (activity.isFinishing()) {
      AppContext.warnDeveloper("Try to prevent opening an AppBrainActivity on a finishing activity.");
    }
  }

  /**
   * Opens the given URL. An "offerwall://" URL shows an app alert in the given
   * style, an "activity://" URL starts the activity class named after the
   * "activity://".
   */
  public static void openUrl(Activity activity, String urlString, int style) {
    if (TextUtils.isEmpty(urlString)) {
      return;
    }
    // Logged for every non-empty URL, before the scheme is checked.
    AdViewProvider.getInstance().logEvent("app_alert_action");
    if (urlString.startsWith("offerwall://")) {
      InterstitialRequest builder = new InterstitialRequest();
      String defaultFormat = "DIALOG";
      // Styles 1 to 4 map to DIALOG, SLIDER, NOTIFICATION and WEB_VIEW; any other value throws.
      switch (style) {
        case 1:
          defaultFormat = "DIALOG";
          break;
        case 2:
          defaultFormat = "SLIDER";
          break;
        case 3:
          defaultFormat = "NOTIFICATION";
          break;
        case 4:
          defaultFormat = "WEB_VIEW";
          break;
        default:
          throw new NullPointerException();
      }
      builder.setStyle(defaultFormat);
      AdDisplay.show(activity, new ValueRef(new InterstitialOptions(builder), AdPlacementType.APP_ALERT));
      return;
    }
    Context context = (activity == null) ? AppContext.context : activity;
    if (urlString.startsWith("activity://")) {
      Class<?> cls;
      try {
        cls = Class.forName(urlString.substring(11));
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
        return;
      }
      Intent intent = new Intent(context, cls);
      // Started from the application context, the activity needs its own task.
      if (activity == null) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
    } else {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlString));
        if (activity == null) {
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        // When no app handles the URL, the user sees a short toast and no exception escapes.
        Toast.makeText(context, "Couldn't open URL", Toast.LENGTH_SHORT).show();
      }
    }
  }

  public static void handleClick(Activity activity, String urlString, DialogContent content) {
    // With showCloseButton the URL goes straight to a view intent and the result of that attempt
    // is not checked.
    if (content.showCloseButton) {
      openBrowser(activity, Uri.parse(urlString));
      return;
    }
    // When neither a market app nor an external handler took the URL, the redirect screen receives
    // the URL and the click data.
    if (!handleRedirect(activity, urlString, content, 0, 0)) {
      Bundle bundle = new Bundle();
      bundle.putString("screen", "redirect");
      bundle.putString("url", urlString);
      bundle.putSerializable("clk", content);
      AppBrainActivity.start(activity, bundle);
    }
  }

  public static boolean openMarket(Activity activity, Uri marketUri) {
    try {
      String uriString = marketUri.toString();
      boolean isPlayStoreUrl = false;
      for (String prefix : marketPrefixes) {
        if (uriString.startsWith(prefix)) {
          isPlayStoreUrl = true;
          break;
        }
      }
      if (!isPlayStoreUrl) {
        return false;
      }

      // A null package means there is no store component to target, so the caller falls back.
      String marketPackage = PackageUtils.getMarketPackage(21600000L);
      if (marketPackage == null) {
        return false;
      }

      Context context = (activity == null) ? AppContext.context : activity;

      Intent intent = new Intent(Intent.ACTION_VIEW);
      prepareIntent(activity, intent);
      intent.setData(marketUri);
      intent.setClassName("com.android.vending", marketPackage);
      context.startActivity(intent);
      return true;
    } catch (Exception e) {
      // Any exception while resolving or starting the intent ends here with a false result.
      e.getMessage();
    }
    return false;
  }

  /**
   * Checks if urlString is a market url that already refers to the application
   * specified in the click data; otherwise opens the market details of that
   * application. Then tries to handle the redirect.
   *
   * @return true if the redirect was handled, false otherwise
   */
  public static boolean handleRedirect(Activity activity, String urlString, DialogContent ad,
      long clickTime, int redirCount) {
    Uri uri = Uri.parse(urlString);
    boolean containsPackage = false;
    // Iterate over the market prefixes.
    for (String marketPrefix : marketPrefixes) {
      // Only the first matching prefix is examined, because of the break below.
      if (urlString.startsWith(marketPrefix)) {
        // Package of the clicked ad.
        String id = ad.title;
        try {
          for (String param : uri.getQuery().split("&")) {
            String[] pairs = param.split("=", 2);
            if (pairs.length == 2 && pairs[1].equalsIgnoreCase(id)) {
              containsPackage = true;
              break;
            }
          }
        } catch (RuntimeException e) {
          // Ignore.
        }
        // A market URL for some other package is replaced by the ad's own details page when
        // opening it succeeds.
        if (!containsPackage) {
          if (openMarketDetails(activity, urlString, ad)) {
            return true;
          }
        }
        break;
      }
    }

    // Only a market open is tracked as a redirect; a non-http scheme gets one view-intent attempt,
    // while plain http or https URLs return false for the caller to handle.
    if (openMarket(activity, uri)) {
      trackRedirect(clickTime, redirCount, urlString, ad);
      return true;
    } else if (!isHttpUrl(urlString) && openBrowser(activity, uri)) {
      return true;
    }
    return false;
  }

  public static boolean isHttpUrl(String urlString) {
    return urlString.startsWith("http:") || urlString.startsWith("https:");
  }

  /**
   * Opens the given uri with a view intent.
   *
   * @return false if no activity can handle the uri
   */
  public static boolean openBrowser(Activity activity, Uri uri) {
    try {
      // A missing handler becomes false; prepareIntent adds new-task flags when there is no
      // activity.
      Context context = (activity == null) ? AppContext.context : activity;
      Intent intent = new Intent(Intent.ACTION_VIEW);
      prepareIntent(activity, intent);
      intent.setData(uri);
      context.startActivity(intent);
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }

  /**
   * Opens the market details of the given package.
   *
   * @return true if the click was handled
   */
  public static boolean openMarketDetails(Activity activity, String url, DialogContent ad) {
    if (ad != null) {
      // A negative cached setting turns off the store event below and enables the NO_PLAY_STORE
      // fallback.
      boolean trackPlayStore = ((Integer) CachedSettings.TIMED_CACHE.get()).intValue() >= 0;
      if (ad.consented && trackPlayStore) {
        AdConstants.EVENT_STORE.reportEvent(5, ad.title, ad.body, url, false);
        ServiceScheduler.schedule(0L);
      }

      // With showRating set nothing is opened, and false is returned after any event report.
      if (!ad.showRating) {
        // The referrer value is URL-encoded, so the store receives it as one parameter.
        String marketUrl = "market://details?id=" + ad.title
            + "&referrer=utm_source%3Dappbrain%26utm_medium%3Dpromoted%26utm_campaign%3Dappbrain_cpi";
        Uri uri = Uri.parse(marketUrl);
        if (openMarket(activity, uri) || openBrowser(activity, uri)) {
          return true;
        }
        // When neither opener works and tracking is off, a NO_PLAY_STORE interstitial is shown and
        // the click counts as handled; with tracking on, false is returned.
        if (!trackPlayStore) {
          AdDisplay.show(activity, new ValueRef(new InterstitialOptions(null), AdPlacementType.NO_PLAY_STORE));
          return true;
        }
      }
    }
    return false;
  }
}
