// Stand-in written for this app's ad component: makes the Handler for a Looper.
package app.ads2;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerFactory {
    public abstract Handler createHandler(Looper looper);
}
