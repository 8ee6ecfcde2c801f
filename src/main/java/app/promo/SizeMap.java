// Stand-in written for this app's ad component: maps a size class to PromoViewFactory's layout case.
package app.promo;

public final class SizeMap {
    /** 1 (wide): the banner's own design; 2 (square): AdViewProvider's layout; 3 (too small): no view. */
    public static final int[] indices = {0, 1, 2, 3};

    private SizeMap() {
    }
}
