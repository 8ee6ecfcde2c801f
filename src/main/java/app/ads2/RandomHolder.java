package app.ads2;

import java.util.Random;

/**
 * Holds one shared Random, created when the class loads.
 */
public abstract class RandomHolder {
  public static final Random random = new Random();
}
