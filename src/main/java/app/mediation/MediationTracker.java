// Stand-in written for this app's ad component (compile-only, mediation): records shown mediated interstitials.
package app.mediation;

public final class MediationTracker {
    private static final MediationTracker INSTANCE = new MediationTracker();

    public static MediationTracker getInstance() {
        return INSTANCE;
    }

    public void onInterstitialShown(String placement) {
    }
}
