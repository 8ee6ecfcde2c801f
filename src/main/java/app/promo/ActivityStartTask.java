// Own code of the ad component, written from its callers: adds a started activity to the device's started set.
package app.promo;

import android.app.Activity;

import java.util.Set;

import app.ads.TaskHolder;

/** The set is the activity-event holder's secondary (TaskHolder kind 22); the ad activity is left out. */
public final class ActivityStartTask implements Runnable {
    public final TaskHolder holder;
    public final Activity activity;
    public final boolean adActivity;

    public ActivityStartTask(TaskHolder holder, Activity activity, boolean adActivity) {
        this.holder = holder;
        this.activity = activity;
        this.adActivity = adActivity;
    }

    @Override
    public void run() {
        if (adActivity) {
            return;
        }
        Set started = (Set) holder.secondary;
        synchronized (started) {
            started.add(activity);
        }
    }
}
