package app.ads2;

import enums.EnumOrdinals;

/** Maps task status ordinals to the cases checked before a task starts. */
public abstract class TaskStatusMap {
  /**
   * Entries left 0 match no case in executeOnExecutor, so such a task starts.
   */
  public static final int[] statusOrdinals = new int[EnumOrdinals.values(3).length];

  static {
    try {
      statusOrdinals[1] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      statusOrdinals[2] = 2;
    } catch (NoSuchFieldError e) {
    }
  }
}
