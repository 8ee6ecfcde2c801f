// Own code of the ad component, written from its callers: switch table over the interstitial event types.
package app.promo;

/** Indexed by EnumOrdinals.ordinal(type): USER_COMEBACK (1) gives case 1, ACTIVITY_STARTED (2) case 2. */
public final class EventTypeSwitchMap {
    public static final int[] ordinalMap = {1, 2};

    private EventTypeSwitchMap() {
    }
}
