/*
 * Holds a SharedState in a volatile field, so writes are visible across threads.
 */
package app.promo;

import app.state.SharedState;

public final class StateHolder {
    public volatile SharedState sharedState;
}
