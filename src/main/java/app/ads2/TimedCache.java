// Stand-in written for this app's ad component: a value loaded on demand and kept for maxAgeMs.
package app.ads2;

import android.os.SystemClock;

public final class TimedCache {
    public final long maxAgeMs;
    public final Supplier loader;
    private Object value;
    private long loadedAt;

    public TimedCache(long maxAgeMs, Supplier loader) {
        this.maxAgeMs = maxAgeMs;
        this.loader = loader;
    }

    public synchronized Object get() {
        long now = SystemClock.elapsedRealtime();
        if (value == null || now - loadedAt > maxAgeMs) {
            value = loader.get();
            loadedAt = now;
        }
        return value;
    }
}
