// Stand-in written for this app's ad component: the advertising id and whether ad tracking is limited.
package app.promo;

public final class AdIdInfo {
    public final String id;
    public final boolean limitAdTracking;

    public AdIdInfo(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }
}
