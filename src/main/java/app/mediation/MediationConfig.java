// Stand-in written for this app's ad component (compile-only, mediation): the network a mediated ad comes from.
package app.mediation;

public final class MediationConfig {
    public int network;

    public int getNetwork() {
        return network;
    }
}
