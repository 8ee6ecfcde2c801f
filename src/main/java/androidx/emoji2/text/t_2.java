// Stand-in written for this app's ad component: compile-only cache of server banners by placement (R8 put it under this name).
package androidx.emoji2.text;

import java.util.HashMap;

public final class t_2 {
    /** The shared cache, made on first use. */
    public static t_2 f;
    public final int size;
    /** PlacementKey to CacheEntry. */
    public final HashMap b = new HashMap();
    /** PlacementKey to the handlers waiting for its load. */
    public final HashMap c = new HashMap();
    /** Package of the last app picked from a result, skipped by the next pick. */
    public String d_2;

    public t_2(int size) {
        this.size = size;
    }
}
