/*
 * Package manager helpers that resolve a market activity name with a time-based cache, launch
 * installed apps and look up package info. Unexpected lookup failures are reported through
 * EventReporter when adsHelper is set.
 */
package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.promo.EventReporter;

public abstract class PackageUtils {
    public static List resolvedActivities;
    public static long cacheTime;
    public static AdsHelper adsHelper;
    public static final AtomicReference cachedMarketInfo;

    static {
        cachedMarketInfo = new AtomicReference();
    }

    /**
     * Returns the class name, not the package, of the first resolved activity in the matched
     * package for a market details intent, or null when none matches. The result, null included,
     * is cached; a cacheMilliSeconds of 0 or less always queries again.
     */
    public static String getMarketPackage(long cacheMilliSeconds) {
        AtomicReference reference = cachedMarketInfo;
        CachedPackageName cached = (CachedPackageName) reference.get();

        // An entry is stale once its stamp is at or before now minus the TTL: stored at 10000 with
        // a TTL of 60000, it is refreshed from 70000 on.
        if (cached == null || cacheMilliSeconds <= 0L || cached.timestamp <= SystemClock.elapsedRealtime() - cacheMilliSeconds) {
            CachedPackageName next = new CachedPackageName();

            // The entry is stamped before querying, so a slow query shortens how long it stays
            // fresh.
            next.timestamp = SystemClock.elapsedRealtime();
            Uri uri = Uri.parse("market://details?id=com.google.android.gm");
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            List resolvedActivities = AppContext.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            String name = null;
            for (int index = 0; index < resolvedActivities.size(); index++) {
                ResolveInfo candidate = (ResolveInfo) resolvedActivities.get(index);
                String packageName = null;
                if (candidate.activityInfo != null) {
                    packageName = candidate.activityInfo.packageName;
                }

                // Comparing against the constant first keeps a null packageName from throwing.
                if ("com.android.vending".equals(packageName)) {
                    name = candidate.activityInfo.name;
                    break;
                }
            }

            next.packageName = name;
            reference.set(next);
            return next.packageName;

        }

        return cached.packageName;
    }

    public static PackageManager getPackageManager() {
        return AppContext.getContext().getPackageManager();
    }

    /**
     * Does nothing when the package has no launch intent; lookup and start failures are both
     * ignored.
     */
    public static void launchApp(String packageName) {
        Context context = AppContext.context;
        Intent intent = null;
        try {
            PackageManager packageManager = AppContext.getContext().getPackageManager();
            intent = packageManager.getLaunchIntentForPackage(packageName);
        } catch (Exception ex) {
            // Silently ignore exceptions
        }
        if (intent != null) {
            try {
                // Required when starting from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ex) {
                // Silently ignore exceptions
            }
        }
    }

    /**
     * Returns null both when the package is missing and on any other failure; only the latter is
     * reported, and only while adsHelper is non-null.
     */
    public static PackageInfo getPackageInfo(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppContext.getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Fine - package simply isn't installed
        } catch (Throwable t) {
            // Report the issue
            if (adsHelper != null) {
                EventReporter logger = EventReporter.getInstance();

                app.messages.EventBuilder resultBuilder = EventReporter.newEvent(4);
                String errorMessage = t.getMessage() != null ? t.getMessage() : t.toString();
                // copyOnWrite runs before instance is changed so the builder owns the message it
                // edits.
                resultBuilder.copyOnWrite();
                app.messages.EventProto resultProto = (app.messages.EventProto) resultBuilder.instance;
                // Never null here: an exception without a message is reported by its name.
                errorMessage.getClass();
                resultProto.bitField0 |= 16;
                resultProto.message = errorMessage;
                logger.report(resultBuilder);
            }
        }
        return packageInfo;
    }
}
