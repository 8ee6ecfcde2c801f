// Stand-in written for this app's ad component: where an offer wall or interstitial was opened from.
package app.messages;

public enum AdPlacementType {
    SKIPPED_INTERSTITIAL(1),
    DIRECT(2),
    USER_COMEBACK_INTERSTITIAL_EVENT(3),
    ACTIVITY_STARTED_INTERSTITIAL_EVENT(4),
    NO_PLAY_STORE(5),
    APP_ALERT(6),
    BANNER(7);

    public final int value;

    AdPlacementType(int value) {
        this.value = value;
    }

    /** The type with this value, or null for an unknown one (such as -1 for "none"). */
    public static AdPlacementType fromValue(int value) {
        for (AdPlacementType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
