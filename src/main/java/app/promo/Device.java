// Stand-in written for this app's ad component: the component's device state. Ready once the component's
// init has loaded the settings stores.
package app.promo;

import android.app.Activity;
import android.content.Context;

import app.ads.TaskHolder;

public final class Device {
    public static final Device instance = new Device();

    /** Kind 22: the activity-event queue and the set of started activities. */
    public final TaskHolder taskHolder = new TaskHolder(22);
    public final FlagHolder foregroundState = new FlagHolder();
    public final ActiveTimeTracker timeTracker = new ActiveTimeTracker();
    public volatile boolean ready;

    public boolean isReady() {
        return ready;
    }

    public boolean isEnabled() {
        return ready;
    }

    public boolean eventsEnabled() {
        return ready;
    }

    /** After new remote settings: nothing here depends on them. */
    public void sync(Context context, boolean force) {
    }

    /** An activity was created: nothing is kept per activity here. */
    public void track(Activity activity, boolean created) {
    }
}
