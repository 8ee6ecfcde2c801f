// Stand-in written for this app's ad component: the same work as AppBrainJobService, for the alarm path.
package com.appbrain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.fragment.app.TargetRunnable;

import app.promo.AdConstants;
import app.promo.FlushEventsTask;

public final class AppBrainService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new TargetRunnable(13, this).run();
        new FlushEventsTask(AdConstants.EVENT_STORE, -1L, () -> stopSelf(startId)).executeOnExecutor();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
