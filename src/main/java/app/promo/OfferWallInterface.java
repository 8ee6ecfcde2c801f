// Stand-in written for this app's ad component: prepares the offer wall request and takes the page's calls.
package app.promo;

import app.ads2.Supplier;
import app.proto.RequestBuilder;
import com.appbrain.a.BridgeCallback;

/**
 * As a Supplier (the screen's waiter) it builds the "data=" part of the page request, off the main
 * thread. As the bridge's callback it turns the page's calls into listener events.
 */
public final class OfferWallInterface implements Supplier, BridgeCallback {
    public final OfferwallScreen screen;

    public OfferWallInterface(OfferwallScreen screen) {
        this.screen = screen;
    }

    /** The options and source are set in createView, which runs before this is asked for. */
    @Override
    public Object get() {
        RequestBuilder request = new RequestBuilder();
        InterstitialOptions options = screen.options;
        if (options != null) {
            if (options.adId != null) {
                request.setAdId(options.adId.id);
            }
            if (options.customAnalytics != null) {
                request.setAnalytics(options.customAnalytics);
            }
        }
        if (screen.source != null) {
            request.setSource(screen.source.value);
        }
        return OfferwallScreen.gzipToBase64(request);
    }

    /** An offer was clicked: the listener is told (AD_CLICKED). */
    @Override
    public void onOfferClicked() {
        RequestRegistry.cancel(DialogPresenter.getAdId((ScreenHost) screen.host), 4);
    }

    /** The page reported its action as taken; nothing more to do here. */
    @Override
    public void onActionTaken() {
    }

    /** The page asks to close. */
    @Override
    public void onCloseRequested() {
        screen.closeScreen();
    }
}
