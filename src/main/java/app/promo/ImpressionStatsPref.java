/*
 * Persists an ImpressionStats value as separate preference entries and rebuilds it from them. The
 * shared instance uses the key pref_vector and a ttl of 3,600,000. readFrom and write are the two
 * halves of the same key mapping, with the frequencies array spread over at most two int entries.
 * refresh passes the currently cached value and the callback to a background task.
 */
package app.promo;

import androidx.fragment.app.PairRunnable;
import app.ads2.BackgroundAsyncTask;
import app.ads2.CacheEditor;
import app.ads2.CachedSetting;
import app.ads2.PrefsFile;
import callbacks.RefreshCallback;

/**
 * Cached preference holding the impression statistics vector.
 */
public final class ImpressionStatsPref extends CachedSetting {
  /** Shared instance. */
  public static final ImpressionStatsPref instance =
      new ImpressionStatsPref("pref_vector", 3600 * 1000L);

  public ImpressionStatsPref(String preferenceName, long ttl) {
    super(preferenceName, ttl);
  }

  @Override
  public final Object readFrom(PrefsFile prefs) {
    long ola = prefs.getLong("pref_ola", 0);
    // getInt takes the default first, so a missing count reads as -1.
    int ac = prefs.getInt(-1, "pref_ac");
    int ac7 = prefs.getInt(-1, "pref_ac7");
    int ac30 = prefs.getInt(-1, "pref_ac30");
    int frequency = prefs.getInt(-1, "pref_f");
    // Frequencies has length 0, 1 or 2, and pref_f2 is read only when pref_f is non-negative;
    // stored values f=-1 and f2=5 give an empty array.
    final int[] frequencies;
    if (frequency >= 0) {
      int frequency2 = prefs.getInt(-1, "pref_f2");
      if (frequency2 >= 0) {
        frequencies = new int[] {frequency, frequency2};
      } else {
        frequencies = new int[] {frequency};
      }
    } else {
      frequencies = new int[0];
    }

    return new ImpressionStats(ola, ac, ac7, ac30, frequencies);
  }

  @Override
  public final void refresh(RefreshCallback callback) {
    final ImpressionStats data = (ImpressionStats) get();
    BackgroundAsyncTask.execute(new PairRunnable(callback, 13, data));
  }

  @Override
  public final void write(CacheEditor editor, Object data) {
    ImpressionStats vector = (ImpressionStats) data;
    editor.putLong("pref_ola", vector.ola);
    editor.putInt("pref_ac", vector.ac);
    editor.putInt("pref_ac7", vector.ac7);
    editor.putInt("pref_ac30", vector.ac30);

    int[] freq = vector.frequencies;
    if (freq.length > 0) {
      editor.putInt("pref_f", freq[0]);
    }
    if (freq.length > 1) {
      editor.putInt("pref_f2", freq[1]);
    }
  }
}
