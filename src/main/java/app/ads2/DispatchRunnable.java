/*
 * Posted through MainThread.runOnMain by MainThreadQueue.post. It appends the runnable to the
 * queue, then hands the queue's scheduler to the SDK queue when the queue is serial, or starts the
 * next task directly otherwise.
 */
package app.ads2;

import java.util.HashMap;
import java.util.LinkedList;

import tasks.TaskRunnable;

/*
 * Adds a runnable to a MainThreadQueue and starts the queue; kind 1 first
 * removes it from the pending map.
 */
public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final MainThreadQueue mainQueue;
  public final Runnable runnable;

  public DispatchRunnable(MainThreadQueue mainQueue, Runnable runnable, int kind){
    this.kind = kind;
    this.mainQueue = mainQueue;
    this.runnable = runnable;
  }

  @Override
  public final void run() {
    // Both cases append and start the queue the same way. Only the default case first removes the
    // runnable from pending.
    switch (kind) {
      case 0:
        Runnable runnable = this.runnable;
        MainThreadQueue mainQueue = this.mainQueue;

        LinkedList queue = mainQueue.queue;
        queue.add(runnable);
        // The only MainThreadQueue constructor sets serial to true, so the scheduler path is the
        // one taken.
        if (mainQueue.serial) {
          TaskRunnable scheduler = mainQueue.scheduler;
          PrefsManager.instance.runOnSdkQueue(scheduler);
        } else {
          mainQueue.runNext();
        }

        return;

      default:
        mainQueue = this.mainQueue;
        runnable = this.runnable;

        HashMap delayed = mainQueue.pending;
        // Removing the runnable from pending before queuing it keeps it from being held in both
        // places.
        delayed.remove(runnable);

        queue = mainQueue.queue;

        queue.add(runnable);
        if (mainQueue.serial) {
          TaskRunnable scheduler = mainQueue.scheduler;

          PrefsManager.instance.runOnSdkQueue(scheduler);
        } else {
          mainQueue.runNext();
        }

        return;
    }
  }
}
