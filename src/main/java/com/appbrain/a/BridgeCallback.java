// Stand-in written for this app's ad component: what a page's script bridge (ScriptBridge) tells its screen.
package com.appbrain.a;

public interface BridgeCallback {
    /** An offer was clicked. */
    void onOfferClicked();

    /** The page's action was taken. */
    void onActionTaken();

    /** The page asks to close. */
    void onCloseRequested();
}
