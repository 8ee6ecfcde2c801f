// Stand-in written for this app's ad component (compile-only, mediation): a preloaded mediated interstitial session.
package app.promo.interstitial;

import android.app.Activity;

import app.registry.Registry;
import app.selection.AdapterSelection;
import r1.AdId;

public final class InterstitialAd {
    public final Activity activity;
    public final AdId adId;
    public final String url;
    public final Registry listener;
    public final AdapterSelection selection = new AdapterSelection();
    public String placement;
    public boolean destroyed;

    public InterstitialAd(Activity activity, AdId adId, String url, Registry listener) {
        this.activity = activity;
        this.adId = adId;
        this.url = url;
        this.listener = listener;
    }

    public void release() {
        destroyed = true;
    }
}
