// Stand-in written for this app's ad component: compile-only, the key of a server banner (ad id and tag).
package app.promo;

import java.util.Objects;

public final class PlacementKey {
    public final Integer id;
    public final String tag;

    public PlacementKey(Integer id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlacementKey && Objects.equals(id, ((PlacementKey) o).id)
                && Objects.equals(tag, ((PlacementKey) o).tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, tag);
    }
}
