/*
 * Reads the advertising ID and limit-ad-tracking flag from Google Play services and returns them
 * as an AdIdInfo. A repairable Play services error becomes an IOException and an unavailable one
 * becomes an IllegalStateException. Every throwable then leaves through sneakyThrow, so checked
 * exceptions reach callers without being declared.
 */
package app.promo;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public abstract class AdIdHelper {
    public static AdIdInfo fetchAdvertisingId(Context ctx) {
        try {
            try {
                // Other failures of this call are not mapped; the outer catch rethrows them
                // unchanged.
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
                return new AdIdInfo(info.getId(), info.isLimitAdTrackingEnabled());
            } catch (GooglePlayServicesRepairableException e) {
                throw new IOException();
            } catch (GooglePlayServicesNotAvailableException e) {
                throw new IllegalStateException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on the caller
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
