// Stand-in written for this app's ad component (compile-only): the single-app popup ("app_popup").
package app.promo;

import android.os.Bundle;
import android.view.View;

/** Has no view of its own: ScreenController then reports "creation failed" to the listener. */
public final class AppPopupScreen extends DialogPresenter {
    public AppPopupScreen(ScreenHost host) {
        super(host);
    }

    @Override
    public View createView(Bundle arguments, Bundle savedInstanceState) {
        return null;
    }
}
