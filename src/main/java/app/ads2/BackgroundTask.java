/*
 * Acts as the Callable body for a BackgroundAsyncTask. It sets that task's cancelled flag, lowers
 * the thread to background priority and runs doInBackground, then posts the result to the main
 * thread handler and also returns it.
 */
package app.ads2;

import android.os.Handler;

import java.util.concurrent.Callable;

public final class BackgroundTask implements Callable {
    public Object[] results;
    public final BackgroundAsyncTask task;

    public BackgroundTask(BackgroundAsyncTask task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        task.cancelled.set(true);
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        Object result = task.doInBackground();
        Handler handler = MainThread.mainHandler;
        handler.post(new androidx.fragment.app.PairRunnable(task, result, 17, false));
        return result;
    }
}
