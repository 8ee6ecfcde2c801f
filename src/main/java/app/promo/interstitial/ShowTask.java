// Stand-in written for this app's ad component (compile-only, mediation): loads a mediated interstitial session.
package app.promo.interstitial;

public final class ShowTask implements Runnable {
    public final InterstitialAd ad;
    public final int kind;

    public ShowTask(InterstitialAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
