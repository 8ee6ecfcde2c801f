/*
 * Holds the process-wide cached settings: a user agent whose default is the system http.agent
 * property plus a marker, and a TimedCache with a four-hour lifetime.
 */
package app.ads2;

import java.util.concurrent.TimeUnit;

import cache.CacheLoader;

/** Shared cached settings. */
public abstract class CachedSettings {
  public static final UserAgentSetting USER_AGENT =
      new UserAgentSetting(System.getProperty("http.agent") + " (deferred init)");

  public static final TimedCache TIMED_CACHE;

  static {
    // Four hours is 14,400,000 ms.
    long milliseconds = TimeUnit.HOURS.toMillis(4);
    TIMED_CACHE = new TimedCache(milliseconds, new CacheLoader());
  }
}
