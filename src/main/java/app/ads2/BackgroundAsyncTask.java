/*
 * Runs subclass work on a shared fixed thread pool and hands the outcome back to the main thread.
 * executeOnExecutor stores the arguments on the BackgroundTask worker and submits the
 * BackgroundFuture that wraps it. The future's done() then reads the cancelled flag and posts the
 * result. The status field lets each instance start only once.
 */
package app.ads2;

import enums.EnumOrdinals;
import threading.WorkerThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundAsyncTask {
  public static volatile ExecutorService executor;

  static {
    WorkerThreadFactory threadFactory = new WorkerThreadFactory(1);
    // If AppContext.get() is not a GridAdapter, the cast throws. If it is null, getClass() throws
    // NullPointerException. Either way, class initialization fails.
    GridAdapter apps = (GridAdapter) AppContext.get();
    apps.getClass();
    // The pool size is twice the processor count, clamped to 4..16. For example, 1 core gives 4, 4
    // cores give 8, and 12 cores give 24, clamped to 16.
    int maxThreads = 2 * Runtime.getRuntime().availableProcessors();
    maxThreads = Math.min(16, Math.max(4, maxThreads));
    executor = Executors.newFixedThreadPool(maxThreads, threadFactory);
  }

  public static void execute(Runnable runnable) {
    executor.execute(runnable);
  }

  // Can be set on one thread and then read on another
  public volatile int status = 1;

  public final AtomicBoolean started = new AtomicBoolean();

  public final AtomicBoolean cancelled = new AtomicBoolean();

  public final BackgroundTask worker = new BackgroundTask(this);

  public final BackgroundFuture future = new BackgroundFuture(this, worker);

  public abstract Object doInBackground();

  public abstract void onPostExecute(Object result);

  public BackgroundAsyncTask() {}

  /** Runs the task on the shared executor; a task can be run only once. */
  public final void executeOnExecutor(Object... args) {
    Executor exec = executor;
    int status = this.status;

    // Only status 1 starts without checks. Other values are looked up through TaskStatusMap, where
    // case 1 means the task is running and case 2 means it already ran.
    if (status != 1) {
      switch (TaskStatusMap.statusOrdinals[EnumOrdinals.ordinal(status)]) {
        case 1:
          throw new IllegalStateException(
              "Cannot execute task: the task is already running.");

        case 2:
          throw new IllegalStateException(
              "Cannot execute task:"
                  + " the task has already been executed"
                  + " (a task can be executed only once)");
      }
    }
    // Status is changed before submission, so a second call on this instance no longer passes the
    // status 1 check.
    this.status = 2;
    worker.results = args;
    exec.execute(future);
  }
}
