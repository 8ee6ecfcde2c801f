// Stand-in written for this app's ad component: merged holder class. Kind 7 keeps the tracked install
// clicks, 11 the waiting callbacks of image downloads, 12 the image cache; any other kind the per-activity
// callbacks of the lifecycle listener. Kind 5 is a per-ad-id back-off gate of interstitial loads, kind 9
// the listener an InterstitialBuilder gives its shown screen (forwarded to the builder's callback).
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import app.ads2.FetchTask;
import app.ads2.ResultCallback;
import app.messages.InstallRecord;
import app.promo.LruCache;
import app.promo.PersistedInstallMap;
import app.promo.InterstitialBuilder;
import app.view.PlaybackListener;
import r1.AdId;

public final class Registry implements PlaybackListener {
    public final int kind;
    /** Kind 7: package name to InstallRecord, kept in the SDK prefs. */
    public Object installs;
    /** Kind 11: url to the List of ResultCallbacks waiting for it. */
    public Object callbacks;
    /** Kind 12: url to SoftReference of the Bitmap; read as cache and as map. */
    public Object cache;
    public Object map;
    /** Activity to the Set of its RegistryCallbacks (weak keys). */
    public Object activityCallbacks;
    /** Kind 5: ad id to long[] {failures in a row, time (ms) before which no load may start}. */
    public HashMap backoff;
    /** Kind 9: the builder whose screen this listens to. */
    public InterstitialBuilder owner;

    public Registry(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                installs = new PersistedInstallMap(InstallRecord.parser());
                return;
            case 11:
                callbacks = new HashMap();
                return;
            case 12:
                cache = map = new LruCache(64);
                return;
            case 5:
                backoff = new HashMap();
                return;
            case 9:
                return;
            default:
                activityCallbacks = new WeakHashMap();
                return;
        }
    }

    /** The click time and the time since then, as one event value. */
    public static String formatInterval(long timestamp, long elapsedMs) {
        return "t=" + timestamp + "&e=" + elapsedMs;
    }

    /** Kind 11: queues the callback; the first one for a url starts its download. */
    public void download(String url, ResultCallback callback) {
        HashMap waiting = (HashMap) callbacks;
        boolean first;
        synchronized (waiting) {
            List list = (List) waiting.get(url);
            first = list == null;
            if (first) {
                list = new ArrayList();
                waiting.put(url, list);
            }
            list.add(callback);
        }
        if (first) {
            new FetchTask(this, url).executeOnExecutor();
        }
    }

    /** Kind 9. */
    public Registry(int kind, InterstitialBuilder owner) {
        this(kind);
        this.owner = owner;
    }

    /** Kind 5: how long (ms) until a load for this ad id may start; 0 when it may start now. */
    public synchronized long getDelay(AdId adId) {
        long[] entry = (long[]) backoff.get(adId);
        return entry == null ? 0 : Math.max(0, entry[1] - System.currentTimeMillis());
    }

    /** Kind 5: a load succeeded, so the back-off starts over. */
    public synchronized void markLoaded(AdId adId) {
        backoff.remove(adId);
    }

    /** Kind 5: a load failed; the wait doubles from 1 s with each failure in a row, up to 5 min. */
    public synchronized void markFailed(AdId adId) {
        long[] entry = (long[]) backoff.get(adId);
        if (entry == null) {
            entry = new long[2];
            backoff.put(adId, entry);
        }
        entry[0]++;
        long wait = Math.min(1000L << Math.min(entry[0] - 1, 20), 300000L);
        entry[1] = System.currentTimeMillis() + wait;
    }

    private PlaybackListener ownerCallback() {
        return owner == null ? null : owner.callback;
    }

    @Override
    public void onPresented() {
        PlaybackListener callback = ownerCallback();
        if (callback != null) {
            callback.onPresented();
        }
    }

    @Override
    public void onClicked() {
        PlaybackListener callback = ownerCallback();
        if (callback != null) {
            callback.onClicked();
        }
    }

    /** The screen is gone: the builder may preload again, then the app's listener is told. */
    @Override
    public void onDismissed(boolean wasClicked) {
        owner.onDismissed(this);
        PlaybackListener callback = ownerCallback();
        if (callback != null) {
            callback.onDismissed(wasClicked);
        }
    }

    @Override
    public void onReady() {
        PlaybackListener callback = ownerCallback();
        if (callback != null) {
            callback.onReady();
        }
    }

    /** The screen could not be created: handled like a dismissal by the builder. */
    @Override
    public void onFailed(int error) {
        owner.onDismissed(this);
        PlaybackListener callback = ownerCallback();
        if (callback != null) {
            callback.onFailed(error);
        }
    }
}
