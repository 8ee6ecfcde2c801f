/*
 * Stores the user agent string under "cached_user_agent" in the SDK prefs, with a one-day maximum
 * age. Reads fall back to the default given at construction.
 */
package app.ads2;

import android.text.format.DateUtils;

import callbacks.RefreshCallback;

/** Cached setting for the user agent. */
public final class UserAgentSetting extends CachedSetting {
  public final String defaultValue;
  public final String key;

  public UserAgentSetting(String defaultValue) {
    super("cached_user_agent", DateUtils.DAY_IN_MILLIS);
    this.defaultValue = defaultValue;
    this.key = "cached_user_agent";
  }

  @Override
  public final void refresh(RefreshCallback callback) {
    // The callback is wrapped in one TaskRunnable, which is handed to a second TaskRunnable that
    // runs on the main thread after 5 seconds.
    tasks.TaskRunnable then = new tasks.TaskRunnable(6, callback);
    MainThread.postToMainDelayed(new tasks.TaskRunnable(7, then), 5000);
  }

  @Override
  public final Object readFrom(PrefsFile store) {
    return store.getString(key, defaultValue);
  }

  @Override
  public final void write(CacheEditor editor, Object value) {
    editor.putString(key, (String) value);
  }
}
