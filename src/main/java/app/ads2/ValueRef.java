/*
 * Holds a comma-separated value list and an optional mapping. Either can be replaced by a string
 * stored in the int prefs under sourceKey or lookupKey. resolveList splits the list and, when a
 * mapping exists, passes each element through ErrorUtils.format with it. toString returns the
 * first such element for kind 1. The constructors set kind 0 from a string, kind 1 by copying, and
 * kind 2 from interstitial options with a placement type.
 */
package app.ads2;

import java.io.Serializable;
import java.util.ArrayList;

import app.messages.AdPlacementType;
import app.promo.InterstitialOptions;
import app.util.ErrorUtils;

/** A comma-separated value list whose text and mapping can be overridden by stored preferences. */
public final class ValueRef {

  /**
   * Set only by the constructors. Only kind 1 changes what toString returns.
   */
  public final int kind;

  public Object lookupKey;
  public int index;
  public Object resolved;

  public Object sourceKey;
  public final Serializable source;
  public boolean flag;

  /** Server configs (ServerConfigs) also note a number and a flag here; nothing reads them. */
  public int payload;
  public boolean enabled;

  public ValueRef(String source) {
    kind = 0;
    this.source = source;
  }

  /**
   * The copy casts source, resolved, sourceKey and lookupKey to String, so each must hold a string
   * or null.
   */
  public ValueRef(ValueRef source) {
    kind = 1;
    this.source = (String) source.source;
    this.resolved = (String) source.resolved;
    this.index = source.index;
    this.flag = source.flag;
    this.sourceKey = (String) source.sourceKey;
    this.payload = source.payload;
    this.enabled = source.enabled;
    this.lookupKey = (String) source.lookupKey;
  }

  public ValueRef(InterstitialOptions source, AdPlacementType placementType) {
    kind = 2;
    this.index = -1;
    this.source = source;
    this.resolved = placementType;
  }

  public ArrayList resolveList() {
    String keyStr = (String) this.sourceKey;
    String source = (String) this.source;
    // A stored value, when present, replaces the built-in text. Each lookup may block until the
    // int prefs store is loaded.
    if (keyStr != null) {
      PrefsFile store = PrefsLoader.awaitStore(PrefsManager.instance.intPrefs);
      source = store.getString(keyStr, source);
    }
    keyStr = (String) lookupKey;
    String mapping = (String) resolved;
    if (keyStr != null) {
      PrefsFile store = PrefsLoader.awaitStore(PrefsManager.instance.intPrefs);
      mapping = store.getString(keyStr, mapping);
    }
    // For example, "a,b,c" gives three elements. split drops trailing empty strings, so "a,b,"
    // gives two.
    String[] tmpList = source.split(",");
    ArrayList result = new ArrayList(tmpList.length);
    for (String e : tmpList) {
      if (mapping != null) {
        e = ErrorUtils.format(e, mapping);
      }
      result.add(e);
    }
    return result;
  }

  @Override
  public String toString() {
    switch (kind) {
      case 1: {
        String keyStr = (String) this.sourceKey;
        String source = (String) this.source;
        if (keyStr != null) {
          PrefsFile store = PrefsLoader.awaitStore(PrefsManager.instance.intPrefs);
          source = store.getString(keyStr, source);
        }
        keyStr = (String) lookupKey;
        String mapping = (String) resolved;
        if (keyStr != null) {
          PrefsFile store = PrefsLoader.awaitStore(PrefsManager.instance.intPrefs);
          mapping = store.getString(keyStr, mapping);
        }
        String[] tmpList = source.split(",");
        ArrayList result = new ArrayList(tmpList.length);
        for (String e : tmpList) {
          if (mapping != null) {
            e = ErrorUtils.format(e, mapping);
          }
          result.add(e);
        }
        // Only the first element is returned. An empty source still yields one empty element,
        // since splitting "" gives [""].
        return (String) result.get(0);
      }

      default: {
        // Kinds 0 and 2 return Object's default text.
        return super.toString();
      }
    }
  }
}
