// Stand-in written for this app's ad component: an int-keyed array of values, like SparseArrayCompat
// (whose size and values fields the served collection library does not expose), with only the state
// StateViewModel clears.
package collection;

public final class IndexedArray {
    public Object[] values = new Object[0];
    public int size;
}
