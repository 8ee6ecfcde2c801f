// Own code of the ad component, written from its callers: which activities count for lifecycle interstitials.
package app.promo;

import android.app.Activity;
import android.os.SystemClock;

import com.appbrain.AppBrainActivity;

public final class ActivityState {
    /** elapsedRealtime when the app's last started activity stopped; 0 while none has. */
    public static volatile long backgroundSince;

    private ActivityState() {
    }

    /** True for the component's own ad activity, which the lifecycle bookkeeping leaves out. */
    public static boolean isAdActivity(Activity activity) {
        return activity instanceof AppBrainActivity;
    }

    /** How long the app has had no started activity, 0 if it never went to the background. */
    public static long timeAway() {
        long since = backgroundSince;
        return since == 0 ? 0 : SystemClock.elapsedRealtime() - since;
    }
}
