// Stand-in written for this app's ad component: settings of the offer wall's request filler (none are needed here).
package app.ads;

public final class HandlerConfig {
    public HandlerConfig() {
    }
}
