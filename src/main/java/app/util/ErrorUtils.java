package app.util;

/** String helpers of the ad component and the SOAP client, joined from their callers. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /** A server url: the host followed by the path. */
    public static String format(String host, String path) {
        return host + path;
    }

    /** Appends the parts to the builder; returns its whole text. */
    public static String appendParam(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Name of an InterstitialBuilder state (1..7), "null" for any other value. */
    public static String stateName(int state) {
        switch (state) {
            case 1: return "IDLE";
            case 2: return "LOADING";
            case 3: return "LOADED";
            case 4: return "PRELOAD_SCHEDULED";
            case 5: return "SHOWING_PRELOADED";
            case 6: return "SHOWING";
            case 7: return "SHOWING_PRELOAD_PENDING";
            default: return "null";
        }
    }

    /** Name of a mediated ad network; the networks are not known here, so it is the number. */
    public static String networkName(int network) {
        return "network " + network;
    }
}
