// Stand-in written for this app's ad component (compile-only, mediation): state of a mediated interstitial.
package app.mediation;

public enum InterstitialState {
    LOADED,
    OPENING
}
