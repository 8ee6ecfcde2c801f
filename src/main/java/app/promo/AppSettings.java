package app.promo;

import app.ads.AdGate;
import app.messages.Credentials;
import proto.ServerSettings;
import support.Casts;
import app.ads2.CacheEditor;
import app.ads2.MainThread;
import app.ads2.PrefsFile;
import app.ads2.PrefsLoader;
import app.ads2.PrefsManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * All settings that can be influenced from the outside to change behavior of the SDK.
 */
public final class AppSettings extends RemoteSettings {

  /**
   * Values in intPrefs are stored as strings; a missing key or unparsable text such as "12x" gives
   * defaultValue.
   */
  public static long getLong(String name, long defaultValue) {
    String stringValue = PrefsLoader.awaitStore(PrefsManager.instance.intPrefs).getString(name, null);
    if (stringValue == null) {
      return defaultValue;
    }
    try {
      return Long.parseLong(stringValue);
    } catch (Throwable ignored) {
      return defaultValue;
    }
  }

  /**
   * Takes the default first and the name second, unlike the other getters.
   */
  public static int getInt(int defaultValue, String name) {
    String stringValue = PrefsLoader.awaitStore(PrefsManager.instance.intPrefs).getString(name, null);
    if (stringValue == null) {
      return defaultValue;
    }
    try {
      return Integer.parseInt(stringValue);
    } catch (Throwable ignored) {
      return defaultValue;
    }
  }

  public static double getDouble(String name, double defaultValue) {
    String stringValue = PrefsLoader.awaitStore(PrefsManager.instance.intPrefs).getString(name, null);
    if (stringValue == null) {
      return defaultValue;
    }
    try {
      return Double.parseDouble(stringValue);
    } catch (Exception ignored) {
      return defaultValue;
    }
  }

  public static String getString(String name, String defaultValue) {
    return PrefsLoader.awaitStore(PrefsManager.instance.intPrefs).getString(name, defaultValue);
  }





  /** incrementCount under the name OfferClickTask uses. */
  public static void incrementCounter(String key) {
    incrementCount(key);
  }

  /** applyRemoteUpdate under the name ConfigLoadTask uses. */
  public final void applyConfig(ServerSettings update) {
    applyRemoteUpdate(update);
  }

  public static void incrementCount(String key) {
    PrefsFile prefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
    CacheEditor editor = new CacheEditor(prefs);
    editor.putInt(key, prefs.getInt(0, key) + 1);
    PrefsManager.applyEdits(editor);
  }

  /**
   * An entry is removed only when bit 0x4 is present and remember is true; any other entry writes
   * its token under its username, even one with remember true but the bit unset.
   */
  public static void applyChanges(List entries, CacheEditor editor) {
    for (Credentials setValue : (List<Credentials>) entries) {
      if ((setValue.presenceBits & 0x4) == 0x4 && setValue.remember_) {
        editor.remove(setValue.username_);
      } else {
        editor.putString(setValue.username_, setValue.token_);
      }
    }
  }

  public final AdGate gate = new AdGate();
  public final ArrayList listeners = new ArrayList();


  /**
   * Volatile because they are read and written from different threads; both start from sdkPrefs
   * with 0 when absent.
   */
  public volatile long remoteSettingsLut;

  public volatile long lastRecordTime;

  public AppSettings() {
    remoteSettingsLut = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs).getLong("remsetlut", 0);
    lastRecordTime = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs)
        .getLong("last_rec_prf", 0);
  }

  /**
   * Each of ext and int stores is opened only when a clear is requested (presence bit set and flag
   * true) or entries exist. The clear is queued on the editor before the entries.
   */
  public final void applyRemoteUpdate(ServerSettings update) {
    if (((update.presenceBits & 0x2) == 0x2 && update.clearExt)
        || update.extEntries.size() > 0) {
      PrefsFile extPrefs = PrefsLoader.awaitStore(PrefsManager.instance.extPrefs);
      CacheEditor editor = new CacheEditor(extPrefs);
      if ((update.presenceBits & 0x2) == 0x2 && update.clearExt) {
        editor.clear();
      }
      applyChanges(update.extEntries, editor);
      PrefsManager.applyEdits(editor);
    }
    if (((update.presenceBits & 0x1) == 0x1 && update.clearInt)
        || update.intEntries.size() > 0) {
      PrefsFile intPrefs = PrefsLoader.awaitStore(PrefsManager.instance.intPrefs);
      CacheEditor editor = new CacheEditor(intPrefs);
      if ((update.presenceBits & 0x1) == 0x1 && update.clearInt) {
        editor.clear();
      }
      applyChanges(update.intEntries, editor);
      PrefsManager.applyEdits(editor);
    }
    PrefsFile sdkPrefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
    // One timestamp feeds both fields, so when updateLut is set the two stored times are equal.
    long now = System.currentTimeMillis();
    lastRecordTime = now;
    CacheEditor editor = new CacheEditor(sdkPrefs);
    editor.putLong("last_rec_prf", lastRecordTime);
    if (update.updateLut) {
      remoteSettingsLut = now;
      editor.putLong("remsetlut", remoteSettingsLut);
    }
    editor.apply();
    MainThread.postToMain(new FlushTask());
    ArrayList copy;
    // The list is copied under its lock so listeners can be added or removed while the copy is
    // walked.
    synchronized (listeners) {
      copy = new ArrayList(listeners);
    }
    Iterator iterator = copy.iterator();
    if (iterator.hasNext()) {
      throw Casts.failedNext(iterator);
    }
  }
}
