/*
 * Implements SharedPreferences.Editor directly over a PrefsFile. Each put, remove or clear changes
 * the store's maps at once under the store's lock, so edits are visible before apply. apply() and
 * commit() only bump the store's write counter and, if no flush is pending, post a FlushRunnable
 * that later runs the file writer on the executor.
 */
package app.ads2;

import android.content.SharedPreferences;

import java.util.Set;

/** Writes changes to the in-memory store and schedules a flush to its file. */
public final class CacheEditor implements SharedPreferences.Editor {
  public final PrefsFile store;

  public CacheEditor(PrefsFile store) {
    this.store = store;
  }

  @Override
  public final SharedPreferences.Editor putString(String key, String value) {
    PrefsFile store = this.store;
    synchronized (store) {
      store.strings.put(key, value);
    }
    return this;
  }

  @Override
  public final SharedPreferences.Editor remove(String key) {
    PrefsFile store = this.store;
    synchronized (store) {
      store.strings.remove(key);
      // The key is removed from both maps, since a value of either kind may be stored under it.
      store.longs.remove(key);
    }
    return this;
  }

  @Override
  public final void apply() {
    PrefsFile store = this.store;

    // The counter is bumped before the flag check, so the scheduled write sees a counter above
    // writtenVersion and includes this change.
    store.writeCounter.incrementAndGet();

    // compareAndSet lets only the first of several quick applies post a flush. The flag is cleared
    // when that runnable runs 100 ms later, so a later apply schedules again.
    if (store.writeScheduled.compareAndSet(false, true)) {
      FlushRunnable runnable = new FlushRunnable(store, 1);
      MainThread.postToMainDelayed(runnable, 100);
    }
  }

  @Override
  public final SharedPreferences.Editor clear() {
    PrefsFile store = this.store;
    synchronized (store) {
      store.strings.clear();
      store.longs.clear();
    }
    return this;
  }

  @Override
  public final boolean commit() {
    // This always returns true. The file is written later, so a write failure is only logged, not
    // reported here.
    apply();
    return true;
  }

  @Override
  public final SharedPreferences.Editor putBoolean(String key, boolean value) {
    PrefsFile store = this.store;
    synchronized (store) {
      // Booleans are kept as 1 or 0 in the long map, the same encoding PrefsFile.importAll uses.
      store.longs.put(key, value ? 1L : 0L);
    }
    return this;
  }

  @Override
  public final SharedPreferences.Editor putFloat(String key, float value) {
    PrefsFile store = this.store;
    synchronized (store) {
      // A float is stored as its raw bit pattern widened to long. For example, 1.0f becomes
      // 1065353216.
      store.longs.put(key, (long) Float.floatToIntBits(value));
    }
    return this;
  }

  @Override
  public final SharedPreferences.Editor putInt(String key, int value) {
    PrefsFile store = this.store;
    synchronized (store) {
      store.longs.put(key, (long) value);
    }
    return this;
  }

  @Override
  public final SharedPreferences.Editor putLong(String key, long value) {
    PrefsFile store = this.store;
    synchronized (store) {
      store.longs.put(key, value);
    }
    return this;
  }

  @Override
  public final SharedPreferences.Editor putStringSet(String key, Set values) {
    throw new UnsupportedOperationException();
  }
}
