// Stand-in written for this app's ad component: how often and how likely an ad may be loaded or shown.
package messages;

public final class OfferRule {
    public static final OfferRule DEFAULT_INSTANCE = new OfferRule();

    /** Bit 1: intervalMillis is set; bit 2: probability is set. */
    public int presenceBits;
    public long intervalMillis;
    public double probability;

    public OfferRuleBuilder newBuilder() {
        return new OfferRuleBuilder(this);
    }

    public OfferRule copy() {
        OfferRule rule = new OfferRule();
        rule.presenceBits = presenceBits;
        rule.intervalMillis = intervalMillis;
        rule.probability = probability;
        return rule;
    }
}
