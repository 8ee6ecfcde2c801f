/*
 * Keeps a FIFO of runnables and runs them one at a time as RunnableTasks on the shared executor.
 * The current field holds the running task, and RunnableTask.onPostExecute clears it and calls
 * runNext to start the following one.
 */
package app.ads2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;

import tasks.TaskRunnable;

/** Runs queued runnables one at a time on the background executor. */
public final class MainThreadQueue {

  public final Handler handler;
  public final HashMap pending;
  public final TaskRunnable scheduler;
  public final boolean serial;
  public RunnableTask current;
  public final LinkedList queue;

  public MainThreadQueue() {
    this.queue = new LinkedList();
    this.handler = new Handler(Looper.getMainLooper());
    this.pending = new HashMap();
    this.scheduler = new TaskRunnable(1, this);
    this.serial = true;
  }

  public final void post(final Runnable runnable) {
    MainThread.runOnMain(new DispatchRunnable(this, runnable, 0));
  }

  public final void runNext() {
    // Nothing starts while current is set. An empty queue leaves current null, so the next post
    // starts at once.
    if (current == null) {
      Runnable r = (Runnable) queue.poll();
      if (r != null) {
        RunnableTask t;
        current = t = new RunnableTask(this,  r);
        t.executeOnExecutor(new Void[0]);
      }
    }
  }
}
