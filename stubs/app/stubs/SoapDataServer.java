// Stand-in for the app's SOAP data service, written for this app's tests and local runs.
package app.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's SOAP data service (units.asmx), written for this app's tests and local
 * runs. It listens on 127.0.0.1 and answers the eight methods app.ads.TaskHolder calls from the
 * rows of stubs/app/stubs/soapdata.txt (read relative to the working directory, the project root;
 * its header describes the format) and from the uploads it has received since start().
 * Point the client at it with System.setProperty("soap.url", server.url()).
 */
public class SoapDataServer {
    static final String DATA = "stubs/app/stubs/soapdata.txt";
    static final String NS = "https://service.example/webservices/";
    static final String ENV11 = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";
    static final Pattern METHOD = Pattern.compile("<(?:\\w+:)?Body[^>]*>\\s*<(?:\\w+:)?(\\w+)");
    static final Pattern PARAM = Pattern.compile("<(?:\\w+:)?(\\w+)>([^<]*)</(?:\\w+:)?\\1>");

    private final int port;
    /** Each row: METHOD, KEY, then the reply fields. */
    private final List<String[]> rows = new ArrayList<>();
    private HttpServer server;

    public SoapDataServer() {
        this(0);
    }

    /** port 0 takes any free port. */
    public SoapDataServer(int port) {
        this.port = port;
    }

