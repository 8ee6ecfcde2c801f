// Stand-in written for this app's ad component: the application context, background runner and prefs
// commit under the names the install-referrer code uses.
package util;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads2.AppContext;
import app.ads2.BackgroundAsyncTask;
import app.ads2.PrefsManager;

public final class AppEnvironment {
    /** Made on first use, which comes after the component's init has set the context. */
    public static final AppEnvironment instance = new AppEnvironment();
    public final Context context = AppContext.getContext();

    public void runInBackground(Runnable task) {
        BackgroundAsyncTask.execute(task);
    }

    public static void commit(SharedPreferences.Editor editor) {
        PrefsManager.applyEdits(editor);
    }
}
