/*
 * Drives one interstitial through numbered states: preload() either defers itself behind two delay
 * gates, builds an InterstitialAd directly (state 2), or calls preloadWithReason, which marks the
 * placement preloaded (3) or returns it to idle (1). show() rejects the call, or preloads on the
 * spot, then posts an InterstitialShowTask and moves to 5 (was preloaded) or 6 (was not). State 4
 * means a preload is scheduled by time and 7 means one waits for the current interstitial to
 * close. onDismissed returns to 1 and re-runs preload from 7, or from 6 when a preload had been
 * requested.
 */
package app.promo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.ads.AdGate;
import app.ads2.AppContext;
import app.ads2.MainThread;
import app.ads2.PrefsManager;
import app.messages.AdPlacementType;
import messages.OfferRule;
import app.view.PlaybackListener;
import r1.AdId;
import app.registry.Registry;
import app.promo.interstitial.AdUrlBuilder;
import app.promo.interstitial.InterstitialAd;
import app.promo.interstitial.InterstitialRules;
import app.promo.interstitial.ShowTask;
import app.util.ErrorUtils;

/**
 * Starts loading and can show an interstitial.
 */
public final class InterstitialBuilder {
  /**
   * Static, so every builder shares both gates; each gives a per-ad-id delay, and the larger of
   * the two blocks both preloading and showing.
   */
  public static final Registry preloadGate = new Registry(5);
  public static final Registry reloadGate = new Registry(5);
  /**
   * 1 idle, 2 ad loading through pendingInterstitial, 3 preloaded, 4 preload scheduled, 5 and 6
   * showing with or without a prior preload, 7 showing with a preload queued for dismissal.
   */
  public int state = 1;
  public InterstitialAd pendingInterstitial;
  public final Handler handler = new Handler(Looper.getMainLooper());
  public Activity activity;
  public long lastPreloadTime;
  public boolean preloadRequested;
  public Registry listenerWrapper;

  /**
   * Posted with a delay from preload; setState removes it, so any state change cancels a scheduled
   * preload.
   */
  public final PreloadTask preloadTask = new PreloadTask(this, 0);
  // The original configuration. The live configuration may be different. See
  // preloadWithReason.
  public final InterstitialOptions baseConfig;
  public final OfferRule placement;
  public final PlaybackListener callback;
  /**
   * Only when true may preload build an InterstitialAd itself, and then only if InterstitialRules
   * allows it for the validated id.
   */
  public final boolean allowPreloadFallback;
  // the current configuration
  public InterstitialOptions config;

  public InterstitialBuilder(InterstitialOptions conf, OfferRule placement, PlaybackListener callback, boolean allowPreloadFallback) {
    this.baseConfig = conf;
    this.config = conf;
    this.placement = placement;
    this.callback = callback;
    this.allowPreloadFallback = allowPreloadFallback;

  }

  public final void preload() {
    // Set even when the call is ignored below, so a later dismissal from state 6 knows a preload
    // was wanted.
    preloadRequested = true;
    if (state == 2 || state == 3 || state == 4 || state == 7) {
      Log.println(Log.WARN, "AppBrain", "Interstitial already preloaded, ignoring preload");
      return;
    }
    if (state == 5 || state == 6) {
      Log.println(Log.INFO, "AppBrain", "Interstitial is showing, preload is scheduled for when interstitial is closed.");
      setState(7);
      return;
    }
    // Example: gates reporting 2500 and 0 ms give 2500, so the log reads 2.5 sec, the state
    // becomes 4 and preloadTask runs later.
    long scheduledIn = Math.max(preloadGate.getDelay(config.adId), reloadGate.getDelay(config.adId));
    if (scheduledIn > 0) {
      Log.println(Log.INFO, "AppBrain", "Scheduling preload in " + (scheduledIn / 1000.0) + " sec.");
      setState(4);
      handler.postDelayed(preloadTask, scheduledIn);
      return;
    }
    lastPreloadTime = System.currentTimeMillis();
    // Check if we can use an interstitial
    AdId fixedId = InterstitialOptions.validateInterstitialId(config.adId);
    // Drops any reason-tagged config from an earlier round before this preload starts.
    config = baseConfig;

    if (allowPreloadFallback && InterstitialRules.instance.canPreload(fixedId)) {
      setState(2);
      // Also releases any earlier pendingInterstitial before the new one is assigned.
      resetListener();
      String adUrl = AdUrlBuilder.getInstance().build(fixedId, 1);
      pendingInterstitial = new InterstitialAd(activity, fixedId, adUrl, listenerWrapper);
      PrefsManager.instance.runOnSdkQueue(new ShowTask(pendingInterstitial, 0));
      return;
    }
    preloadWithReason(null);
  }

  /**
   * Sets the state to the given state and removes outstanding tasks.
   */
  public final void setState(int newState) {
    handler.removeCallbacks(preloadTask);
    state = newState;
  }

  public final synchronized void preloadFor(Context context) {
    Activity previous = activity;
    Activity foundActivity = MainThread.findActivity(context);
    // A builder stays tied to the first activity it sees; passing a context of another activity
    // fails this check.
    AppContext.checkState("InterstitialBuilder used with multiple activities", previous == null || previous == foundActivity);
    activity = foundActivity;
    preload();
  }

