// Stand-in written for this app's ad component: reports one sampled event (kept with its sampling exponent).
package sampling;

import app.messages.EventBuilder;
import app.promo.EventReporter;

/**
 * Reports one sampled event: run builds a fresh event of the given kind through
 * EventReporter.newEvent, writes eventName with its sampling rate into the event's message, and
 * passes the builder to the reporter.
 */
public final class SampledEventTask implements Runnable {
    public final int sampleExponent;
    public final int kind;
    public final EventReporter reporter;
    public final String eventName;

    public SampledEventTask(int sampleExponent, int kind, EventReporter reporter, String eventName) {
        this.sampleExponent = sampleExponent;
        this.kind = kind;
        this.reporter = reporter;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        EventBuilder builder = EventReporter.newEvent(kind);
        builder.copyOnWrite();
        builder.instance.bitField0 |= 16;
        // The rate is 1 in 2 to the power sampleExponent: exponent 3 gives "name 1/8", and
        // exponent 0 gives "name 1/1".
        builder.instance.message = eventName + " 1/" + (1 << sampleExponent);
        reporter.report(builder);
    }
}
