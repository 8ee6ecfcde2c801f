/*
 * Holds the app's install referrer as a lazily created singleton. Creating it hands the instance
 * and application context to a background task; readInstallReferrer, given a connected referrer
 * client, queries the referrer service, keeps the result in referrerDetails, persists the referrer
 * and its timestamps in preferences and then passes the referrer string to every registered
 * listener.
 */
package app.promo;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import logging.LogHelper;
import referrer.ReferrerInfo;
import app.referrer.ReferrerClient;
import referrerservice.ReferrerService;
import util.AppEnvironment;
import util.Preferences;
import app.ads2.CacheEditor;
import util.ValueConsumer;

public final class InstallReferrerCache {
    public static InstallReferrerCache instance;
    public final CountDownLatch readyLatch = new CountDownLatch(1);
    /**
     * ValueConsumer entries; access is guarded by synchronizing on the list itself.
     */
    public final ArrayList listeners = new ArrayList();
    public int retryCount;
    /**
     * volatile so a value written on the thread that reads the referrer is seen by other threads.
     */
    public volatile ReferrerInfo referrerDetails;

    public static synchronized InstallReferrerCache getInstance(Context context) {
        InstallReferrerCache installReferrerCache;
        synchronized (InstallReferrerCache.class) {
            if (instance == null) {
                // Only the application context is handed on, never the caller's own context, such
                // as an Activity.
                instance = new InstallReferrerCache(context.getApplicationContext());
            }
            installReferrerCache = instance;
        }
        return installReferrerCache;
    }

    public InstallReferrerCache(Context context) {
        AppEnvironment.instance.runInBackground(new androidx.fragment.app.PairRunnable(this, context, 9, false));
    }

    public static void readInstallReferrer(InstallReferrerCache installReferrerCache, ReferrerClient installReferrerClient) throws RemoteException {
        // The client must be in state 2 with both a service and a connection, otherwise no remote
        // call is made.
        if (installReferrerClient.state != 2 || installReferrerClient.service == null || installReferrerClient.connection == null) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        Bundle bundle = new Bundle();
        bundle.putString("package_name", installReferrerClient.context.getPackageName());
        Bundle result;
        try {
            result = ((ReferrerService) installReferrerClient.service).getInstallReferrer(bundle);
        } catch (RemoteException e) {
            LogHelper.warn("RemoteException getting install referrer information");
            // A failed call resets the client to state 0, so later calls fail the check above
            // until the client is in state 2 again; nothing is stored.
            installReferrerClient.state = 0;
            throw e;
        }
        String referrer = result.getString("install_referrer");
        if (referrer == null) {
            referrer = "";
        }
        // Both timestamps arrive as long seconds and are narrowed to int.
        installReferrerCache.referrerDetails = new ReferrerInfo(referrer, (int) result.getLong("referrer_click_timestamp_seconds"), (int) result.getLong("install_begin_timestamp_seconds"));
        AppEnvironment environment = AppEnvironment.instance;
        CacheEditor editor = new CacheEditor(Preferences.of(environment.context));
        editor.putString("install_referrer", referrer);
        editor.putInt("install_begin_timestamp", installReferrerCache.referrerDetails.installBeginTimestamp);
        editor.putInt("referrer_click_timestamp", installReferrerCache.referrerDetails.clickTimestamp);
        AppEnvironment.commit(editor);
        // "ref" is written only when no value exists, so the first referrer seen is kept, while
        // "install_referrer" and the timestamps are overwritten on every read.
        if (Preferences.of(environment.context).getString("ref", null) == null) {
            CacheEditor refEditor = new CacheEditor(Preferences.of(environment.context));
            refEditor.putString("ref", referrer);
            AppEnvironment.commit(refEditor);
        }
        // Listeners run in insertion order while the list lock is held.
        synchronized (installReferrerCache.listeners) {
            ArrayList listeners = installReferrerCache.listeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((ValueConsumer) listeners.get(i)).accept((String) installReferrerCache.referrerDetails.referrer);
            }
        }
    }
}
