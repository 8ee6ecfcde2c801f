// Stand-in written for this app's ad component: compile-only, the app picked from a server banner.
package app.model;

import app.messages.AdPayload;

public final class AppAd {
    public final int index;
    public final String text;
    /** The app's package name. */
    public final String clickData;
    public final String clickUrl;
    public final boolean tracked;
    public final String position;

    public AppAd(AdPayload payload, int index) {
        this.index = index;
        this.text = null;
        this.clickData = (String) payload.packages.get(index);
        this.clickUrl = payload.url;
        this.tracked = false;
        this.position = String.valueOf(index);
    }
}
