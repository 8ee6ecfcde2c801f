// Own code of the ad component, as its callers fix it: the start-up that MainActivity runs on the main
// thread (TargetRunnable kind 13). The component's services and job run it too, for a process they started.
package app.promo;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

import app.ads.TaskHolder;
import app.ads2.AppContext;
import app.ads2.BackgroundAsyncTask;
import app.ads2.MainThread;
import app.ads2.PrefsLoader;
import app.ads2.PrefsManager;
import app.registry.Registry;
import proto.AppInfoRequest;

public final class ComponentInit {
    /** The per-activity callbacks of the lifecycle listener (kind 0). */
    public static final Registry activityRegistry = new Registry(0);

    private ComponentInit() {
    }

    /**
     * Once per process: keeps the application context, loads the three settings stores in the
     * background and then runs the tasks queued meanwhile, follows the activities' lifecycle, asks
     * the server for remote settings and schedules the event flush.
     */
    public static void init(Context context) {
        final PrefsManager prefs = PrefsManager.instance;
        synchronized (prefs) {
            if (prefs.initState != 1) {
                return;
            }
            Context app = context.getApplicationContext();
            AppContext.context = app != null ? app : context;
            AppContext.density = AppContext.context.getResources().getDisplayMetrics().density;
            prefs.initState = 2;
        }
        BackgroundAsyncTask.execute(() -> {
            PrefsLoader.loadStore(prefs.sdkPrefs);
            PrefsLoader.loadStore(prefs.intPrefs);
            PrefsLoader.loadStore(prefs.extPrefs);
            Device.instance.ready = true;
            prefs.initState = 3;
            ArrayList sdkTasks = TaskHolder.drainPendingList(prefs.sdkQueue);
            for (Object task : sdkTasks) {
                MainThread.runOnMain((Runnable) task);
            }
            ArrayList extTasks = TaskHolder.drainPendingList(prefs.extQueue);
            for (Object task : extTasks) {
                ((Runnable) task).run();
            }
            new ConfigLoadTask(AppInfoRequest.newBuilder().build()).executeOnExecutor();
            ServiceScheduler.schedule(0L);
        });
        if (AppContext.context instanceof Application) {
            Application application = (Application) AppContext.context;
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(1, Device.instance));
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(0, activityRegistry));
        }
    }
}
