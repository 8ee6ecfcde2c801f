// Stand-in written for this app's ad component: the error for an element of a list that has the wrong type.
package support;

import java.util.Iterator;

public final class Casts {
    private Casts() {
    }

    public static ClassCastException failedNext(Iterator iterator) {
        return new ClassCastException("Unexpected element: " + iterator.next());
    }
}
