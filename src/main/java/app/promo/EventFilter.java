// Own code of the ad component, written from its callers: decides whether a lifecycle interstitial applies.
package app.promo;

import proto.InterstitialEvent;

public interface EventFilter {
    boolean matches(InterstitialEvent event);
}
