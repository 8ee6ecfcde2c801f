/*
 * Keeps a map from string keys to protobuf records. It loads from the SDK preference store under
 * InstallTrackingMap on first use and writes the whole map back after each change. Each stored
 * line holds a key, one space and the Base64 form of the record, so keys must not contain spaces
 * or newlines to read back as written. Every method calls ensureLoaded first. The key, entry and
 * value views share the backing HashMap, and changes made through them are not saved.
 */
package app.promo;

import android.util.Base64;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.ads2.CacheEditor;
import app.ads2.PrefsFile;
import app.ads2.PrefsLoader;
import app.ads2.PrefsManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Map from install tracking keys to event records, loaded lazily from preferences and written
 * back after every change.
 */
public final class PersistedInstallMap implements Map {
  public final Parser source;
  /**
   * Null until ensureLoaded runs. Unlike the event list, there is no size limit.
   */
  public HashMap map;
  
  
  public PersistedInstallMap(Parser source) {
    this.source = source;
  }

  public final void ensureLoaded() {
    if (map == null) {
      map = new HashMap();
      final AppSettings settings = AppServices.settings;
      final String saved =
          PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs)
              .getString("InstallTrackingMap", "");
      // Each line is "<key> <encoded record>".
      for (String line : saved.split("\n")) {
        // A limit of 2 splits only at the first space. Lines without a space, with an empty key,
        // or with a record for which parseProto returns null are skipped.
        String[] split = line.split(" ", 2);
        if (split.length == 2) {
          String key = split[0];
          final MessageLite event = ServiceScheduler.parseProto(source, split[1]);
          if (key.length() > 0 && event != null) {
            map.put(key, event);
          }
        }
      }
    }
  }
  
  public final void save() {
    final StringBuilder sb = new StringBuilder();
    // HashMap order is unspecified, so the stored line order can change between saves; loading
    // does not depend on it.
    for (Entry<String, MessageLite> e : (Set<Entry<String, MessageLite>>) map.entrySet()) {
      if (sb.length() > 0) {
        sb.append("\n");
      }
      sb.append(e.getKey());
      sb.append(" ");
      final byte[] data = e.getValue().toByteArray();
      sb.append(Base64.encodeToString(data, Base64.NO_WRAP));
    }
    final String encoded = sb.toString();
    final AppSettings settings = AppServices.settings;
    final PrefsFile prefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
    final CacheEditor editor = new CacheEditor(prefs);
    editor.putString("InstallTrackingMap", encoded);
    PrefsManager.applyEdits(editor);
  }
  

  @Override public final void clear() {
    ensureLoaded();
    map.clear();
    save();
  }

  @Override public final boolean containsKey(Object key) {
    ensureLoaded();
    return map.containsKey(key);
  }

  @Override public final boolean containsValue(Object value) {
    ensureLoaded();
    return map.containsValue(value);
  }

  @Override public final Set entrySet() {
    ensureLoaded();
    return map.entrySet();
  }

  @Override public final Object get(Object key) {
    ensureLoaded();
    MessageLite result = (MessageLite) map.get(key);
    return result;
  }

  @Override public final boolean isEmpty() {
    ensureLoaded();
    return map.isEmpty();
  }

  @Override public final Set keySet() {
    ensureLoaded();
    return map.keySet();
  }

  /**
   * Both casts run before loading, so a non-String key or a non-MessageLite value throws without
   * changing the map.
   */
  @Override public final Object put(Object key, Object value) {
    String keyString = (String) key;
    MessageLite event = (MessageLite) value;
    ensureLoaded();
    MessageLite result = (MessageLite) map.put(keyString, event);
    save();
    return result;
  }

  /**
   * Entries are cast to String and MessageLite only when save runs, so other types end up in the
   * map before the cast fails.
   */
  @Override public final void putAll(Map other) {
    ensureLoaded();
    map.putAll(other);
    save();
  }

  /**
   * Saves even when the key was absent and nothing changed.
   */
  @Override public final Object remove(Object key) {
    ensureLoaded();
    MessageLite removed = (MessageLite) map.remove(key);
    save();
    return removed;
  }

  @Override public final int size() {
    ensureLoaded();
    return map.size();
  }

  @Override public final Collection values() {
    ensureLoaded();
    return map.values();
  }
}
