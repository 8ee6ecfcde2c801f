/*
 * Base for one setting kept in the SDK prefs store. get() reads it lazily once, caches it, and
 * returns the same object afterwards.
 */
package app.ads2;

import callbacks.RefreshCallback;

public abstract class CachedSetting implements Supplier {
  public final String timestampKey;
  public final long maxAgeMs;
  public boolean fresh;
  public boolean loaded;
  public Object cached;

  public CachedSetting(String timestampKey, long maxAgeMs) {
    // The key gets a "_timestamp" suffix, so "cached_user_agent" becomes
    // "cached_user_agent_timestamp".
    this.timestampKey = timestampKey.concat("_timestamp");
    this.maxAgeMs = maxAgeMs;
  }

  public abstract Object readFrom(PrefsFile store);
  public abstract void write(CacheEditor editor, Object value);

  public abstract void refresh(RefreshCallback callback);

  @Override
  public final synchronized Object get() {
    if (!loaded) {
      loaded = true;
      cached = readFrom(PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs));
    }
    return cached;
  }
}
