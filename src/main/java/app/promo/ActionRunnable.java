/*
 * Wraps one deferred action on a script bridge host as a Runnable: the int code fixed at
 * construction picks the branch in run(), so the same host can be handed several tasks with
 * different codes.
 */
package app.promo;

import proto.AppInfoRequestBuilder;

/**
 * Action 0 calls sendRequestIfChanged() on the host, and action 1 records actionTaken. Every other value runs the
 * default branch.
 */
public final class ActionRunnable implements Runnable {
    public final com.appbrain.a.ScriptBridge host;
    public final int action;

    public ActionRunnable(com.appbrain.a.ScriptBridge host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.host.sendRequestIfChanged();
                return;
            case 1:
                // For code 1 the flag is set on the builder returned by editRequest before the
                // callback's onActionTaken runs; the default branch instead calls
                // onCloseRequested.
                com.appbrain.a.ScriptBridge host = this.host;
                AppInfoRequestBuilder builder = com.appbrain.a.ScriptBridge.editRequest(host);
                builder.setActionTaken(true);
                com.appbrain.a.ScriptBridge.getCallback(host).onActionTaken();
                return;
            default:
                com.appbrain.a.ScriptBridge.getCallback(this.host).onCloseRequested();
                return;
        }
    }
}
