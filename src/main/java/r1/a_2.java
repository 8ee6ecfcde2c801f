// Stand-in written for this app's ad component: the public ad id (AdId) an app passes to its ads.
package r1;

import java.io.Serializable;

public final class a_2 implements Serializable {
    /** The two interstitial ids the app uses; their numbers are free. */
    public static final a_2 e = new a_2(1, true, false);
    public static final a_2 f = new a_2(2, true, false);

    public final int id;
    public final boolean interstitial;
    public final boolean isBanner;

    public a_2(int id, boolean interstitial, boolean isBanner) {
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
        return o instanceof a_2 && ((a_2) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
