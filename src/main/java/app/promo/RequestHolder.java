/*
 * Pairs a PlaybackListener with presented and clicked flags that start false.
 */
package app.promo;

import app.view.PlaybackListener;

public final class RequestHolder {
    public final PlaybackListener callback;
    public boolean presented;
    public boolean clicked;

    public RequestHolder(PlaybackListener request) {
        this.callback = request;
    }
}
