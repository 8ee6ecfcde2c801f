// Stand-in written for this app's ad component: sends a proto message to the ad server under an action
// name and returns the reply body, or null when the reply is empty.
package app.ads;

import com.google.protobuf.MessageLite;

import java.io.IOException;

public interface RequestClient {
    byte[] send(MessageLite message, String action) throws IOException;
}
