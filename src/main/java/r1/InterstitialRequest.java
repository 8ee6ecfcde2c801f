// Stand-in written for this app's ad component: the public options of an interstitial request.
package r1;

import api.DisplayMode;
import app.view.PlaybackListener;

public final class InterstitialRequest {
    /** Listener of the request; null when the app sets none. */
    public PlaybackListener listener;
    public AdId adId;
    public String customAnalytics;
    public DisplayMode screenType;
    /** Style of an app alert: DIALOG, SLIDER, NOTIFICATION or WEB_VIEW. */
    public String style;
    public int type = 1;
    public int theme = 1;

    public void setAnalyticsName(String name) {
        this.customAnalytics = name;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
