// Stand-in written for this app's ad component: sends one AppEvent; a failed send is tried again after
// retryDelayMs, three tries in all.
package app.promo;

import java.io.IOException;

import app.ads2.AppContext;
import app.ads2.MainThread;
import app.messages.AppEvent;

public final class SendEventTask implements Runnable {
    public final EventSender sender;
    public final AppEvent event;
    public final long retryDelayMs;
    public final int attempt;

    public SendEventTask(EventSender sender, AppEvent event, long retryDelayMs, int attempt) {
        this.sender = sender;
        this.event = event;
        this.retryDelayMs = retryDelayMs;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        try {
            sender.send(event);
        } catch (IOException e) {
            if (attempt < 2) {
                SendEventTask retry = new SendEventTask(sender, event, retryDelayMs, attempt + 1);
                MainThread.postToMainDelayed(() -> sender.executor.execute(retry), retryDelayMs);
            } else {
                AppContext.logWarning("Couldn't send event " + event.name + ": " + e);
            }
        }
    }
}
