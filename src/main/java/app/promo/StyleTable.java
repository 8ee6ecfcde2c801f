// Stand-in written for this app's ad component: compile-only, the server app-banner styles that show text (sorted).
package app.promo;

public final class StyleTable {
    public static final int[] textStyles = {0, 1, 3};

    private StyleTable() {
    }
}
