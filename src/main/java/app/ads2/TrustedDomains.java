package app.ads2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds an unmodifiable list of two host domains.
 */
public abstract class TrustedDomains {
  public static final List domains =
      Collections.unmodifiableList(Arrays.asList("ggpht.com", "googleusercontent.com"));
}
