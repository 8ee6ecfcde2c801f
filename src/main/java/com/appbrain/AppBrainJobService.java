// Stand-in written for this app's ad component: the job that sends the queued ad events
// (ServiceScheduler schedules it).
package com.appbrain;

import android.app.job.JobParameters;
import android.app.job.JobService;

import androidx.fragment.app.TargetRunnable;

import app.promo.AdConstants;
import app.promo.FlushEventsTask;

public final class AppBrainJobService extends JobService {
    @Override
    public boolean onStartJob(final JobParameters params) {
        // Also when the process was started for the job alone.
        new TargetRunnable(13, this).run();
        // -1: once all is sent, no further run is scheduled (a failure reschedules).
        new FlushEventsTask(AdConstants.EVENT_STORE, -1L, () -> jobFinished(params, false)).executeOnExecutor();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
