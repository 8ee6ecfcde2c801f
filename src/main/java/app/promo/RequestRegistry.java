/*
 * Hands out integer IDs for PlaybackListener requests and passes registration and cancellation to
 * MainThread.runOnMain. Throughout, -1 means no request.
 */
package app.promo;

import android.util.SparseArray;

import app.ads2.MainThread;
import app.view.PlaybackListener;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RequestRegistry {
    public static final SparseArray pendingRequests = new SparseArray();
    public static final AtomicInteger nextId = new AtomicInteger();

    public static int register(PlaybackListener playbackListener) {
        if (playbackListener == null) {
            return -1;
        }
        // -1 is reserved for "no request", so skip it
        int id;
        // Example: when the counter wraps around to -1, that value is skipped and the next ID
        // returned is 0.
        do {
            id = nextId.incrementAndGet();
        } while (id == -1);
        MainThread.runOnMain(new androidx.emoji2.text.RegisterListenerRunnable(id, playbackListener));
        return id;
    }

    public static void cancel(int id, int kind) {
        if (id == -1) {
            return;
        }
        MainThread.runOnMain(new ListenerEventDispatcher(kind, id));
    }
}
