/*
 * Cycles index through 0 to size-1, starting at -1 so the first advance gives 0; size 3 yields 0,
 * 1, 2, 0.
 */
package app.ads2;

import app.promo.LruCache;

public final class RoundRobin {
    public int index = -1;
    public final ValueRef source;

    static {
        new LruCache(1);
    }

    public RoundRobin(ValueRef source) {
        this.source = source;
    }

    public final synchronized void advance(int size) {
        this.index = (this.index + 1) % size;
    }
}
