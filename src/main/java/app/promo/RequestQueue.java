// Stand-in written for this app's ad component (compile-only): the offer wall's request queue; nothing reads it.
package app.promo;

public final class RequestQueue {
    public final int kind;
    public final int size;

    public RequestQueue(int kind, int size) {
        this.kind = kind;
        this.size = size;
    }
}
