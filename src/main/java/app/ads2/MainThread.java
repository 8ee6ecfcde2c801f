/*
 * Static helpers around the main looper, whose shared Handler is created when the class loads.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

public abstract class MainThread {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears; any other non-wrapper context
        // yields null.
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static void postToMain(Runnable task) {
        mainHandler.post(task);
    }

    public static void postToMainDelayed(Runnable task, long delay) {
        mainHandler.postDelayed(task, delay);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * On the main thread the task runs before this returns; elsewhere it is only posted.
     */
    public static void runOnMain(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * Counts an activity as gone while it is destroyed, finishing or being recreated for a
     * configuration change.
     */
    public static boolean isActivityGone(Activity activity) {
        if (activity.isDestroyed()) {
            return true;
        }
        if (activity.isChangingConfigurations()) {
            return true;
        }
        return activity.isFinishing();
    }

    public static boolean isTablet(Context context) {
        // Large and xlarge screen size classes count as tablets; small, normal and undefined do
        // not.
        int layoutSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return layoutSize == Configuration.SCREENLAYOUT_SIZE_XLARGE || layoutSize == Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
