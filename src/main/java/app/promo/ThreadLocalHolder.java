/*
 * Exposes the int constant value, fixed at 0 in the static initializer.
 */
package app.promo;

public abstract class ThreadLocalHolder {
    public static final int value;

    static {
        value = 0;
        new ThreadLocal();
    }
}
