// Stand-in written for this app's ad component (compile-only): the delay after which a comeback interstitial may show.
package proto;

public final class DelayTrigger {
    public static final DelayTrigger DEFAULT_INSTANCE = new DelayTrigger();

    /** Bit 1: delayMillis is set. */
    public int fieldBits;
    public long delayMillis;

    public DelayTriggerBuilder newBuilder() {
        return new DelayTriggerBuilder(this);
    }

    public DelayTrigger copy() {
        DelayTrigger trigger = new DelayTrigger();
        trigger.fieldBits = fieldBits;
        trigger.delayMillis = delayMillis;
        return trigger;
    }
}
