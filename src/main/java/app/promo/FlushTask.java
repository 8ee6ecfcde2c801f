/*
 * Runnable that calls Device.instance.sync with the app context and false.
 */
package app.promo;

import app.ads2.AppContext;

public final class FlushTask implements Runnable {
    @Override
    public final void run() {
        Device.instance.sync(AppContext.getContext(), false);
    }
}
