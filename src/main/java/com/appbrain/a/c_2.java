// Stand-in written for this app's ad component: the script bridge of the offer wall ("adApi") and of HTML banners.
package com.appbrain.a;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.ads2.MainThread;
import app.promo.ActionRunnable;
import app.promo.ConfigLoadTask;
import app.promo.OfferClickTask;
import proto.AppInfoRequest;
import proto.AppInfoRequestBuilder;
import r1.a_2;

/**
 * The page's script calls click(), actionTaken() and close(); each runs on the main thread. Clicks
 * are tracked unless setNoTracking() was called. a() sends the app-info request once the page has
 * reported its action as taken.
 */
public final class c_2 {
    public final Activity activity;
    public final boolean offerWall;
    public final BridgeCallback callback;
    public final a_2 adId;
    public final AppInfoRequestBuilder request = AppInfoRequest.newBuilder();
    public boolean tracking = true;
    private boolean requestChanged;

    public c_2(Activity activity, boolean offerWall, BridgeCallback callback, a_2 adId) {
        this.activity = activity;
        this.offerWall = offerWall;
        this.callback = callback;
        this.adId = adId;
    }

    public void setNoTracking() {
        tracking = false;
    }

    /** Sends the app-info request if it changed since it was last sent. */
    public void a() {
        synchronized (this) {
            if (!requestChanged || !tracking) {
                return;
            }
            requestChanged = false;
        }
        new ConfigLoadTask(request.build()).executeOnExecutor(new Void[0]);
    }

    /** The app-info request, to be changed by the caller. */
    public static AppInfoRequestBuilder a(c_2 bridge) {
        synchronized (bridge) {
            bridge.requestChanged = true;
        }
        return bridge.request;
    }

    /** Whether clicks may be tracked. */
    public static boolean b(c_2 bridge) {
        return bridge.tracking;
    }

    public static BridgeCallback c(c_2 bridge) {
        return bridge.callback;
    }

    public static Activity d(c_2 bridge) {
        return bridge.activity;
    }

    @JavascriptInterface
    public void click(String url, String category, String label, String value, int flags) {
        MainThread.runOnMain(new OfferClickTask(this, url, category, label, value, flags));
    }

    @JavascriptInterface
    public void actionTaken() {
        MainThread.runOnMain(new ActionRunnable(this, 1));
    }

    @JavascriptInterface
    public void close() {
        MainThread.runOnMain(new ActionRunnable(this, 2));
    }
}
