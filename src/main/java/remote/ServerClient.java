// Stand-in written for this app's ad component: the client of the SDK server (ServerConfigs.sdkConfig),
// used for the "ai" request.
package remote;

import com.google.protobuf.MessageLite;

import java.io.IOException;

import app.ads.BaseLoader;
import app.loader.Loader;
import app.promo.Config;
import app.promo.ServerConfigs;
import app.result.LoadResult;

public final class ServerClient extends BaseLoader {
    public final Loader loader;

    public ServerClient() {
        super(ServerConfigs.sdkConfig);
        this.loader = new Loader(new Config(server), 2);
    }

    @Override
    public LoadResult load(MessageLite message, String action) {
        return loader.load(message, action, ((Config) loader.config).resolve(false));
    }

    public byte[] post(MessageLite message, String action) throws IOException {
        return send(message, action);
    }
}
