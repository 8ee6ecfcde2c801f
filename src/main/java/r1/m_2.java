// Stand-in written for this app's ad component: the public interstitial facade of an app.
package r1;

import android.content.Context;

import app.ads2.PrefsManager;
import app.promo.InterstitialBuilder;
import app.promo.InterstitialOptions;

/**
 * b(AdId) sets the ad id; a(Context) builds the interstitial on the first call, then (once the
 * component has loaded its settings) preloads and shows it, as InterstitialManager does.
 */
public final class m_2 {
    public final c_2 options;
    public InterstitialBuilder builder;

    public m_2(c_2 options) {
        this.options = options;
    }

    public void b(a_2 adId) {
        options.adId = InterstitialOptions.validateInterstitialId(adId);
    }

    public synchronized void a(Context context) {
        if (builder == null) {
            builder = new InterstitialBuilder(new InterstitialOptions(options), null, options.a, true);
        }
        PrefsManager.instance.runOnSdkQueue(() -> {
            builder.preloadFor(context);
            builder.show(context, null, 0.0, null);
        });
    }
}
