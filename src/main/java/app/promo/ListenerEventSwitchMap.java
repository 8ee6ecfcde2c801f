// Own code of the ad component, written from its callers: switch table over the listener events.
package app.promo;

/**
 * Indexed by EnumOrdinals.ordinal(event): CREATED (1) gives case 1 (presented), CREATION_FAILED (2)
 * case 2 (failed), DISMISSED (3) case 4 (dismissed), AD_CLICKED (4) case 3 (clicked).
 */
public final class ListenerEventSwitchMap {
    public static final int[] ordinalMap = {1, 2, 4, 3};

    private ListenerEventSwitchMap() {
    }
}
