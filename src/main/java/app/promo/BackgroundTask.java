/*
 * Runs one of three background jobs on its string argument, chosen by mode. It either resolves a
 * comma-separated host list, launches an app by the given name, or stores the argument in the SDK
 * preferences under prefixed_instance_id_key.
 */
package app.promo;

import java.net.InetAddress;

import app.ads2.CacheEditor;
import app.ads2.PackageUtils;
import app.ads2.PrefsFile;
import app.ads2.PrefsLoader;
import app.ads2.PrefsManager;

public final class BackgroundTask implements Runnable {
    public final int mode;
    public final String argument;

    public BackgroundTask(String argument, int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // An argument without commas yields a single host.
                String[] hosts = this.argument.split(",");
                for (String host : hosts) {
                    try {
                        InetAddress.getByName(host);
                    } catch (Throwable t) {
                        // Resolve each host and ignore failures.
                    }
                }
                return;
            case 1:
                PackageUtils.launchApp(this.argument);
                return;
            default:
                PrefsFile prefsFile = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
                // Fails with NullPointerException here if no store came back, before any edit
                // starts.
                prefsFile.getClass();
                CacheEditor editor = new CacheEditor(prefsFile);
                editor.putString("prefixed_instance_id_key", this.argument);
                PrefsManager.applyEdits(editor);
                return;
        }
    }
}
