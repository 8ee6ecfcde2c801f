// Stand-in written for this app's ad component: whether an interstitial may be preloaded through mediation (never here).
package app.promo.interstitial;

import r1.AdId;

public final class InterstitialRules {
    public static final InterstitialRules instance = new InterstitialRules();

    public boolean canPreload(AdId adId) {
        return false;
    }
}
