// Stand-in written for this app's ad component (compile-only, mediation): outcome of a mediated interstitial.
package app.mediation;

public enum MediationResult {
    ERROR
}
