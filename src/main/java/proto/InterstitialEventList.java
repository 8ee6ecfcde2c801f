// Stand-in written for this app's ad component (compile-only): the lifecycle interstitials of setting "actintevts".
package proto;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Collections;
import java.util.List;

public final class InterstitialEventList {
    public static final InterstitialEventList DEFAULT_INSTANCE = new InterstitialEventList();

    public List events = Collections.emptyList();

    /**
     * The wire format of the server's event list is not known here: only an empty list parses; any
     * other bytes are rejected, which leaves the caller with no lifecycle interstitials.
     */
    public static InterstitialEventList parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        if (bytes.length == 0) {
            return DEFAULT_INSTANCE;
        }
        throw new InvalidProtocolBufferException("interstitial event list not readable by this stand-in");
    }
}
