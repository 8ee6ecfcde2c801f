/*
 * Implements PlaybackListener with empty bodies, so every presentation, failure, dismissal, click
 * and ready event it receives is ignored.
 */
package app.footy;

import app.view.PlaybackListener;

public final class NoOpCallbacks implements PlaybackListener {

    public NoOpCallbacks() {}

    @Override
    public final void onPresented() {}

    @Override
    public final void onFailed(int error) {}

    @Override
    public final void onDismissed(boolean wasClicked) {}

    @Override
    public final void onClicked() {}

    @Override
    public final void onReady() {}

}
