// Own code of the ad component (R8 placed it under this library package name): stores a registered listener.
package androidx.emoji2.text;

import app.promo.RequestHolder;
import app.promo.RequestRegistry;
import app.view.PlaybackListener;

/** Runs on the main thread: keeps the listener under its id until its screen is dismissed. */
public final class RegisterListenerRunnable implements Runnable {
    public final int id;
    public final PlaybackListener listener;

    public RegisterListenerRunnable(int id, PlaybackListener listener) {
        this.id = id;
        this.listener = listener;
    }

    @Override
    public void run() {
        RequestRegistry.pendingRequests.put(id, new RequestHolder(listener));
    }
}
