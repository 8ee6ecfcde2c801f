// Stand-in written for this app's ad component: the loader of the ad API server
// (ServerConfigs.adApiConfig); mode 0 is the only one used.
package app.promo;

import app.loader.Loader;

public final class ConfiguredLoader extends Loader {
    public final int mode;

    public ConfiguredLoader(int mode, int maxAttempts) {
        super(new Config(ServerConfigs.adApiConfig), maxAttempts);
        this.mode = mode;
    }
}
