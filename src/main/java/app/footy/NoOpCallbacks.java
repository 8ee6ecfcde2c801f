package app.footy;

import playback.PlaybackListener;

/**
 * Every PlaybackListener callback has an empty body, so events sent to this listener have no
 * effect.
 */
public final class NoOpCallbacks implements PlaybackListener {

    public NoOpCallbacks() {}

    @Override
    public final void onFinished() {}

    @Override
    public final void onProgress(int percent) {}

    @Override
    public final void onEnabledChanged(boolean enabled) {}

    @Override
    public final void onDismissed() {}

    @Override
    public final void onReset() {}

}
