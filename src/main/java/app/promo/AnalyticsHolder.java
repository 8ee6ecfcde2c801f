// Stand-in written for this app's ad component (compile-only): the app's analytics, told of offer wall clicks (no analytics here).
package app.promo;

public final class AnalyticsHolder {
    public static final AnalyticsHolder analytics = new AnalyticsHolder();

    public void trackEvent(String category, String action, String label) {
    }
}
