// Stand-in written for this app's ad component: compile-only, an ad slot a BannerConfig may hold.
package app.promo.api;

public class AdSlot {
}
