package app;

import android.content.Context;
import app.stubs.SoapDataServer;
import java.io.IOException;

/** Starts the stand-in servers on 127.0.0.1 and points the app's settings at them. */
public final class StandIns {
    public final SoapDataServer soap = new SoapDataServer();

    public StandIns(Context context) throws IOException {
        soap.start();
        System.setProperty("soap.url", soap.url());
        // the ad component's hosts, read from its "ab_pref_int" store (imported from these prefs)
        String ads = "http://127.0.0.1:9";
        context.getSharedPreferences("ab_pref_int", Context.MODE_PRIVATE).edit().putString("pserver", ads)
                .putString("adserver", ads).putString("owserver", ads).putString("medserver", ads).commit();
    }

    public void stop() {
        System.clearProperty("soap.url");
        soap.stop();
    }
}
