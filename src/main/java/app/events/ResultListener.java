// Stand-in written for this app's ad component: told of a reset and of updates.
package app.events;

public interface ResultListener {
    void reset();

    void update(int what, Object value);
}
