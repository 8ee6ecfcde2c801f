/*
 * Carries one of three actions for an InterstitialBuilder: 0 runs a scheduled preload, 1 reports
 * ready and any other action reports failure with code 1. The preload runs under the builder's
 * lock and only when the builder is in state 4.
 */
package app.promo;

import app.ads2.AppContext;
import app.util.ErrorUtils;

public final class PreloadTask implements Runnable {
  public final int action;
  public final InterstitialBuilder builder;

  public PreloadTask(InterstitialBuilder builder, int action) {
    this.action = action;
    this.builder = builder;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        InterstitialBuilder builder = this.builder;
        synchronized (builder) {
          int currentState = builder.state;
          // Any state other than 4 is only logged, and no preload starts.
          if (currentState == 4) {
            // The state moves to 1 before preload runs, so the builder is already out of state 4
            // when preloading begins.
            builder.setState(1);
            builder.preload();
          } else {
            AppContext.logError("Unexpected state in onScheduledPreload: ".concat(ErrorUtils.stateName(currentState)));
          }
        }
        return;

      case 1:
        this.builder.callback.onReady();
        return;

      default:
        this.builder.callback.onFailed(1);
        return;
    }
  }
}
