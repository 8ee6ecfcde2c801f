/*
 * Lazily created process-wide loader. It passes the ad API config to BaseLoader and forwards each
 * load to a ConfiguredLoader. getInstance creates the single instance on the first call while
 * holding the class lock. load sends the record and action together with the loader's config,
 * resolved with false.
 */
package app.promo;

import app.ads.BaseLoader;
import com.google.protobuf.MessageLite;
import app.loader.Loader;
import app.result.LoadResult;

public final class SharedLoader extends BaseLoader {
    public static SharedLoader instance;
    public final ConfiguredLoader loader;

    public SharedLoader() {
        super(ServerConfigs.adApiConfig);
        this.loader = new ConfiguredLoader(0, 2);
    }

    public static synchronized SharedLoader getInstance() {
        SharedLoader sharedLoader;
        synchronized (SharedLoader.class) {
            if (instance == null) {
                instance = new SharedLoader();
            }
            sharedLoader = instance;
        }
        return sharedLoader;
    }

    @Override
    public final LoadResult load(MessageLite eventRecord, String action) {
        Loader loader = this.loader;
        return loader.load(eventRecord, action, ((Config) loader.config).resolve(false));
    }
}
