// Stand-in written for this app's ad component (compile-only): the full-screen interstitial ("interstitial").
package app.promo;

import android.os.Bundle;
import android.view.View;

/** Has no view of its own: ScreenController then reports "creation failed" to the listener. */
public final class InterstitialScreen extends DialogPresenter {
    public InterstitialScreen(ScreenHost host) {
        super(host);
    }

    @Override
    public View createView(Bundle arguments, Bundle savedInstanceState) {
        return null;
    }
}
