// Stand-in written for this app's ad component: warnings of the install-referrer client.
package logging;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void warn(String message) {
        Log.w("InstallReferrer", message);
    }
}
