// Stand-in written for this app's ad component: sends analytics events (AppEvent) to the SDK server, one at
// a time, under the action "ae" (the real action name is not known).
package app.promo;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.messages.AppEvent;
import app.result.LoadResult;
import remote.ServerClient;

public final class EventSender {
    private static EventSender instance;
    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ad-analytics");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized EventSender getInstance() {
        if (instance == null) {
            instance = new EventSender();
        }
        return instance;
    }

    public void send(AppEvent event) throws IOException {
        ServerClient client = ServerClients.client();
        LoadResult result = client.loader.loadBytes(event.toByteArray(), "ae", ((Config) client.loader.config).resolve(false));
        if (result.error != null) {
            throw result.error;
        }
    }
}
