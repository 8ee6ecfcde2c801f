/*
 * Holds one mutable boolean, false until code sets it.
 */
package app.promo;

public final class FlagHolder {
    public boolean value;

    public FlagHolder() {
    }
}
