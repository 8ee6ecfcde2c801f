// Stand-in written for this app's ad component: the SDK prefs store under the name the install-referrer
// code uses.
package util;

import android.content.Context;

import app.ads2.PrefsFile;
import app.ads2.PrefsLoader;
import app.ads2.PrefsManager;

public final class Preferences {
    private Preferences() {
    }

    public static PrefsFile of(Context context) {
        return PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
    }
}
