// Stand-in written for this app's ad component: merged Runnable. 1 starts a MainThreadQueue's next task,
// 6 tells a RefreshCallback, 7 refreshes the cached user agent and then runs the wrapped Runnable.
package tasks;

import android.webkit.WebSettings;

import app.ads2.AppContext;
import app.ads2.BackgroundAsyncTask;
import app.ads2.CacheEditor;
import app.ads2.MainThreadQueue;
import app.ads2.PrefsLoader;
import app.ads2.PrefsManager;
import app.ads2.CachedSettings;
import callbacks.RefreshCallback;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((MainThreadQueue) target).runNext();
                return;
            case 6:
                if (target != null) {
                    ((RefreshCallback) target).onRefreshed();
                }
                return;
            case 7: {
                // On the main thread: the WebView's user agent, stored with its time under the
                // setting's keys; the store write and the next step run in the background.
                String userAgent = null;
                try {
                    userAgent = WebSettings.getDefaultUserAgent(AppContext.getContext());
                } catch (Throwable t) {
                    AppContext.logException("Couldn't read the user agent", t);
                }
                final String value = userAgent;
                final Runnable next = (Runnable) target;
                BackgroundAsyncTask.execute(() -> {
                    if (value != null) {
                        CacheEditor editor = new CacheEditor(PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs));
                        CachedSettings.USER_AGENT.write(editor, value);
                        editor.putLong(CachedSettings.USER_AGENT.timestampKey, System.currentTimeMillis());
                        PrefsManager.applyEdits(editor);
                    }
                    next.run();
                });
                return;
            }
            default:
                return;
        }
    }
}
