// Stand-in written for this app's ad component: the public interstitial facade of an app.
package r1;

import android.content.Context;

import app.promo.InterstitialBuilder;
import app.promo.InterstitialOptions;

/** b(AdId) sets the ad id; a(Context) preloads the interstitial, building it on the first call. */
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
        builder.preloadFor(context);
    }
}
