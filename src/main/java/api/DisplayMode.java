// Stand-in written for this app's ad component: how an interstitial screen is laid out.
package api;

public enum DisplayMode {
    FULLSCREEN,
    DIALOG
}
