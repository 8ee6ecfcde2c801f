/*
 * Runs one activity lifecycle update on a shared ActiveTimeTracker, always under the tracker's
 * lock: action 0 records a start and any other action a stop. The first start after an idle period
 * either opens a new session or resumes the old one. The stop that leaves nothing pending folds
 * the elapsed time into the total. lastUpdate and lastReport swap between a timestamp and -1
 * across these two steps.
 */
package app.promo;

import android.app.Activity;
import android.os.SystemClock;

public final class ActivityTracker implements Runnable {
  public final int action;
  public final ActiveTimeTracker tracker;
  public final Activity activity;

  public ActivityTracker(ActiveTimeTracker tracker, Activity activity, int action) {
    this.action = action;
    this.tracker = tracker;
    this.activity = activity;
  }

  private final void onActivityStarted() {
    ActiveTimeTracker tracker = this.tracker;
    Activity activity = this.activity;
    synchronized (tracker) {
      boolean wasEmpty = !tracker.hasPending();
      tracker.startedActivities.add(activity);
      if (wasEmpty) {
        long now = SystemClock.elapsedRealtime();
        // A sessionStart of 0 means no session has begun yet, and a lastReport of -1 means no stop
        // was recorded, so the current session simply continues.
        boolean isNewSession = tracker.sessionStart == 0;
        if (!isNewSession) {
          long lastReport = tracker.lastReport;
          if (lastReport != -1) {
            // A new session starts if the last report is more than 30 minutes old.
            if (lastReport < now - 1800000L) {
              isNewSession = true;
            }
          }
        }
        if (isNewSession) {
          tracker.sessionStart = System.currentTimeMillis();
          tracker.totalActiveTime = 0;
        }
        tracker.lastUpdate = now;
        tracker.lastReport = -1;
      }
    }
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        onActivityStarted();
        return;

      default:
        ActiveTimeTracker tracker = this.tracker;
        Activity activity = this.activity;
        synchronized (tracker) {
          boolean nonEmpty = tracker.hasPending();
          tracker.startedActivities.remove(activity);
          // Only the change from pending to none counts, so stopping one activity while others
          // remain leaves every time field unchanged.
          if (nonEmpty && !tracker.hasPending()) {
            long now = SystemClock.elapsedRealtime();
            tracker.updateActiveTime(now);
            tracker.lastUpdate = -1;
            tracker.lastReport = now;
          }
        }
        return;
    }
  }
}
