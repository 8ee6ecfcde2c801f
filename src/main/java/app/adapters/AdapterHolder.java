// Stand-in written for this app's ad component (compile-only, mediation): an ad network's adapter.
package app.adapters;

public final class AdapterHolder {
    public Object adapter;
    public int network;
}