    public synchronized void start() throws IOException {
        rows.clear();
        for (String line : Files.readAllLines(new File(DATA).toPath(), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\\|", -1));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The endpoint URL, for the "soap.url" system property. Valid after start(). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/units.asmx";
    }

    /** Runs the server on its own: java app.stubs.SoapDataServer [port], from the project root. */
    public static void main(String[] args) throws IOException {
        SoapDataServer server = new SoapDataServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        System.out.println(server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean soap12 = request.contains(ENV12);
        Matcher matcher = METHOD.matcher(request);
        boolean found = matcher.find();
        String method = found ? matcher.group(1) : "";
        String body;
        int status = 200;
        try {
            Map<String, String> params = new HashMap<>();
            Matcher param = PARAM.matcher(request.substring(found ? matcher.end() : 0));
            while (param.find()) {
                params.put(param.group(1), unescape(param.group(2)));
            }
            List<String> reply = answer(method, params);
            StringBuilder sb = new StringBuilder();
            for (String row : reply) {
                sb.append("<string>").append(escape(row)).append("</string>");
            }
            body = "<" + method + "Response xmlns=\"" + NS + "\"><" + method + "Result>" + sb
                    + "</" + method + "Result></" + method + "Response>";
        } catch (RuntimeException e) {
            status = 500;
            String reason = escape(String.valueOf(e.getMessage()));
            body = soap12
                    ? "<soap:Fault><soap:Code><soap:Value>soap:Sender</soap:Value></soap:Code><soap:Reason>"
                            + "<soap:Text xml:lang=\"en\">" + reason + "</soap:Text></soap:Reason></soap:Fault>"
                    : "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + reason
                            + "</faultstring></soap:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
                + (soap12 ? ENV12 : ENV11) + "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (soap12 ? "application/soap+xml" : "text/xml") + ";charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply rows ('|^|'-joined fields) for one call; throws for an unknown method. */
    synchronized List<String> answer(String method, Map<String, String> params) {
        long icase = number(params.get("icase"));
        switch (method) {
            case "GetFooty":
            case "Getsudoku":
                // rows newer than the client's data version, or games above its newest game id
                return reply(select(method, icase));
            case "GetFootyNews":
            case "GetFootyFlash":
                return reply(select(method, -1));
            case "Getwordnum": {
                // The client deletes all word and number rows before inserting, so the whole list
                // goes out once any row is newer than its version; isys and iextra are not needed.
                List<String[]> all = select(method, -1);
                boolean newer = all.stream().anyMatch(row -> number(row[1]) > icase);
                return reply(newer ? all : new ArrayList<>());
            }
            case "uploadsports":
                return List.of(uploadLiveScore(params));
            case "Setuploadsudoku":
                return List.of(uploadSudoku(params));
            case "Setuploadword":
                return List.of(uploadWord(params));
            default:
                throw new IllegalArgumentException("Unknown method: " + method);
        }
    }

    /** str..str4 = round, game, time, score, comments: replaces that game's live row, or adds one. */
    private String uploadLiveScore(Map<String, String> p) {
        String round = clean(p.get("str"));
        String game = clean(p.get("str1"));
        String[] row = null;
        for (String[] r : select("GetFootyFlash", -1)) {
            if (r[4].equals(round) && r[5].equals(game)) {
                row = r;
            }
        }
        if (row == null) {
            row = new String[] {"GetFootyFlash", "0", "0", String.valueOf(nextId("GetFootyFlash", 3)),
                    round, game, "", "", ""};
            rows.add(row);
        }
        row[6] = clean(p.get("str2"));
        row[7] = clean(p.get("str3"));
        row[8] = clean(p.get("str4"));
        return "0|^|" + row[3];
    }

    /** str..str8 = grid rows "snumbers^rownumber^slnnumbers^gametype^compnumids^isolution^", str9 = "tag^info". */
    private String uploadSudoku(Map<String, String> p) {
        List<String[]> grid = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            String value = p.getOrDefault(i == 0 ? "str" : "str" + i, "");
            if (!value.isBlank()) {
                String[] cells = value.split("\\^");
                if (cells.length < 5) {
                    return "1|^|bad row " + (i + 1) + "|^|0";
                }
                grid.add(cells);
            }
        }
        if (grid.isEmpty()) {
            return "1|^|no rows|^|0";
        }
        String[] tag = (p.getOrDefault("str9", "") + "^").split("\\^", -1);
        String id = String.valueOf(nextId("Getsudoku", 1));
        for (String[] c : grid) {
            rows.add(new String[] {"Getsudoku", id, "0", clean(c[0]), id, clean(c[1]), clean(c[2]), "1",
                    clean(tag[0]), clean(c[3]), clean(tag[1]), clean(c[4]), String.valueOf(grid.size())});
        }
        return "0|^|saved|^|" + id;
    }

    /** str = the word or number, str1 = "-99", str2 = the system (1 words, 2 numbers). */
    private String uploadWord(Map<String, String> p) {
        String word = p.getOrDefault("str", "").trim();
        String system = clean(p.get("str2"));
        if (word.isEmpty() || word.contains("*")) {
            return "1|^|not a word or number";
        }
        for (String[] r : select("Getwordnum", -1)) {
            if (r[3].equalsIgnoreCase(word) && r[6].equals(system)) {
                return "1|^|" + word + " is already listed";
            }
        }
        String version = String.valueOf(nextId("Getwordnum", 1));
        rows.add(new String[] {"Getwordnum", version, "0", word, word, String.valueOf(word.length()), system,
                "0", version});
        return "0|^|" + word + " added";
    }

    /** Rows of a method with KEY above minKey, in KEY order (file order within a KEY). */
    private List<String[]> select(String method, long minKey) {
        List<String[]> list = new ArrayList<>();
        for (String[] row : rows) {
            if (row[0].equals(method) && number(row[1]) > minKey) {
                list.add(row);
            }
        }
        list.sort(Comparator.comparingLong(row -> number(row[1])));
        return list;
    }

    private static List<String> reply(List<String[]> list) {
        List<String> reply = new ArrayList<>();
        for (String[] row : list) {
            reply.add(String.join("|^|", Arrays.copyOfRange(row, 2, row.length)));
        }
        return reply;
    }

    private long nextId(String method, int index) {
        long max = 0;
        for (String[] row : select(method, -1)) {
            max = Math.max(max, number(row[index]));
        }
        return max + 1;
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The client splits rows on '*' and drops empty trailing fields: keep both out of stored uploads. */
    private static String clean(String s) {
        return s == null || s.isBlank() ? "-" : s.trim().replace('*', '+');
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&amp;", "&");
    }
}
