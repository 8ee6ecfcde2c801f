/*
 * Plain mutable holder for two item lists, a count and a dirty flag.
 */
package app.promo;

import java.util.ArrayList;

public final class BatchState {
    public ArrayList items;
    public ArrayList pendingItems;
    public int count;
    public boolean dirty;
}
