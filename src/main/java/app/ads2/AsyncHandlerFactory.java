/*
 * Builds handlers via Handler.createAsync, so their messages bypass looper synchronization
 * barriers.
 */
package app.ads2;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlerFactory extends HandlerFactory {
    @Override
    public final Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
