// Stand-in written for this app's ad component: compile-only, a loaded server banner and the cache it came from.
package app.promo;

import androidx.emoji2.text.BannerCache;

import app.messages.AdPayload;

public final class AdResult {
    public final AdPayload payload;
    public final BannerCache cache;

    public AdResult(AdPayload payload, BannerCache cache) {
        this.payload = payload;
        this.cache = cache;
    }
}
