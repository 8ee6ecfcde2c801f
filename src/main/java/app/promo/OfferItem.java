// Stand-in written for this app's ad component: compile-only, one offer of a list.
package app.promo;

import app.promo.model.Tuple4;

public final class OfferItem {
    public final Tuple4 content;

    public OfferItem(Tuple4 content) {
        this.content = content;
    }
}
