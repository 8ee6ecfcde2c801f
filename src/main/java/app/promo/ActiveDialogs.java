// Stand-in written for this app's ad component (compile-only): the web page dialogs now open.
package app.promo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ActiveDialogs {
    public static final Set active = Collections.synchronizedSet(new HashSet());
    /** The extra value of the last dialog whose page opened a link. */
    public static String lastUrl;

    private ActiveDialogs() {
    }
}
