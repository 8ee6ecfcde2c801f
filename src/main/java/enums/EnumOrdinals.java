// Stand-in written for this app's ad component: helpers for enums kept as ints 1..n.
package enums;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /** The values 1..count in order, so values(n)[ordinal(v)] == v. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** Value v (1-based) has ordinal v - 1. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
