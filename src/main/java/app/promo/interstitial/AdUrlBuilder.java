// Stand-in written for this app's ad component (compile-only, mediation): the URL of a mediated interstitial.
package app.promo.interstitial;

import r1.AdId;

public final class AdUrlBuilder {
    private static final AdUrlBuilder INSTANCE = new AdUrlBuilder();

    public static AdUrlBuilder getInstance() {
        return INSTANCE;
    }

    public String build(AdId adId, int kind) {
        return null;
    }
}
