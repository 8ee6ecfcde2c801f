/*
 * Adapts a plain Runnable to BackgroundAsyncTask so MainThreadQueue can run it on the shared
 * executor.
 */
package app.ads2;

/*
 * Sub-class for running arbitrary Runnable tasks from a MainThreadQueue.
 */
public final class RunnableTask extends BackgroundAsyncTask {
  public final MainThreadQueue owner;
  public final Runnable runnable;

  public RunnableTask(MainThreadQueue owner, Runnable runnable) {
    super();
    this.owner = owner;
    this.runnable = runnable;
  }

  @Override
  public final Object doInBackground() {
    runnable.run();
    return null;
  }

  @Override
  public final void onPostExecute(Object result) {
    MainThreadQueue q = owner;
    // Clearing current before runNext lets the next queued runnable start; without it, runNext
    // would start nothing more.
    q.current = null;
    q.runNext();
  }
}
