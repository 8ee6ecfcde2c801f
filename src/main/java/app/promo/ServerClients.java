// Stand-in written for this app's ad component: the shared SDK server client.
package app.promo;

import remote.ServerClient;

public final class ServerClients {
    private static ServerClient client;

    private ServerClients() {
    }

    public static synchronized ServerClient client() {
        if (client == null) {
            client = new ServerClient();
        }
        return client;
    }
}
