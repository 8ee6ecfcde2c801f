// Stand-in written for this app's ad component: compile-only, a loaded server banner and the cache it came from.
package app.promo;

import androidx.emoji2.text.t_2;

import app.messages.AdPayload;

public final class AdResult {
    public final AdPayload payload;
    public final t_2 cache;

    public AdResult(AdPayload payload, t_2 cache) {
        this.payload = payload;
        this.cache = cache;
    }
}
