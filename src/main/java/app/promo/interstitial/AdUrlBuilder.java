// Stand-in written for this app's ad component (compile-only, mediation): the URL of a mediated interstitial.
package app.promo.interstitial;

import r1.a_2;

public final class AdUrlBuilder {
    private static final AdUrlBuilder INSTANCE = new AdUrlBuilder();

    public static AdUrlBuilder getInstance() {
        return INSTANCE;
    }

    public String build(a_2 adId, int kind) {
        return null;
    }
}
