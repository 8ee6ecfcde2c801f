// Own code of the app and its ad component (R8 merged these Runnables under this library package name).
package androidx.fragment.app;

import android.app.Activity;
import android.os.SystemClock;

import java.util.Set;

import app.ads.TaskHolder;
import app.promo.ActivityState;

/**
 * One Runnable per kind: 10 is the redirect page's load timeout (that screen is compile-only, so it
 * does nothing); 12 removes a stopped activity from the started set and notes when the app went to
 * the background; 17 hands a background task's result to it on the main thread; 9 starts the
 * install-referrer connection; 13 refreshes the impression statistics.
 */
public final class PairRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;

    public PairRunnable(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    /** Kind 13: first is the RefreshCallback, second the data. */
    public PairRunnable(Object first, int kind, Object second) {
        this(first, second, kind, false);
    }

    @Override
    public void run() {
        switch (kind) {
            case 17: {
                // On the main thread: a background task's result.
                app.ads2.BackgroundAsyncTask task = (app.ads2.BackgroundAsyncTask) first;
                task.status = 3;
                task.onPostExecute(second);
                return;
            }
            case 9: {
                // In the background: starts the install-referrer connection of the cache.
                app.promo.InstallReferrerCache cache = (app.promo.InstallReferrerCache) first;
                app.referrer.ReferrerClient client = new app.referrer.ReferrerClient((android.content.Context) second);
                client.startConnection(new TaskHolder(cache, client.context, client));
                return;
            }
            case 13:
                // Refreshes the impression statistics: nothing is fetched here, the callback is told.
                if (first != null) {
                    ((callbacks.RefreshCallback) first).onRefreshed();
                }
                return;
            case 10:
                return;
            case 12: {
                Set started = (Set) ((TaskHolder) first).secondary;
                synchronized (started) {
                    if (started.remove((Activity) second) && started.isEmpty()) {
                        ActivityState.backgroundSince = SystemClock.elapsedRealtime();
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
