/*
 * Delivers one event to the PlaybackListener of the pending request registered under listenerId.
 * Its presented and clicked flags keep present and click callbacks from firing twice, and the two
 * terminal cases remove the entry from RequestRegistry.pendingRequests. Any Throwable from a
 * callback is printed rather than thrown to the thread running this task.
 */
package app.promo;

import app.view.PlaybackListener;
import enums.EnumOrdinals;
import app.ads2.AppContext;

public final class ListenerEventDispatcher implements Runnable {
    public final int eventType;
    public final int listenerId;

    public ListenerEventDispatcher(int eventType, int listenerId) {
        this.eventType = eventType;
        this.listenerId = listenerId;
    }

    @Override
    public final void run() {
        RequestHolder entry = (RequestHolder) RequestRegistry.pendingRequests.get(this.listenerId);
        // An unknown id only logs a warning naming the event type, 1 to 4 as CREATED,
        // CREATION_FAILED, DISMISSED and AD_CLICKED.
        if (entry == null) {
            StringBuilder message = new StringBuilder("Event listener ID unknown: ");
            int type = this.eventType;
            message.append(type != 1 ? type != 2 ? type != 3 ? type != 4 ? "null" : "AD_CLICKED" : "DISMISSED" : "CREATION_FAILED" : "CREATED");
            message.append(" id ");
            message.append(this.listenerId);
            AppContext.logWarning(message.toString());
            return;
        }
        try {
            PlaybackListener callback = entry.callback;
            switch (ListenerEventSwitchMap.ordinalMap[EnumOrdinals.ordinal(this.eventType)]) {
                case 1:
                    if (!entry.presented) {
                        entry.presented = true;
                        callback.onPresented();
                        return;
                    }
                    return;
                case 2:
                    // A dismissal before presentation is reported as onFailed(2) instead; the
                    // finally block removes the entry even if the callback throws, so later events
                    // for this id hit the unknown-id warning.
                    try {
                        if (entry.presented) {
                            callback.onDismissed(entry.clicked);
                            break;
                        } else {
                            callback.onFailed(2);
                            break;
                        }
                    } finally {
                        RequestRegistry.pendingRequests.remove(this.listenerId);
                    }
                case 3:
                    if (!entry.clicked) {
                        entry.clicked = true;
                        callback.onClicked();
                        return;
                    }
                    return;
                case 4:
                    try {
                        // Unlike case 2, this reports a dismissal whether or not the entry was
                        // presented.
                        callback.onDismissed(entry.clicked);
                        break;
                    } finally {
                        RequestRegistry.pendingRequests.remove(this.listenerId);
                    }
                default:
                    return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
