// Stand-in written for this app's ad component: the remote-settings getters under the name some callers
// use (they are AppSettings' statics).
package app.promo;

public abstract class RemoteSettings {
    public static int getInt(int defaultValue, String name) {
        return AppSettings.getInt(defaultValue, name);
    }

    public static double getDouble(String name, double defaultValue) {
        return AppSettings.getDouble(name, defaultValue);
    }
}
