package app.promo;

import app.ads.TaskHolder;

public abstract class AdConstants {

  /**
   * One shared instance, created when the class is loaded.
   */
  public static final TaskHolder DEFAULT_LIMIT = new TaskHolder(21);
}
