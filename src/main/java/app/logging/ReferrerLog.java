// Stand-in written for this app's ad component: verbose log of the install-referrer client.
package app.logging;

import android.util.Log;

public final class ReferrerLog {
    private ReferrerLog() {
    }

    public static void verbose(String message) {
        Log.v("InstallReferrer", message);
    }
}
