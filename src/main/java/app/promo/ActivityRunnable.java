// Own code of the ad component, written from its callers: offers the lifecycle interstitials for an activity.
package app.promo;

import android.app.Activity;

/**
 * Kind 0 (an activity created afresh): ACTIVITY_STARTED events whose activity condition matches.
 * Kind 1 (the app came to the foreground): USER_COMEBACK events whose delay is at most the time the
 * app was away.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                InterstitialManager.secondary.showFirstEligible(activity, 2, new ActivityMatcher(activity, false));
                return;
            default:
                // The filter's only state is the time away, kept in its lastShownTime field.
                InterstitialManager away = new InterstitialManager(0);
                away.lastShownTime = ActivityState.timeAway();
                InterstitialManager.primary.showFirstEligible(activity, 1, away);
                return;
        }
    }
}
