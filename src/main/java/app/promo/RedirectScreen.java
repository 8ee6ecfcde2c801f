// Stand-in written for this app's ad component (compile-only): the click-redirect page ("redirect").
package app.promo;

import android.os.Bundle;
import android.view.View;

/** Has no view of its own: ScreenController then reports "creation failed" to the listener. */
public final class RedirectScreen extends DialogPresenter {
    public RedirectScreen(ScreenHost host) {
        super(host);
    }

    @Override
    public View createView(Bundle arguments, Bundle savedInstanceState) {
        return null;
    }
}
