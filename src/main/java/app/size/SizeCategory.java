// Stand-in written for this app's ad component: the size class of a banner area (1 wide, 2 square, 3 too small).
package app.size;

public final class SizeCategory {
    private SizeCategory() {
    }

    /** The class as an index into app.promo.SizeMap.indices. */
    public static int classify(int sizeClass) {
        return sizeClass;
    }
}
