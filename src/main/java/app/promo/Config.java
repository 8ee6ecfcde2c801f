// Stand-in written for this app's ad component: where a loader sends its requests, from a server ValueRef
// (hosts and path, overridable in the settings store).
package app.promo;

import java.util.List;

import app.ads2.ValueRef;

public final class Config {
    public final ValueRef server;

    public Config(ValueRef server) {
        this.server = server;
    }

    /** The first host's url prefix, or the second one's (when there is one) for a fallback. */
    public String resolve(boolean fallback) {
        List urls = server.resolveList();
        return (String) urls.get(fallback && urls.size() > 1 ? 1 : 0);
    }
}
