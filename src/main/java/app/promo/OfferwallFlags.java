// Stand-in written for this app's ad component: option flags of the offer wall (none set).
package app.promo;

public final class OfferwallFlags {
    public static int flags;

    private OfferwallFlags() {
    }
}
