// Stand-in written for this app's ad component: compile-only, a cached server banner result and when it expires.
package app.promo;

public final class CacheEntry {
    /** SystemClock.elapsedRealtime() time. */
    public final long expiresAt;
    public final Object source;

    public CacheEntry(long expiresAt, Object source) {
        this.expiresAt = expiresAt;
        this.source = source;
    }
}
