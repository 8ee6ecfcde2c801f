// Stand-in written for this app's ad component: a least-recently-used map of at most maxSize entries;
// null values are allowed (ImageLoadCallback stores them).
package app.promo;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache {
    public final int maxSize;
    private final LinkedHashMap map;

    public LruCache(final int maxSize) {
        this.maxSize = maxSize;
        this.map = new LinkedHashMap(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > LruCache.this.maxSize;
            }
        };
    }

    public synchronized Object get(Object key) {
        return map.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        return map.put(key, value);
    }

    public synchronized Object remove(Object key) {
        return map.remove(key);
    }

    public synchronized int size() {
        return map.size();
    }
}
