package app.promo;

import app.view.PlaybackListener;

/**
 * Wraps one playback request. Both flags start false.
 */
public final class RequestHolder {
    public final PlaybackListener request;
    public boolean loaded;
    public boolean pending;

    public RequestHolder(PlaybackListener request) {
        this.request = request;
    }
}
