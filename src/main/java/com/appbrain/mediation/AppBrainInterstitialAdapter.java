// Stand-in written for this app's ad component (compile-only, mediation): an ad network's interstitial adapter.
package com.appbrain.mediation;

public interface AppBrainInterstitialAdapter {
    boolean showInterstitial();
}
