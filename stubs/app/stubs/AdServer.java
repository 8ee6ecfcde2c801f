// Stand-in for the ad server of the app's ad component, written for this app's tests and local runs.
package app.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.messages.Credentials;
import app.messages.TransferRecord;
import proto.AppInfoRequest;
import proto.AppInfoResponse;
import proto.ServerSettings;

/**
 * Stand-in for the ad server, on 127.0.0.1. The component POSTs gzipped proto messages to
 * /api/pb?action=NAME and gunzips the reply: "ai" gets the settings this server was told to serve
 * (serve(key, value)), "ev" records the TransferRecord and answers a non-empty EventResponse, any
 * other action (the analytics "ae") gets the same answer. GET /offerwall/ and /no-google-play give
 * a small HTML page; anything else is 404.
 */
public class AdServer {
    /** Settings for the "ai" reply, in order: key to value (null removes the key). */
    public final Map<String, String> settings = new LinkedHashMap<>();
    /** The event records received under "ev", in order. */
    public final List<TransferRecord> events = new ArrayList<>();
    private HttpServer server;

    public synchronized void serve(String key, String value) {
        settings.put(key, value);
    }

    public synchronized List<TransferRecord> events() {
        return new ArrayList<>(events);
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The host URL, for the component's host settings. Valid after start(). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The offer wall page; its script may call the component's "adApi" bridge. */
    public static String page(String path) {
        return "<!DOCTYPE html><html><head><title>More apps</title></head><body><h1>More apps</h1>"
                + "<p>" + path + "</p><a href=\"#\" onclick=\"adApi.close()\">Close</a></body></html>";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        byte[] reply;
        if (path.equals("/offerwall/") || path.equals("/no-google-play")) {
            exchange.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
            reply = page(path).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/api/pb") && "POST".equals(exchange.getRequestMethod())) {
            byte[] body;
            try (GZIPInputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                body = in.readAllBytes();
            }
            reply = gzip(answer(query.replace("action=", ""), body));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The reply message for one action. */
    synchronized byte[] answer(String action, byte[] body) throws IOException {
        if (action.equals("ai")) {
            AppInfoRequest.parser().parseFrom(body);
            ServerSettings update = new ServerSettings();
            update.intEntries = update.intEntries.mutableCopyWithCapacity(settings.size());
            for (Map.Entry<String, String> entry : settings.entrySet()) {
                Credentials setting = new Credentials();
                setting.username_ = entry.getKey();
                setting.token_ = entry.getValue() == null ? "" : entry.getValue();
                setting.remember_ = entry.getValue() == null;
                setting.presenceBits = 7;
                update.intEntries.add(setting);
            }
            AppInfoResponse response = new AppInfoResponse();
            response.fieldBits = 1;
            response.settings = update;
            return response.toByteArray();
        }
        if (action.equals("ev")) {
            events.add(TransferRecord.parser().parseFrom(body));
        }
        // An EventResponse's fields are unknown to the component; field 1 = the events taken so far.
        return new byte[] {8, (byte) Math.min(events.size(), 127)};
    }

    private static byte[] gzip(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(bytes);
        }
        return out.toByteArray();
    }
}
