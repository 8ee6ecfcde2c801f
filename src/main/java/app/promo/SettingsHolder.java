// Stand-in written for this app's ad component: the shared settings under the name some callers use
// (the same object as AppServices.settings).
package app.promo;

public abstract class SettingsHolder {
    public static final AppSettings settings = AppServices.settings;
}
