// Stand-in written for this app's ad component: the one listener of an interstitial request.
package app.view;

/**
 * Told what became of an interstitial: the builder reports onReady/onFailed for a preload, the
 * shown screen reports onPresented, onClicked and onDismissed (ListenerEventDispatcher).
 */
public interface PlaybackListener {
    void onPresented();

    void onClicked();

    void onDismissed(boolean wasClicked);

    void onReady();

    void onFailed(int error);
}
