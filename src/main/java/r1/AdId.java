// Stand-in written for this app's ad component: the public ad id an app passes to its ads.
package r1;

import java.io.Serializable;

public final class AdId implements Serializable {
    /** The two interstitial ids the app uses; their numbers are free. */
    public static final AdId LISTENER_INTERSTITIAL = new AdId(1, true, false);
    public static final AdId AUTOSHOW_INTERSTITIAL = new AdId(2, true, false);

    public final int id;
    public final boolean interstitial;
    public final boolean isBanner;

    public AdId(int id, boolean interstitial, boolean isBanner) {
        this.id = id;
        this.interstitial = interstitial;
        this.isBanner = isBanner;
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdId && ((AdId) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
