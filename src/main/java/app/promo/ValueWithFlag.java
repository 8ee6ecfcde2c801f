/*
 * Immutable pairing of an int value with an enabled flag, both fixed at construction.
 */
package app.promo;

public final class ValueWithFlag {
    public final int value;
    public final boolean enabled;

    public ValueWithFlag(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
