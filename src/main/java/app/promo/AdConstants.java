package app.promo;

import app.ads.TaskHolder;

public abstract class AdConstants {

  /**
   * The queue of event records waiting to be sent and the install records (TaskHolder kind 21); one
   * shared instance, created when the class is loaded.
   */
  public static final TaskHolder EVENT_STORE = new TaskHolder(21);
}
