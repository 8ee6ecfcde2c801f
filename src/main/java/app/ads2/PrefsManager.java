/*
 * Process-wide holder of three preference loaders and two task queues, gated by initState, which
 * starts at 1.
 */
package app.ads2;

import android.content.SharedPreferences;


import app.ads.TaskHolder;

public final class PrefsManager {
    public static final PrefsManager instance = new PrefsManager();
    public final PrefsLoader sdkPrefs = new PrefsLoader(this, "ab_sdk_pref");
    public final PrefsLoader intPrefs = new PrefsLoader(this, "ab_pref_int");
    public final PrefsLoader extPrefs = new PrefsLoader(this, "ab_pref_ext");
    public final TaskHolder sdkQueue = new TaskHolder(this);
    public final TaskHolder extQueue = new TaskHolder(this);
    public volatile int initState;

    public PrefsManager() {
        initState = 1;
    }

    /**
     * On the main thread edits are written asynchronously with apply; elsewhere commit writes
     * synchronously before returning.
     */
    public static void applyEdits(SharedPreferences.Editor editor) {
        if (MainThread.isMainThread()) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public final void runOnSdkQueue(Runnable task) {
        // A state of 1 is reported through AppContext.fail before the queue is tried.
        boolean initComplete = this.initState != 1;
        if (!initComplete) {
            AppContext.fail("AppBrainPrefs init not called");
        }
        // When the queue refuses the task, it runs on the main thread instead, inline if already
        // there.
        if (!TaskHolder.enqueueIfNotStopped(this.sdkQueue, task)) {
            MainThread.runOnMain(task);
        }
    }

    public final void runOnExtQueue(Runnable task) {
        boolean initComplete = this.initState != 1;
        if (!initComplete) {
            AppContext.fail("AppBrainPrefs init not called");
        }
        // When refused, a call from the main thread hands the task to BackgroundAsyncTask.execute;
        // any other thread runs it inline.
        if (!TaskHolder.enqueueIfNotStopped(this.extQueue, task)) {
            if (MainThread.isMainThread()) {
                BackgroundAsyncTask.execute(task);
                return;
            }
            task.run();
        }
    }
}
