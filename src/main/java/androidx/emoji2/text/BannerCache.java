// Stand-in written for this app's ad component: compile-only cache of server banners by placement (R8 put it under this library package name).
package androidx.emoji2.text;

import java.util.HashMap;

public final class BannerCache {
    /** The shared cache, made on first use. */
    public static BannerCache instance;
    public final int size;
    /** PlacementKey to CacheEntry. */
    public final HashMap entries = new HashMap();
    /** PlacementKey to the handlers waiting for its load. */
    public final HashMap waiting = new HashMap();
    /** Package of the last app picked from a result, skipped by the next pick. */
    public String lastPickedPackage;

    public BannerCache(int size) {
        this.size = size;
    }
}
