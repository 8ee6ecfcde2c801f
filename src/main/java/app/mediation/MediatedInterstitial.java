// Stand-in written for this app's ad component (compile-only, mediation): an interstitial of another ad network.
package app.mediation;

import app.adapters.AdapterHolder;

public final class MediatedInterstitial {
    public InterstitialState state;
    public MediationConfig config = new MediationConfig();
    public AdapterHolder adapterHolder = new AdapterHolder();
    public long delayMs;

    public void destroy() {
    }

    public void finish(MediationResult result) {
    }
}
