// Stand-in written for this app's ad component: reports the component's own error and sampled events.
// Where the ad server takes them is not known, so they are logged.
package app.promo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads2.AppContext;
import app.messages.EventBuilder;
import app.messages.EventProto;

public final class EventReporter {
    private static EventReporter instance;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ad-events");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    public static EventBuilder newEvent(int kind) {
        return new EventBuilder(kind);
    }

    public void report(EventBuilder builder) {
        EventProto event = builder.build();
        executor.execute(() -> AppContext.logInfo("event " + event.kind + ": " + event.message));
    }
}
