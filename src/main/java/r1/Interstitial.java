// Stand-in written for this app's ad component: the public interstitial facade of an app.
package r1;

import android.content.Context;

import app.ads2.PrefsManager;
import app.promo.InterstitialBuilder;
import app.promo.InterstitialOptions;

/**
 * setAdId(AdId) sets the ad id; show(Context) builds the interstitial on the first call, then (once
 * the component has loaded its settings) preloads and shows it, as InterstitialManager does.
 */
public final class Interstitial {
    public final InterstitialRequest options;
    public InterstitialBuilder builder;

    public Interstitial(InterstitialRequest options) {
        this.options = options;
    }

    public void setAdId(AdId adId) {
        options.adId = InterstitialOptions.validateInterstitialId(adId);
    }

    public synchronized void show(Context context) {
        if (builder == null) {
            builder = new InterstitialBuilder(new InterstitialOptions(options), null, options.listener, true);
        }
        PrefsManager.instance.runOnSdkQueue(() -> {
            builder.preloadFor(context);
            builder.show(context, null, 0.0, null);
        });
    }
}
