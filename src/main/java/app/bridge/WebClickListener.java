// Stand-in written for this app's ad component: compile-only, what an HTML server banner's script bridge tells the banner.
package app.bridge;

import android.content.Context;

import com.appbrain.a.BridgeCallback;

import app.promo.ViewState;

public final class WebClickListener implements BridgeCallback {
    public final ViewState banner;
    public final Context context;

    public WebClickListener(ViewState banner, Context context) {
        this.banner = banner;
        this.context = context;
    }

    /** An offer was clicked. */
    @Override
    public void onOfferClicked() {
        banner.onAdClicked();
    }

    @Override
    public void onActionTaken() {
    }

    @Override
    public void onCloseRequested() {
    }
}
