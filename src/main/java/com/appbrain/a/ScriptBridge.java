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
import r1.AdId;

/**
 * The page's script calls click(), actionTaken() and close(); each runs on the main thread. Clicks
 * are tracked unless setNoTracking() was called. sendRequestIfChanged() sends the app-info request
 * once the page has reported its action as taken.
 */
public final class ScriptBridge {
    public final Activity activity;
    public final boolean offerWall;
    public final BridgeCallback callback;
    public final AdId adId;
    public final AppInfoRequestBuilder request = AppInfoRequest.newBuilder();
    public boolean tracking = true;
    private boolean requestChanged;

    public ScriptBridge(Activity activity, boolean offerWall, BridgeCallback callback, AdId adId) {
        this.activity = activity;
        this.offerWall = offerWall;
        this.callback = callback;
        this.adId = adId;
    }

    public void setNoTracking() {
        tracking = false;
    }

    /** Sends the app-info request if it changed since it was last sent. */
    public void sendRequestIfChanged() {
        synchronized (this) {
            if (!requestChanged || !tracking) {
                return;
            }
            requestChanged = false;
        }
        new ConfigLoadTask(request.build()).executeOnExecutor(new Void[0]);
    }

    /** The app-info request, to be changed by the caller. */
    public static AppInfoRequestBuilder editRequest(ScriptBridge bridge) {
        synchronized (bridge) {
            bridge.requestChanged = true;
        }
        return bridge.request;
    }

    /** Whether clicks may be tracked. */
    public static boolean isTracking(ScriptBridge bridge) {
        return bridge.tracking;
    }

    public static BridgeCallback getCallback(ScriptBridge bridge) {
        return bridge.callback;
    }

    public static Activity getActivity(ScriptBridge bridge) {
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
