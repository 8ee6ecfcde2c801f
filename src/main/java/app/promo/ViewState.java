// Stand-in written for this app's ad component: the settings and state of one banner.
package app.promo;

import r1.AdId;

public final class ViewState {
    public AdId host;
    public String tag;
    public String analyticsName;
    public int style;
    public int iconSize;
    public int column;
    public int row;
    public int order;
    public boolean useMediation;
    public boolean loaded;
    public int clicks;

    public void onLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void onAdClicked() {
        clicks++;
    }
}
