// Stand-in written for this app's ad component: the device's language.
package app.ads2;

import java.util.Locale;

public final class LocaleInfo {
    private static LocaleInfo instance;
    public final String language;

    private LocaleInfo(String language) {
        this.language = language;
    }

    public static synchronized LocaleInfo getInstance() {
        if (instance == null) {
            instance = new LocaleInfo(Locale.getDefault().getLanguage());
        }
        return instance;
    }
}
