package app;

import android.content.Context;
import android.content.SharedPreferences;
import app.ads2.CacheEditor;
import app.ads2.PrefsManager;
import app.stubs.AdServer;
import app.stubs.SoapDataServer;
import java.io.IOException;

/** Starts the stand-in servers on 127.0.0.1 and points the app's settings at them. */
public final class StandIns {
    public final SoapDataServer soap = new SoapDataServer();
    public final AdServer ads = new AdServer();

    public StandIns(Context context) throws IOException {
        soap.start();
        System.setProperty("soap.url", soap.url());
        ads.start();
        // the ad component's hosts, read from its "ab_pref_int" store (imported from these prefs
        // when the component first loads it; once loaded in this process, the store itself)
        SharedPreferences.Editor hosts = PrefsManager.instance.intPrefs.store == null
                ? context.getSharedPreferences("ab_pref_int", Context.MODE_PRIVATE).edit()
                : new CacheEditor(PrefsManager.instance.intPrefs.store);
        hosts.putString("pserver", ads.url()).putString("adserver", ads.url()).putString("owserver", ads.url())
                .putString("medserver", ads.url()).commit();
    }

    public void stop() {
        System.clearProperty("soap.url");
        ads.stop();
        soap.stop();
    }
}
