// Stand-in written for this app's ad component: builder of an OfferRule; write instance after copyOnWrite().
package messages;

public final class OfferRuleBuilder {
    public OfferRule instance;
    private boolean built = true;

    public OfferRuleBuilder(OfferRule from) {
        this.instance = from;
    }

    /** Makes instance a private copy before it is written, so a built rule never changes. */
    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public OfferRule build() {
        built = true;
        return instance;
    }
}
