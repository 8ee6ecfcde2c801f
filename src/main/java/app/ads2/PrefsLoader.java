/*
 * Loads a named preference store once per process and lets readers wait for it. loadStore, under
 * the shared PrefsFile.instances lock, reuses an existing PrefsFile or creates one from
 * filesDir/ab/<name>.dat. When no .dat file exists yet, it imports an old SharedPreferences XML of
 * the same name. It then publishes the store and releases the latch. awaitStore waits on that
 * latch only while the owner's initState is 2.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PrefsLoader {
    public final CountDownLatch loadedLatch;
    public final PrefsManager owner;
    public final String name;
    /**
     * Volatile so the fast path in awaitStore reads it without locking.
     */
    public volatile PrefsFile store;

    public PrefsLoader(PrefsManager owner, String name) {
        this.owner = owner;
        this.loadedLatch = new CountDownLatch(1);
        this.name = name;
    }

    public static PrefsFile loadStore(PrefsLoader loader) {
        String name = loader.name;
        Context context = AppContext.getContext();
        PrefsFile store;
        HashMap instances = PrefsFile.instances;

        synchronized (instances) {
            store = (PrefsFile) instances.get(name);
            if (store == null) {
                File baseDir = new File(context.getFilesDir(), "ab");
                baseDir.mkdirs();
                File storeFile = new File(baseDir, name + ".dat");
                store = new PrefsFile(storeFile);
                if (storeFile.exists()) {
                    store.load();
                } else {
                    String baseDirPath = context.getFilesDir().getParent();
                    File legacyDir = new File(baseDirPath, "shared_prefs");
                    if (new File(legacyDir, name + ".xml").exists()) {
                        SharedPreferences legacy = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                        store.importAll(legacy);
                    }
                }
                instances.put(name, store);
            }
        }

        // store is assigned before countDown, so a thread released by the latch sees it.
        loader.store = store;
        loader.loadedLatch.countDown();
        // AdGate reads the store through this call.
        return store;
    }

    // May block for up to a minute while the store is loading.
    public static PrefsFile awaitStore(PrefsLoader loader) {
        PrefsFile store = loader.store;
        // Outside state 2 the current value, possibly null, is returned without waiting.
        if (store == null && loader.owner.initState == 2) {
            try {
                boolean isLoaded = loader.loadedLatch.await(1, TimeUnit.MINUTES);
                // A timeout is rethrown as InterruptedException so both outcomes reach the same
                // RuntimeException.
                if (!isLoaded) {
                    throw new InterruptedException();
                }
            } catch (InterruptedException e) {
                throw new RuntimeException("Timeout waiting for SharedPreferences to initialize.");
            }
            return loader.store;
        }

        return store;
    }

}
