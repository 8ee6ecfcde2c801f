// Stand-in written for this app's ad component: the install-referrer client's state (the store's referrer
// library is not available to this build, so no service is ever bound and the listener hears
// "service unavailable").
package app.referrer;

import android.content.Context;
import android.content.ServiceConnection;

import app.ads.TaskHolder;

public final class ReferrerClient {
    /** 0 disconnected, 2 connected, 3 closed. */
    public int state;
    public ServiceConnection connection;
    public final Context context;
    /** The bound ReferrerService, while connected. */
    public Object service;

    public ReferrerClient(Context context) {
        this.context = context;
    }

    /** Reports the setup result to the listener (TaskHolder kind 20): 2, service unavailable. */
    public void startConnection(TaskHolder listener) {
        listener.onReferrerResponse(2);
    }
}
