package app.ads2;

import java.io.File;

/**
 * Kind 0 writes the store to its file; any other kind clears the scheduled flag and runs the
 * writer on the background executor.
 */
public final class FlushRunnable implements Runnable {
  public final int kind;
  public final PrefsFile store;

  public FlushRunnable(PrefsFile store, int kind) {
    this.kind = kind;
    this.store = store;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        PrefsFile store = this.store;
        File f = store.file;
        try {
          // Failures are only logged. writtenVersion stays behind, so the next flush retries.
          PrefsFile.writeToFile(store, f);
        } catch (Exception ex) {
          AppContext.logException("Couldn't write to " + f, ex);
        }

        return;
      default:
        store = this.store;
        // Cleared before the write is queued, so an apply() arriving during the write schedules
        // another flush.
        store.writeScheduled.set(false);
        BackgroundAsyncTask.execute(store.writer);

        return;
    }
  }
}
