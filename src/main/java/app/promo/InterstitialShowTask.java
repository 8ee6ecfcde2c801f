/*
 * Shows an interstitial on a given activity. It first tries the mediated ad chosen in the
 * InterstitialAd session and falls back to the app's own displays only when no mediated ad was
 * shown. On the mediated path, the selection is finalised once, the chosen ad is shown through its
 * adapter, and a MediationTask is scheduled. On the fallback path, config.type picks a fixed
 * display or a series of random draws, and showChance weights the first draw.
 */
package app.promo;

import android.app.Activity;
import android.util.Log;

import com.appbrain.mediation.AppBrainInterstitialAdapter;

import java.util.ArrayList;
import java.util.List;

import app.adapters.AdapterHolder;
import app.ads2.MainThread;
import app.ads2.ValueRef;
import app.promo.interstitial.InterstitialAd;
import app.mediation.InterstitialState;
import app.mediation.MediatedInterstitial;
import app.mediation.MediationResult;
import app.mediation.MediationTask;
import app.mediation.MediationTracker;
import app.messages.AdPlacementType;
import app.view.PlaybackListener;
import app.registry.Registry;
import app.selection.AdapterSelection;
import app.util.ErrorUtils;

public final class InterstitialShowTask implements Runnable {
  public final Activity activity;
  public final boolean force;
  public final InterstitialOptions config;
  public final PlaybackListener listener;
  public final InterstitialAd session;
  public final double showChance;
  public final AdPlacementType fallbackType;

  public InterstitialShowTask(Activity activity, boolean force, InterstitialOptions config, Registry listener,
      InterstitialAd session, double showChance, AdPlacementType fallbackType) {
    this.activity = activity;
    this.force = force;
    this.config = config;
    this.listener = listener;
    this.session = session;
    this.showChance = showChance;
    this.fallbackType = fallbackType;
  }

  @Override
  public final void run() {
    List recentAds = AdDisplay.recentAds;
    InterstitialAd session = this.session;
    if (session != null) {
      boolean shown = false;
      // A destroyed or null session skips mediation entirely and goes straight to the fallback
      // displays.
      if (!session.destroyed) {
        AdapterSelection selection = session.selection;
        MediatedInterstitial selected = null;
        // Pick the selected mediated ad once and destroy the other candidates.
        if (!selection.finished && selection.selected != null) {
          ArrayList candidates = (ArrayList) selection.candidates;
          int size = candidates.size();
          int index = 0;
          while (index < size) {
            MediatedInterstitial candidate = (MediatedInterstitial) candidates.get(index);
            index++;
            if (candidate != selection.selected) {
              candidate.destroy();
            }
          }
          // Marking the selection finished makes this block run only once. A later run leaves
          // selected null and falls through to the fallback.
          selection.finished = true;
          selected = selection.selected;
        }
        if (selected != null) {
          // Only a LOADED ad is shown. Switching it to OPENING first keeps a second run from
          // showing it again.
          if (selected.state == InterstitialState.LOADED) {
            selected.state = InterstitialState.OPENING;
            Log.println(Log.DEBUG, "AppBrain",
                "Showing mediated interstitial from ".concat(ErrorUtils.networkName(selected.config.getNetwork())));
            AdapterHolder holder = selected.adapterHolder;
            boolean showInterstitial;
            // Any exception from the adapter counts the same as a false return: the ad finishes
            // with ERROR and the fallback displays run.
            try {
              showInterstitial = ((AppBrainInterstitialAdapter) holder.adapter).showInterstitial();
            } catch (Throwable e) {
              Log.println(Log.INFO, "AppBrain",
                  "Error showing interstitial: " + ErrorUtils.networkName(holder.network) + ", " + e);
              showInterstitial = false;
            }
            if (!showInterstitial) {
              selected.finish(MediationResult.ERROR);
            } else {
              // On success, a MediationTask with action 1 is posted to the main thread after the
              // ad's delayMs.
              MainThread.postToMainDelayed(new MediationTask(selected, 1), selected.delayMs);
              shown = true;
            }
          }
          if (shown) {
            MediationTracker.getInstance().onInterstitialShown(session.placement);
          }
        }
      }
      if (shown) {
        return;
      }
    }

    final InterstitialOptions config = this.config;
    int type = config.type;
    Activity activity = this.activity;
    boolean force = this.force;
    PlaybackListener registry = this.listener;
    AdPlacementType fallback = this.fallbackType;

    // Types 2 and 3 bypass both random draws.
    if (type == 2) {
      AdDisplay.showDefault(activity, force, config, registry, fallback);
      return;
    }
    if (type == 3) {
      AdDisplay.showAppPopup(activity, force, config, registry);
      return;
    }
    double chance = this.showChance;
    double draw = Math.random();
    // For example, with showChance 0.3 a draw of 0.25 shows through AdDisplay.show, while a draw
    // of 0.5 moves on to the app popup draw.
    if (draw < chance) {
      ValueRef activePopupRef = new ValueRef(config,
          fallback == null ? AdPlacementType.SKIPPED_INTERSTITIAL : fallback);
      activePopupRef.lookupKey = registry;
      AdDisplay.show(activity, activePopupRef);
      return;
    }

    AppSettings settings = AppServices.settings;
    // The "apppopup" setting defaults to 0.05, so without it about one remaining run in twenty
    // shows the app popup and the rest show the default display.
    double popChance = AppSettings.getDouble("apppopup", 0.05);
    double popDraw = Math.random();
    if (popDraw < popChance) {
      AdDisplay.showAppPopup(activity, force, config, registry);
      return;
    }
    AdDisplay.showDefault(activity, force, config, registry, fallback);
  }
}
