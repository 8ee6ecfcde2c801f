// Stand-in written for this app's ad component: what a page's script bridge (c_2) tells its screen.
package com.appbrain.a;

public interface BridgeCallback {
    /** An offer was clicked. */
    void a();

    /** The page's action was taken. */
    void b();

    /** The page asks to close. */
    void c();
}
