/*
 * Keeps a list of protobuf records that is read from the SDK preference store on first use and
 * rewritten there in full after each change. The list is capped at 32 entries by dropping items
 * from the front. Every List method first calls ensureLoaded, so stored records are in memory
 * before anything reads or replaces them. Mutating methods then trim if needed and call save,
 * which serialises all items to one newline-separated Base64 string under SendAppEvents. Views
 * such as iterator and subList share the backing list, and changes made through them are stored
 * only when a later mutating call saves.
 */
package app.promo;

import android.util.Base64;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.ads2.AppContext;
import app.ads2.CacheEditor;
import app.ads2.PrefsFile;
import app.ads2.PrefsLoader;
import app.ads2.PrefsManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * List of event records that loads itself lazily from preferences and writes itself back after
 * every change.
 */
public final class PersistedEventList implements List {
  /**
   * Parser handed to ServiceScheduler.parseProto for each stored line.
   */
  public final Parser source;
  /**
   * Null until ensureLoaded runs; that null check is the only load trigger.
   */
  public ArrayList items;
  
  
  public PersistedEventList(Parser source) {
    this.source = source;
  }
  


  public final void ensureLoaded() {
    // Loading happens once. After that, the in-memory list is the source of truth and the stored
    // string is only written.
    if (items == null) {
      items = new ArrayList<>();
      final AppSettings settings = AppServices.settings;
      final String saved =
          PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs)
              .getString("SendAppEvents", "");
      // Lines for which parseProto returns null are skipped instead of failing the load.
      for (String line : saved.split("\n")) {
        final MessageLite event = ServiceScheduler.parseProto(source, line);
        if (event != null) {
          items.add(event);
        }
      }
      // Trims in case the stored string held more than 32 records.
      trimIfOversized("init");
    }
  }


  private static final int MAX_ITEMS = 32;

  /**
   * Logs and drops the oldest items once the list holds more than MAX_ITEMS, until MAX_ITEMS
   * remain.
   */
  public final void trimIfOversized(String tag) {
    if (items.size() > MAX_ITEMS) {
      AppContext.log("Collection size was " + items.size() + ", > " + MAX_ITEMS + " @" + tag);
      // Removal is from index 0. For example, 35 items lose the first three and keep the last 32.
      while (items.size() > MAX_ITEMS) {
        items.remove(0);
      }
    }
  }

  public final void save() {
    final StringBuilder sb = new StringBuilder();
    for (Object item : items) {
      final MessageLite event = (MessageLite) item;
      if (sb.length() > 0) {
        sb.append("\n");
      }
      // NO_WRAP keeps each encoded record free of line breaks, so splitting on newline in
      // ensureLoaded recovers one record per line.
      final byte[] data = event.toByteArray();
      sb.append(Base64.encodeToString(data, Base64.NO_WRAP));
    }
    final String encoded = sb.toString();
    final AppSettings settings = AppServices.settings;
    final PrefsFile prefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
    final CacheEditor editor = new CacheEditor(prefs);
    // The whole list is rewritten every time, so each mutation re-encodes up to 32 records.
    editor.putString("SendAppEvents", encoded);
    PrefsManager.applyEdits(editor);
  }
  

  @Override public final Object get(int location) {
    ensureLoaded();
    return (MessageLite) items.get(location);
  }

  /**
   * An index out of range throws before save. Otherwise save runs, as in every mutator.
   */
  @Override public final Object remove(int location) {
    ensureLoaded();
    final MessageLite removed = (MessageLite) items.remove(location);
    save();
    return removed;
  }

  @Override public final boolean addAll(Collection collection) {
    ensureLoaded();
    // Elements are not checked here. A non-MessageLite element is added first and then fails with
    // ClassCastException inside save.
    if (items.addAll(collection)) {
      trimIfOversized("addAll");
      save();
      return true;
    } else {
      return false;
    }
  }



  @Override public final void add(int location, Object element) {
    MessageLite event = (MessageLite) element;
    ensureLoaded();
    items.add(location, event);
    // Trimming always drops from the front. So inserting at index 0 into a full list of 32 removes
    // the new element again at once.
    trimIfOversized("add_index");
    save();
  }

  @Override public final boolean addAll(int i, Collection collection) {
    ensureLoaded();
    if (items.addAll(i, collection)) {
      trimIfOversized("addAll");
      save();
      return true;
    } else {
      return false;
    }
  }

  @Override public final void clear() {
    ensureLoaded();
    items.clear();
    save();
  }

  @Override public final boolean contains(Object o) {
    ensureLoaded();
    return items.contains(o);
  }

  @Override public final boolean containsAll(Collection collection) {
    ensureLoaded();
    return items.containsAll(collection);
  }

  @Override public final int indexOf(Object o) {
    ensureLoaded();
    return items.indexOf(o);
  }

  @Override public final boolean isEmpty() {
    ensureLoaded();
    return items.isEmpty();
  }

  /**
   * The iterator runs over the backing list. Removing through it changes items but does not call
   * save.
   */
  @Override public final Iterator iterator() {
    ensureLoaded();
    return items.iterator();
  }

  @Override public final int lastIndexOf(Object o) {
    ensureLoaded();
    return items.lastIndexOf(o);
  }

  @Override public final ListIterator listIterator() {
    ensureLoaded();
    return items.listIterator();
  }

  @Override public final ListIterator listIterator(int i) {
    ensureLoaded();
    return items.listIterator(i);
  }

  /**
   * Unlike remove(int), saves only when an element was actually removed.
   */
  @Override public final boolean remove(Object o) {
    ensureLoaded();
    if (items.remove(o)) {
      save();
      return true;
    } else {
      return false;
    }
  }

  @Override public final boolean removeAll(Collection collection) {
    ensureLoaded();
    if (items.removeAll(collection)) {
      save();
      return true;
    } else {
      return false;
    }
  }

  @Override public final boolean retainAll(Collection collection) {
    ensureLoaded();
    if (items.retainAll(collection)) {
      save();
      return true;
    } else {
      return false;
    }
  }

  @Override public final Object set(int location, Object element) {
    MessageLite event = (MessageLite) element;
    ensureLoaded();
    // The cast above runs before loading, so a wrong type throws without touching the list. Size
    // cannot grow here, so no trim is needed.
    MessageLite result = (MessageLite) items.set(location, event);
    save();
    return result;
  }

  @Override public final int size() {
    ensureLoaded();
    return items.size();
  }

  @Override public final List subList(int from, int to) {
    ensureLoaded();
    return items.subList(from, to);
  }

  @Override public final Object[] toArray() {
    ensureLoaded();
    return items.toArray();
  }

  @Override public final Object[] toArray(Object[] array) {
    ensureLoaded();
    return items.toArray(array);
  }

  @Override public final boolean add(Object element) {
    MessageLite event = (MessageLite) element;
    ensureLoaded();
    // Appends at the end, so when the list overflows, the trim drops the front item and the new
    // record stays.
    boolean result = items.add(event);
    trimIfOversized("add");
    save();
    return result;
  }
}
