/*
 * Keeps string and long preferences in two in-memory maps and saves them to a file in a compact
 * binary form. Editors change the maps under the object's lock and bump writeCounter. A
 * FlushRunnable then calls writeToFile, which snapshots both maps and records the counter in
 * writtenVersion, so unchanged data is not written again. The file holds length-prefixed key/value
 * strings, an end marker, key/varint pairs, and the marker again. load() reads that layout back
 * into the maps.
 */
package app.ads2;

import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

/** A cache for shared prefs in the app's private storage */
public final class PrefsFile {

  /**
   * Marks the end of each section. A key equal to this marker would end its section early when the
   * file is read.
   */
  private static final String END_STRING = "~~%%!!";
  public static final HashMap instances = new HashMap();
  public final FlushRunnable writer;
  public final HashMap strings = new HashMap();
  public final HashMap longs = new HashMap();
  public final File file;
  public final AtomicBoolean writeScheduled = new AtomicBoolean();
  public final AtomicInteger writeCounter = new AtomicInteger(0);
  /**
   * It starts at -1, so the first write goes ahead even when the counter is still 0.
   */
  public final AtomicInteger writtenVersion = new AtomicInteger(-1);

  public PrefsFile(File file) {
    this.writer = new FlushRunnable(this, 0);
    this.file = file;
  }

  public static void makeWritable(File file) {
    if (!file.exists()) return;
    if (file.canWrite()) return;
    AppContext.log("making file " + file + " writable.");
    file.setWritable(true);
  }

  public static void writeToFile(PrefsFile store, File file) throws IOException {
    // Locking writtenVersion lets only one write run at a time. Each write compares the counter it
    // read with the last written one; for example, counter 5 with writtenVersion 5 returns without
    // writing.
    synchronized (store.writtenVersion) {
      int c = store.writeCounter.get();
      if (c <= store.writtenVersion.get()) {
        return; // Nothing to re-write.
      }

      ByteArrayOutputStream buffer = new ByteArrayOutputStream(32 * 1024);
      CodedOutputStream out = CodedOutputStream.newInstance(buffer, 128);
      HashMap strings;
      HashMap longs;

      // The maps are copied under the store lock, so editors are held up only for the copy, not
      // for encoding or file I/O.
      synchronized (store) {
        strings = new HashMap(store.strings);
        longs = new HashMap(store.longs);
      }
      for (Object entry : strings.entrySet()) {
        out.writeStringNoTag((String) ((Map.Entry) entry).getKey());
        out.writeStringNoTag((String) ((Map.Entry) entry).getValue());
      }
      out.writeStringNoTag(END_STRING);
      for (Object entry : longs.entrySet()) {
        out.writeStringNoTag((String) ((Map.Entry) entry).getKey());
        long value = (Long) ((Map.Entry) entry).getValue();
        // Each long is written as a varint of its 64 bits, which load reads back with readInt64.
        // Negative values round-trip but take ten bytes.
        out.writeUInt64NoTag(value);
      }
      out.writeStringNoTag(END_STRING);
      if (out.getTotalBytesWritten() > 0) {
        out.flush();
      }
      buffer.close();
      byte[] bytes = buffer.toByteArray();

      // Bytes go to a sibling ".tmp" file that is then renamed over the target, so an interrupted
      // write leaves the previous file in place.
      File newFile = new File(file.getPath() + ".tmp");

      makeWritable(newFile);
      FileOutputStream fileOut = null;
      try {
        fileOut = new FileOutputStream(newFile);
        fileOut.write(bytes);
      } finally {
        AppContext.closeQuietly(fileOut);
      }
      makeWritable(file);
      // If the rename fails, the target is deleted and the rename retried. If that also fails, the
      // bytes are written straight into the target.
      if (!newFile.renameTo(file)) {
        AppContext.log("rename " + newFile + " to " + file + " failed.");
        if (!file.delete()) {
          AppContext.log("unable to delete file " + file);
        }
        if (!newFile.exists()) {
          AppContext.log("temp file is gone after failed rename " + newFile);
        } else {
          if (newFile.renameTo(file)) {
            AppContext.log("rename succeeded after deleting target file");
            store.writtenVersion.set(c);
            return;
          }
        }
        AppContext.log("writing file directly");
        makeWritable(file);
        fileOut = null;
        try {
          fileOut = new FileOutputStream(file);
          fileOut.write(bytes);
        } finally {
          AppContext.closeQuietly(fileOut);
        }
      }

      // Recording c rather than the current counter means edits made after the snapshot keep the
      // counter higher, so they are written on the next flush.
      store.writtenVersion.set(c);
    }
  }

  public final synchronized int getInt(int defaultValue, String key) {
    Long l = (Long) this.longs.get(key);
    if (l == null) {
      return defaultValue;
    }
    // The narrowing cast keeps the low 32 bits, matching how putInt widened the value.
    return (int) (long) l;
  }

  public final synchronized long getLong(String key, long defaultValue) {
    Long l = (Long) this.longs.get(key);
    if (l == null) {
      return defaultValue;
    }
    return l;
  }

  public final synchronized String getString(String key, String defaultValue) {
    String result = (String) this.strings.get(key);
    if (result == null) {
      result = defaultValue;
    }
    return result;
  }

  public final synchronized void importAll(SharedPreferences prefs) {
    // Strings go to the string map. Integer and Long values go to the long map, and Boolean values
    // are stored there as 1 or 0. Any other type, such as Float or a string set, is logged and
    // skipped.
    for (Map.Entry e : prefs.getAll().entrySet()) {
      Object value = e.getValue();
      if (value instanceof String) {
        strings.put((String) e.getKey(), (String) value);
      } else if (value instanceof Integer) {
        longs.put((String) e.getKey(), (long) (int) (Integer) value);
      } else if (value instanceof Long) {
        longs.put((String) e.getKey(), (Long) value);
      } else if (value instanceof Boolean) {
        longs.put((String) e.getKey(), (((Boolean) value) ? 1L : 0L));
      } else {
        AppContext.log(
            "Unhandled value type: "
                + " "
                + e.getKey()
                + " "
                + value
                + " "
                + value.getClass());
      }
    }

    // Schedules a flush the same way CacheEditor.apply does, so the imported values reach the
    // file.
    writeCounter.incrementAndGet();

    if (writeScheduled.compareAndSet(false, true)) {
      FlushRunnable runnable = new FlushRunnable(this, 1);
      MainThread.postToMainDelayed(runnable, 100);
    }
  }

  public final void load() {
    InputStream fileIn = null;
    try {
      fileIn =
          new BufferedInputStream(new FileInputStream(file),  32 * 1024);

      // Each section ends at END_STRING. A file that stops early throws when reading past its end,
      // and that error is handled by the catch below.
      CodedInputStream in = CodedInputStream.newInstance(fileIn);

      synchronized (this) {
        while (true) {
          String key = in.readString();
          if (END_STRING.equals(key)) {
            break;
          }
          String value = in.readString();
          strings.put(key, value);
        }
        while (true) {
          String key = in.readString();
          if (END_STRING.equals(key)) {
            break;
          }
          long value = in.readInt64();
          longs.put(key, value);
        }
      }
    } catch (Exception ex) {
      AppContext.logException("Error reading from " + file, ex);
      // Only a parse error deletes the file. Other I/O errors, such as a missing file, leave it
      // alone. Entries read before the error stay in the maps.
      if (ex instanceof InvalidProtocolBufferException) {
        try {
          file.delete();
        } catch (Exception e) {
          // swallow
        }
      }
    } finally {
      AppContext.closeQuietly(fileIn);
    }
  }
}
