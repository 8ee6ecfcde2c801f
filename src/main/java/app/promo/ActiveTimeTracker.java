package app.promo;

import java.util.HashSet;

import app.ads2.BackgroundAsyncTask;
import app.ads2.MainThreadQueue;
import app.ads2.PrefsLoader;
import app.ads2.PrefsManager;
import app.promo.tracking.NullTracker;

public final class ActiveTimeTracker {
  /**
   * Specifies if the activity is active or inactive.
   */
  public volatile boolean running;
  public long sessionStart;
  public long totalActiveTime;
  public final HashSet startedActivities = new HashSet();
  public final MainThreadQueue queue = new MainThreadQueue();
  public volatile long storedActiveTime = -1;
  public long lastUpdate = -1;
  public long lastReport = -1;

  /**
   * Logs the given event when the active time crosses the threshold.
   */
  public static void reportThreshold(long lastActiveTime, long newActiveTime, long threshold, String eventTypeName) {
    if (lastActiveTime < threshold && newActiveTime >= threshold) {
      (Device.instance.eventsEnabled() ? AdViewProvider.getInstance() : new NullTracker()).logEvent(eventTypeName);
    }
  }

  /**
   * Adds the time elapsed since the last update to the active time totals and
   * logs the 5 minute and 1 hour milestones.
   */
  public final void updateActiveTime(long time) {
    long delta = time - lastUpdate;
    totalActiveTime += delta;
    if (storedActiveTime < 0) {
      storedActiveTime = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs).getLong("sest_totta", 0L);
    }
    long lastActiveTime = storedActiveTime;
    storedActiveTime += delta;
    long accumulated = storedActiveTime;
    reportThreshold(lastActiveTime, accumulated, 300000L, "active_5m");
    reportThreshold(lastActiveTime, accumulated, 3600000L, "active_1h");
    BackgroundAsyncTask.execute(new androidx.fragment.app.TargetRunnable(24, this));
    lastUpdate = time;
  }

  public final boolean hasPending() {
    return !startedActivities.isEmpty();
  }
}
