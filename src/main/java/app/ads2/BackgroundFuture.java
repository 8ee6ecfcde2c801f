/*
 * Bridges the pool back to the main thread. The FutureTask runs the worker, and when it completes,
 * done() posts a PairRunnable with the task, the result and code 17 to the main handler, unless
 * the task's cancelled flag is set.
 */
package app.ads2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/** Posts the result of a BackgroundAsyncTask to the main thread once its work is done. */
public final class BackgroundFuture extends FutureTask {
  public final BackgroundAsyncTask task;

  public BackgroundFuture(BackgroundAsyncTask task, BackgroundTask worker) {
    super(worker);
    this.task = task;
  }

  @Override
  public final void done() {
    BackgroundAsyncTask task = this.task;
    final AtomicBoolean cancelled = task.cancelled;
    try {
      // This does not block, because done() runs after completion. A worker failure comes back as
      // ExecutionException and a cancelled future as CancellationException.
      final Object result = get();
      if (!cancelled.get()) {
        int code = 17;
        MainThread.mainHandler.post(new androidx.fragment.app.PairRunnable(task, result, code, false));
      }
    } catch (InterruptedException e) {
    } catch (ExecutionException e) {
      // A failure inside doInBackground is rethrown on the pool thread with its original cause.
      throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
    } catch (CancellationException e) {
      if (cancelled.get()) {
        // Nothing is posted for a cancelled task.
      } else {
        // A future cancelled without the task's flag set still posts, with a null result.
        MainThread.mainHandler.post(new androidx.fragment.app.PairRunnable(task, null, 17, false));
      }
    }
  }
}
