/*
 * Background task that blocks until the screen's lazy waiter has produced its value and then runs
 * the given PageLoadTask; OfferwallScreen.runWhenReady starts it when the waiter is not yet
 * initialized.
 */
package app.promo;

import app.ads2.BackgroundAsyncTask;

public final class OfferwallLoadTask extends BackgroundAsyncTask {

  public final OfferwallScreen screen;
  public final PageLoadTask callback;

  public OfferwallLoadTask(OfferwallScreen screen, PageLoadTask callback) {
    this.screen = screen;
    this.callback = callback;
  }

  @Override
  public final Object doInBackground() {
    screen.waiter.get();
    return null;
  }

  @Override
  public final void onPostExecute(Object result) {
    callback.run();
  }
}
