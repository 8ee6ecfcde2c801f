// Stand-in written for this app's ad component: the outcome of one request to the ad server: the reply
// body (null when none came back) or the error that stopped it.
package app.result;

import java.io.IOException;

public final class LoadResult {
    public final int statusCode;
    public final byte[] body;
    public final IOException error;

    public LoadResult(int statusCode, byte[] body, IOException error) {
        this.statusCode = statusCode;
        this.body = body;
        this.error = error;
    }
}
