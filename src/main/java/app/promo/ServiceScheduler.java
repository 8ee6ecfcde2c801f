/*
 * Schedules the next background service run as either an alarm or a job, and decodes
 * Base64-encoded protobuf records. schedule picks the mechanism. Each path first cancels its
 * previous schedule, so a negative delay only cancels. When the scheduler refuses a job,
 * scheduleJobService retries without persistence and with a bounded latency. scheduleJob reports
 * failure by returning the exception rather than throwing it.
 */
package app.promo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.appbrain.AppBrainJobService;
import com.appbrain.AppBrainService;

import app.ads.AdGate;
import app.ads2.AppContext;
import app.ads2.PackageUtils;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public abstract class ServiceScheduler {

   public static final AdGate adGate = new AdGate();

   /**
    * Decodes Base64 text without line wraps into a record. Blank input and any decode or parse
    * error give null instead of throwing. text must not be null.
    */
   public static MessageLite parseProto(Parser responseFactory, String text) {
      if (text.trim().isEmpty()) {
         return null;
      }
      try {
         return (MessageLite) responseFactory.parseFrom(Base64.decode(text, Base64.NO_WRAP));
      } catch (Exception e) {
         AppContext.logInfo("Couldn't decode proto in preflist " + e.getMessage());
         return null;
      }
   }

   public static void schedule(long nextTime) {
      // From Android 7 on, jobs are used unless the "forcealm" setting forces the alarm.
      if (Build.VERSION.SDK_INT < 24 || AppSettings.getInt(0, "forcealm") == 1) {
         scheduleAlarm(nextTime);
      } else {
         scheduleJobService(nextTime);
      }
   }

   public static void scheduleAlarm(long nextTime) {
      Context context = AppContext.getContext();
      // An identical request code and intent yield the same PendingIntent, so cancel removes the
      // earlier alarm before a new one is set.
      PendingIntent pendingIntent = PendingIntent.getService(context, 0, new Intent(context, AppBrainService.class), PendingIntent.FLAG_IMMUTABLE);
      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      alarmManager.cancel(pendingIntent);
      if (nextTime >= 0) {
         // ELAPSED_REALTIME counts time since boot, including sleep, and does not wake the device;
         // the alarm becomes due nextTime ms from now.
         alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + nextTime, pendingIntent);
      }
   }

   public static void scheduleJobService(long nextTime) {
      Context ctx = AppContext.getContext();
      JobScheduler scheduler = (JobScheduler) ctx.getSystemService(Context.JOB_SCHEDULER_SERVICE);
      // Only pending jobs that target the job service class are cancelled; jobs for other
      // components are left alone.
      for (JobInfo existingJob : scheduler.getAllPendingJobs()) {
         if (TextUtils.equals(existingJob.getService().getClassName(), AppBrainJobService.class.getName())) {
            scheduler.cancel(existingJob.getId());
         }
      }
      if (nextTime >= 0) {
         int permission = PackageUtils.getPackageManager().checkPermission(android.Manifest.permission.RECEIVE_BOOT_COMPLETED, ctx.getPackageName());
         // The job is persisted only when the boot permission is granted.
         boolean persisted = permission == PackageManager.PERMISSION_GRANTED;
         Exception e = scheduleJob(scheduler, nextTime, persisted);
         if (e != null) {
            if (persisted) {
               // Retry without persisting the job.
               e = scheduleJob(scheduler, nextTime, false);
               if (e == null) {
                  return;
               }
            }
            // Retry with the interval limited to one week, or 1 ms instead of 0.
            long maxLatency = 604800000L;
            // For example, a delay of 864000000 is retried at 604800000, and a delay of 0 is
            // retried at 1. Any other failing delay skips these retries and goes straight to
            // logging.
            if (nextTime == 0 || nextTime > maxLatency) {
               if (nextTime == 0) {
                  maxLatency = 1;
               }
               e = scheduleJob(scheduler, maxLatency, persisted);
               if (e == null) {
                  AppContext.logWarning("Scheduling job succeeded, but interval had to be changed to " + maxLatency);
                  return;
               } else {
                  if (persisted) {
                     e = scheduleJob(scheduler, maxLatency, false);
                     if (e == null) {
                        AppContext.logWarning("Scheduling job succeeded, but interval had to be changed to " + maxLatency);
                        return;
                     }
                  }
               }
            }
            // Reached when no attempt succeeded; e holds the exception from the last attempt.
            AppContext.logException("scheduleJob", e);
         }
      }
   }

   /**
    * Builds and schedules one job under the configured or default id, so it replaces any pending
    * job with that id. The deadline is the minimum latency plus 10% plus one second; 60000 ms
    * gives a deadline of 67000 ms. Returns null on success. Otherwise it returns the exception,
    * including an IllegalStateException when the result code is not success.
    */
   public static Exception scheduleJob(JobScheduler scheduler, long nextTime, boolean persisted) {
      Context ctx = AppContext.getContext();
      try {
         Integer jobId = JobConfig.getInstance().jobId;
         if (jobId == null || jobId == 0) {
            // Default job id when none is configured.
            jobId = 1205629301;
         }
         JobInfo jobInfo = new JobInfo.Builder(jobId,
               new ComponentName(ctx, AppBrainJobService.class))
               .setPersisted(persisted)
               .setMinimumLatency(nextTime)
               .setOverrideDeadline((long) (nextTime * 1.1 + 1000.0))
               .build();
         int result = scheduler.schedule(jobInfo);
         if (result != JobScheduler.RESULT_SUCCESS) {
            throw new IllegalStateException("JobScheduler failed: " + result);
         }
         return null;
      } catch (Exception e) {
         e.getMessage();
         return e;
      }
   }


}
