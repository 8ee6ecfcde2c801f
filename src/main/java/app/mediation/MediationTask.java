// Stand-in written for this app's ad component (compile-only, mediation): follow-up step of a shown mediated interstitial.
package app.mediation;

public final class MediationTask implements Runnable {
    public final MediatedInterstitial interstitial;
    public final int kind;

    public MediationTask(MediatedInterstitial interstitial, int kind) {
        this.interstitial = interstitial;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
