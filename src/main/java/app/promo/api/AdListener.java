// Stand-in written for this app's ad component: takes the name of an analytics event.
package app.promo.api;

public interface AdListener {
    void logEvent(String name);
}
