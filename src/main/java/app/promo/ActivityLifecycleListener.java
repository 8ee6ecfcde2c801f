/*
 * Routes Android activity lifecycle callbacks to one of two targets, chosen by kind. With kind 0
 * the target is a Registry, and its per-activity callback sets drive banner pause, banner resume
 * and disposal on destroy. With any other kind the target is a Device, and each event becomes a
 * task posted to one of its queues or to PrefsManager's external queue. kind is final, so one
 * instance keeps one path for its whole life. The Registry path reacts only to resume, pause and
 * destroy. The Device path reacts to create, start, resume, pause and stop.
 */
package app.promo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.TaskHolder;
import callbacks.RegistryCallback;
import handles.Disposable;
import app.registry.Registry;
import app.ads2.MainThreadQueue;
import app.ads2.PrefsManager;

import com.appbrain.AppBrainBanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Kind 0 forwards lifecycle events to the callbacks of a Registry, any other kind to a Device.
 */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

  /**
   * Selects the dispatch path in every callback and fixes how target is cast: 0 means Registry,
   * anything else means Device. A mismatched target fails with ClassCastException on the first
   * event that casts it.
   */
  public final int kind;
  public final Object target;

  public ActivityLifecycleListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    switch (kind) {
      case 0:
        break;
      default: {
        Device target = (Device) this.target;
        // track runs for every creation, whether the activity is fresh or restored, before the
        // fresh-creation check below.
        target.track(activity, true);
        // A null Bundle means a fresh creation rather than a recreation; only then, and only when
        // ActivityState.isAdActivity is false, is the kind-0 runnable queued.
        if (savedInstanceState == null) {
          if (!ActivityState.isAdActivity(activity)) {
            PrefsManager.instance.runOnExtQueue(new ActivityRunnable(activity, 0));
          }
        }

        ((MainThreadQueue) target.taskHolder.queue).post(new androidx.fragment.app.TargetRunnable(25, savedInstanceState));
        break;
      }
    }
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    activityStarted(
      activity
    );
  }

  private void activityStarted(Activity activity) {
    switch (kind) {
      case 0:
        break;
      default: {
        Device target = (Device) this.target;
        // Read and then overwritten on each start, so the value left behind is whether the most
        // recently started activity was the ad activity.
        final FlagHolder foreground = target.foregroundState;
        boolean adActivity = ActivityState.isAdActivity(activity);
        // Checked before foreground.value is overwritten, so the runnable is queued only when the
        // activity is not the ad activity and the previous state was also false.
        if (!adActivity && !foreground.value) {
          PrefsManager.instance.runOnExtQueue(new ActivityRunnable(activity, 1));
        }
        // After this line the flag holds the current activity's ad status. So a normal activity
        // started right after the ad activity queues no runnable, while a second normal start
        // after that does.
        foreground.value = adActivity;
        TaskHolder taskHolder = target.taskHolder;
        ((MainThreadQueue) taskHolder.queue).post(new ActivityStartTask(taskHolder, activity, ActivityState.isAdActivity(activity)));
        break;
      }
    }
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    activityResumed(
      activity
    );
  }

  private void activityResumed(Activity activity) {
    switch (kind) {
      case 0: {
        // The map is a WeakHashMap keyed by activity, so an entry can vanish once the activity is
        // no longer strongly reachable. A missing entry gives an empty loop.
        Set set = (Set) ((WeakHashMap) ((Registry) target).activityCallbacks).get(activity);
        // Iterates over a copy, so callbacks that change the registry's set while running do not
        // disturb the loop.
        List<RegistryCallback> callbacks =
            set == null ? Collections.<RegistryCallback>emptyList() : new ArrayList<RegistryCallback>(set);
        for (RegistryCallback callback : callbacks) {
          // Only kind-0 callbacks, which hold an AppBrainBanner, react. The paused flag is set
          // before the controller is told, and a banner without a controller only gets the flag.
          switch (callback.kind) {
            case 0: {
              AppBrainBanner banner = (AppBrainBanner) callback.target;
              banner.paused = false;
              BannerController controller = banner.controller;
              if (controller != null) {
                controller.resume();
              }
              continue;
            }
            default:
              continue;
          }
        }
        return;
      }
      default: {
        ActiveTimeTracker tracker = ((Device) target).timeTracker;
        // Resume posts code 0 and pause posts code 1, both to the time tracker's own queue rather
        // than to the task holder's queue.
        tracker.queue.post(new ActivityTracker(tracker, activity, 0));
        return;
      }
    }
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    activityPaused(
      activity
    );
  }

  private void activityPaused(Activity activity) {
    switch (kind) {
      case 0: {
        // Mirrors the resume loop, except that it sets paused to true and calls pause instead of
        // resume.
        Set set = (Set) ((WeakHashMap) ((Registry) target).activityCallbacks).get(activity);
        List<RegistryCallback> callbacks =
            set == null ? Collections.<RegistryCallback>emptyList() : new ArrayList<RegistryCallback>(set);
        for (RegistryCallback callback : callbacks) {
          switch (callback.kind) {
            case 0: {
              AppBrainBanner banner = (AppBrainBanner) callback.target;
              banner.paused = true;
              BannerController controller = banner.controller;
              if (controller != null) {
                controller.pause();
              }
              continue;
            }
            default:
              continue;
          }
        }
        return;
      }
      default: {
        ActiveTimeTracker tracker = ((Device) target).timeTracker;
        tracker.queue.post(new ActivityTracker(tracker, activity, 1));
        return;
      }
    }
  }

  
  @Override
  public final void onActivityStopped(Activity activity) {
    activityStopped(
      activity
    );
  }

  private void activityStopped(Activity activity) {
    switch (kind) {
      case 0:
        break;
      default: {
        // Stopping posts a PairRunnable carrying the activity, 12 and false to the task holder's
        // main-thread queue. The Registry path ignores stops.
        TaskHolder taskHolder = ((Device) target).taskHolder;
        ((MainThreadQueue) taskHolder.queue).post(new androidx.fragment.app.PairRunnable(taskHolder, activity, 12, false));
        break;
      }
    }
  }

  
  /**
   * Nothing is saved or forwarded for either kind.
   */
  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  
  @Override
  public final void onActivityDestroyed(Activity activity) {
    activityDestroyed(
      activity
    );
  }

  private void activityDestroyed(Activity activity) {
    switch (kind) {
      case 0: {
        // remove both reads and drops the activity's set. Later events for the destroyed activity
        // find no callbacks, and the map no longer holds the set.
        Set set = (Set) ((WeakHashMap) ((Registry) target).activityCallbacks).remove(activity);
        if (set != null) {
          for (RegistryCallback callback : (Set<RegistryCallback>) set) {
            // Here the roles flip: kind-0 banner callbacks are skipped, and every other kind has
            // its target cast to Disposable and disposed.
            switch (callback.kind) {
              case 0:
                continue;
              default:
                ((Disposable) callback.target).dispose();
                continue;
            }
          }
        }
        return;
      }
      default:
        return;
    }
  }
}
