package app.ads2;

import java.util.concurrent.CountDownLatch;

/**
 * Static load state: a one-shot latch, a load timestamp and an array of samples.
 */
public abstract class LoadState {
  public static final CountDownLatch ready = new CountDownLatch(1);
  public static long loadedAt;
  public static long[] samples;
}
