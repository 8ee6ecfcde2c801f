// Stand-in written for this app's ad component: a RequestClient for one server; subclasses make the
// request in load().
package app.ads;

import com.google.protobuf.MessageLite;

import java.io.IOException;

import app.ads2.ValueRef;
import app.result.LoadResult;

public abstract class BaseLoader implements RequestClient {
    public final ValueRef server;

    public BaseLoader(ValueRef server) {
        this.server = server;
    }

    public abstract LoadResult load(MessageLite message, String action);

    /** Throws the request's error; a reply other than 200 or an empty body gives null. */
    @Override
    public byte[] send(MessageLite message, String action) throws IOException {
        LoadResult result = load(message, action);
        if (result.error != null) {
            throw result.error;
        }
        if (result.statusCode != 200 || result.body == null || result.body.length == 0) {
            return null;
        }
        return result.body;
    }
}