  public final synchronized boolean show(Context context, OfferRule showRule, double clickThreshold, AdPlacementType placementType) {
    Activity previous = activity;
    Activity foundActivity = MainThread.findActivity(context);
    AppContext.checkState("InterstitialBuilder used with multiple activities", previous == null || previous == foundActivity);
    activity = foundActivity;
    // An ad still loading (2) or scheduled (4) cannot be shown yet; the caller gets false and the
    // state is unchanged.
    if (state == 2 || state == 4) {
      Log.println(Log.INFO, "AppBrain", "Interstitial is still preloading.");
      return false;
    } else if (isShowing()) {
      Log.println(Log.INFO, "AppBrain", "Interstitial is already showing.");
      return false;
    } else {
      long scheduledIn = Math.max(preloadGate.getDelay(config.adId), reloadGate.getDelay(config.adId));
      if (scheduledIn > 0) {
        Log.println(Log.INFO, "AppBrain", "Interstitial will be ready again in " + (scheduledIn / 1000.0) + " sec.");
        return false;
      }
      // Only states 1 and 3 reach this point, since 2, 4 and 5 to 7 returned above.
      boolean wasPreloaded = state == 3;
      if (!wasPreloaded) {
        Log.println(Log.INFO, "AppBrain", "Interstitial is not yet preloaded. Preloading now.");
        config = baseConfig;
        // With pendingInterstitial left null by preloadWithReason, this zero time is what
        // claimOffer receives below.
        lastPreloadTime = 0;
        if (!preloadWithReason("not_preloaded")) {
          return false;
        }
      }

      AppContext.checkState("Wrapped listener should always be initialized", listenerWrapper != null);
      boolean canShow = true;
      if (pendingInterstitial == null) {
        // Without a preloaded ad the scheduler decides whether it may be shown.
        if (!ServiceScheduler.adGate.claimOffer(showRule, lastPreloadTime)) {
          canShow = false;
        }
      }
      if (canShow) {
        // The choice of 5 or 6 is what lets onDismissed tell whether this round had been
        // preloaded.
        setState(wasPreloaded ? 5 : 6);
        final boolean showOverPreviousOverlay = showRule != null;
        MainThread.postToMain(new InterstitialShowTask(activity, showOverPreviousOverlay, config, listenerWrapper, pendingInterstitial, clickThreshold, placementType));
      }
      return canShow;
    }
  }

  public final boolean preloadWithReason(String reason) {
    // Refusal leaves the builder idle, records a failure on the preload gate for the ad id and
    // posts PreloadTask with 2 to the callback; success posts it with 1.
    if (!AdGate.canShowOffer("last_intload_time", placement)) {
      setState(1);
      resetListener();
      preloadGate.markFailed(config.adId);
      if (callback != null) {
        MainThread.postToMain(new PreloadTask(this, 2));
      }
      return false;
    }
    setState(3);
    resetListener();

    // Update the analytics
    if (!TextUtils.isEmpty(reason)) {
      // The reason is appended once, checked as a substring. Example: customAnalytics "src=menu"
      // and reason "not_preloaded" give "src=menu&not_preloaded"; a null or empty value gives just
      // "not_preloaded".
      String analytics = config.customAnalytics;
      // Verify that analytics does not already contain the reason.
      if (analytics == null || !analytics.contains(reason)) {
        if (!TextUtils.isEmpty(config.customAnalytics)) {
          analytics = config.customAnalytics + "&" + reason;
        } else {
          analytics = reason;
        }
        config = new InterstitialOptions(config, analytics);
      }
    }
    preloadGate.markLoaded(config.adId);

    if (callback != null) {
      MainThread.postToMain(new PreloadTask(this, 1));
    }
    return true;
  }

  public final boolean isShowing() {
    return state == 5 || state == 6 || state == 7;
  }

  public final synchronized boolean onDismissed(Registry wrapper) {
    // resetListener replaces the wrapper each round, so a dismissal reported through an older
    // wrapper is ignored here.
    if (wrapper != listenerWrapper) {
      return false;
    }
    if (!isShowing()) {
      AppContext.logError("Unexpected state in onInterstitialDismissed: " + ErrorUtils.stateName(state));
      return false;
    }
    int prevState = state;
    setState(1);
    // From 7 a preload always follows; from 6 only if preload() was ever called on this builder;
    // from 5 the builder simply becomes idle.
    if (prevState != 7) {
      if (prevState != 6 || !preloadRequested) {
        return true;
      }
      Log.println(Log.WARN, "AppBrain", "Preloaded InterstitialBuilder is being reused unpreloaded, forcing preload now.");
    }
    preload();
    return true;
  }

  public final void resetListener() {
    // A fresh wrapper per round is what onDismissed compares by identity.
    listenerWrapper = new Registry(9, this);
    if (pendingInterstitial != null) {
      pendingInterstitial.release();
      pendingInterstitial = null;
    }
  }
}
