// Stand-in written for this app's ad component: compile-only load of a server banner; it loads nothing, so waiters get null.
package app.promo;

import androidx.emoji2.text.BannerCache;

import java.util.List;

import app.ads2.BackgroundAsyncTask;
import app.ads2.ResultCallback;

public final class CacheLoadTask extends BackgroundAsyncTask {
    public final BannerCache cache;
    public final PlacementKey key;

    public CacheLoadTask(BannerCache cache, PlacementKey key) {
        this.cache = cache;
        this.key = key;
    }

    public void execute(Void... args) {
        executeOnExecutor((Object[]) args);
    }

    /** No server banner is requested: the result is null (AdResult otherwise). */
    @Override
    public Object doInBackground() {
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        List waiters = (List) cache.waiting.remove(key);
        if (waiters != null) {
            for (Object waiter : waiters) {
                ((ResultCallback) waiter).accept(result);
            }
        }
    }
}
