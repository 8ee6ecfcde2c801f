// Stand-in written for this app's ad component: posts a proto message to the ad server (gzip, as
// AdsHelper.fetchUrl sends it) and returns the reply, trying up to maxAttempts times.
package app.loader;

import com.google.protobuf.MessageLite;

import java.io.IOException;

import app.ads2.AdsHelper;
import app.result.LoadResult;
import common.ResultHolder;

public class Loader {
    /** The Config the request url is resolved from. */
    public final Object config;
    public final int maxAttempts;

    public Loader(Object config, int maxAttempts) {
        this.config = config;
        this.maxAttempts = maxAttempts;
    }

    /** POSTs the message to baseUrl + action. */
    public LoadResult load(MessageLite message, String action, String baseUrl) {
        return loadBytes(message.toByteArray(), action, baseUrl);
    }

    public LoadResult loadBytes(byte[] body, String action, String baseUrl) {
        IOException error = null;
        for (int attempt = 0; attempt < Math.max(1, maxAttempts); attempt++) {
            try {
                ResultHolder reply = AdsHelper.fetchUrl(baseUrl + action, body, true);
                return new LoadResult(reply.statusCode, (byte[]) reply.body, null);
            } catch (IOException e) {
                error = e;
            }
        }
        return new LoadResult(0, null, error);
    }
}
