/*
 * Handles an offer click: when the host is tracking, it first sends any changed request, logs an
 * analytics event and counts the click under "ow_click"; in every case it then notifies the
 * callback and hands the target URL to RedirectHandler.
 */
package app.promo;

import android.app.Activity;

public final class OfferClickTask implements Runnable {
    public final com.appbrain.a.ScriptBridge host;
    public final String targetUrl;
    public final String category;
    public final String label;
    public final String value;
    public final int flags;

    public OfferClickTask(com.appbrain.a.ScriptBridge host, String targetUrl, String category, String label, String value, int flags) {
        this.host = host;
        this.targetUrl = targetUrl;
        this.category = category;
        this.label = label;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final void run() {
        com.appbrain.a.ScriptBridge host = this.host;
        boolean consented = com.appbrain.a.ScriptBridge.isTracking(host);
        if (consented) {
            host.sendRequestIfChanged();
            AnalyticsHolder.analytics.trackEvent(this.category, this.label, this.value);
            AppServices.settings.incrementCount("ow_click");
        }
        com.appbrain.a.ScriptBridge.getCallback(host).onOfferClicked();
        Activity activity = com.appbrain.a.ScriptBridge.getActivity(host);
        // DialogContent takes category, label and value as title, body and button label, reads its
        // close-button and rating bits from flags and records whether tracking was on.
        RedirectHandler.handleClick(activity, this.targetUrl, new DialogContent(this.flags, this.category, this.label, this.value, consented));
    }
}
