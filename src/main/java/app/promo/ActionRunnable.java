package app.promo;

import proto.AppInfoRequestBuilder;

/**
 * Action 0 calls a() on the host, and action 1 records actionTaken. Every other value runs the
 * default branch.
 */
public final class ActionRunnable implements Runnable {
    public final com.appbrain.a.c_2 host;
    public final int action;

    public ActionRunnable(com.appbrain.a.c_2 host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.host.a();
                return;
            case 1:
                com.appbrain.a.c_2 host = this.host;
                AppInfoRequestBuilder builder = com.appbrain.a.c_2.a(host);
                // 0x10 is the presence bit for actionTaken. It must be set together with the
                // value.
                builder.setActionTaken(true);
                com.appbrain.a.c_2.c(host).b();
                return;
            default:
                com.appbrain.a.c_2.c(this.host).c();
                return;
        }
    }
}
