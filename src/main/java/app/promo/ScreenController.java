/*
 * Creates and drives the presenter for one screen host. createView picks the presenter from the
 * host's screen argument, builds its view and records when it started; shouldClose answers the
 * back press; resumeScreen forwards resume, or closes a host left without a presenter. Each
 * failure leaves screen null and returns an empty View, so later calls take the null branches.
 */
package app.promo;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import java.util.List;

import app.ads2.AppContext;

public final class ScreenController {

  public DialogPresenter screen;
  // Elapsed realtime at which the screen was created
  public long startTime;
  public Object host;

  public ScreenController() {
  }

  /**
   * Creates the screen named in the host's arguments.
   *
   * @return the {@link android.view.View} of this screen, or an empty view on failure.
   */
  public final View createView(ScreenHost screenHost, Bundle savedInstanceState) {
    this.host = screenHost;
    // Each failure path except a finishing host cancels the ad id with code 2 before returning the
    // empty view.
    if (!Device.instance.isEnabled()) {
      RequestRegistry.cancel(DialogPresenter.getAdId((ScreenHost) this.host), 2);
      this.screen = null;
      return new View(((ScreenHost) this.host).getActivity());
    }
    if (screenHost.isFinishing()) {
      this.screen = null;
      return new View(((ScreenHost) this.host).getActivity());
    }

    List screenList = AdDisplay.recentAds;
    String screenName = screenHost.getArguments().getString("screen");
    DialogPresenter screen;
    if ("interstitial".equals(screenName)) {
      screen = new InterstitialScreen(screenHost);
    } else if ("offerwall".equals(screenName)) {
      screen = new OfferwallScreen(screenHost);
    } else if ("app_popup".equals(screenName)) {
      screen = new AppPopupScreen(screenHost);
    } else if ("redirect".equals(screenName)) {
      screen = new RedirectScreen(screenHost);
    } else {
      screen = null;
    }
    this.screen = screen;
    if (screen == null) {
      RequestRegistry.cancel(DialogPresenter.getAdId((ScreenHost) this.host), 2);
      this.screen = null;
      return new View(((ScreenHost) this.host).getActivity());
    }
    View view = null;
    try {
      view = screen.createView(screenHost.getArguments(), savedInstanceState);
    } catch (Exception e) {
      AppContext.logException("Creating AppBrainScreen", e);
    }
    if (view == null) {
      RequestRegistry.cancel(DialogPresenter.getAdId((ScreenHost) this.host), 2);
      this.screen = null;
      return new View(((ScreenHost) this.host).getActivity());
    }

    // A fresh start stamps the current elapsed time and cancels the aid argument with code 1. A
    // recreated host reads StartTime from the saved state, so the timing keeps counting from the
    // first creation.
    if (savedInstanceState == null) {
      startTime = SystemClock.elapsedRealtime();
      RequestRegistry.cancel(screenHost.getArguments().getInt("aid", -1), 1);
    } else {
      startTime = savedInstanceState.getLong("StartTime");
    }
    return view;
  }

  public final boolean shouldClose() {
    if (screen == null) {
      return false;
    }
    // Returns true when the presenter consumed back, or when it is closeable and less than the bbt
    // setting (default 3000) has passed since startTime: with startTime 10000, a back press at
    // 12000 returns true and one at 13000 returns false.
    if (!screen.handleBack()) {
      if (!screen.isCloseable()) {
        return false;
      }
      if (SystemClock.elapsedRealtime() >= startTime
            + AppServices.settings.getInt(3000, "bbt")) {
        return false;
      }
    }
    return true;
  }

  public final void resumeScreen() {
    if (screen == null) {
      if (Device.instance.isEnabled()) {
        AppContext.logWarning(
            "Resume AppBrainScreen without screen set while SDK enabled");
      }
      ((ScreenHost) host).close();
      return;
    }
    screen.onResume();
  }
}
