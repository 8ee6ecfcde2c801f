// Stand-in written for this app's ad component: compile-only, the loader a BannerConfig may hold.
package app.promo.api;

public class AdLoader {
}
