/*
 * Stand-in for the app's back ends: the .NET broker API (`api/...`), the Java platform
 * (`api.example`, `imgserver.example`) and the assistant's API. One small HTTP server on this
 * machine; the app reaches it through the JVM's proxy settings (`http.proxyHost`/`http.proxyPort`),
 * so every `http://` request arrives here with its original host and path in the request line.
 * Its data is an in-memory store seeded from `stubs/backend/seed.json` (or the file named by the
 * system property `backend.seed`): what a write stores, the later reads show.
 * Run alone: java -cp <class path> backend.BackendServer [port]
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** Answers one call: the reply object is sent as JSON. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final String seed = System.getProperty("backend.seed", "stubs/backend/seed.json");
    private final HttpServer server;
    /** The store: one JSON array or object per table, as in the seed file. */
    public final JSONObject store;

    private BackendServer(int port) throws IOException {
        store = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        // Each request on a thread of its own: the chat hub holds its long polls open.
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        CommonRoutes.register(this);
        BrokerRoutes.register(this);
        DictionaryRoutes.register(this);
        WelviliaRoutes.register(this);
        WelviliaHouseRoutes.register(this);
        AssistantFieldRoutes.register(this);
        CustStoreRoutes.register(this);
        LeaderRoutes.register(this);
        HousesRoutes.register(this);
        StartRoutes.register(this);
        ChatRoutes.register(this);
    }

    /** Starts a server on the port (0: a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Sends every plain-HTTP request of this JVM to this server. */
    public BackendServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    /** Adds the handler of a path, matched without regard to case (e.g. "api/common/loginforjjr"). */
    public void route(String path, Handler handler) {
        routes.put(path.toLowerCase(), handler);
    }

    /** Serves the file beside the seed at the path of its address (e.g. a placeholder photo). */
    void serveFile(String address) {
        String path = URI.create(address).getPath().substring(1);
        route(path, call -> Files.readAllBytes(Paths.get(seed).resolveSibling(path)));
    }

    public JSONArray table(String name) {
        JSONArray rows = store.getJSONArray(name);
        if (rows == null) {
            rows = new JSONArray();
            store.put(name, rows);
        }
        return rows;
    }

    /** The row whose key has this value (compared as text), or null. */
    static JSONObject find(JSONArray rows, String key, String value) {
        for (Object row : rows) {
            if (value != null && value.equals(((JSONObject) row).getString(key))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().replaceAll("^/+", "").toLowerCase();
        Handler handler = routes.get(path);
        int status = 200;
        Object reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            if (handler == null) {
                status = 404;
                reply = Envelopes.netError(404, "no such call: " + path);
            } else {
                String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
                Call call = new Call(host, path, uri.getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), body);
                for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
                    call.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
                }
                reply = handler.handle(call);
                call.replyHeaders.forEach(exchange.getResponseHeaders()::set);
            }
        } catch (Exception e) {
            status = 500;
            reply = Envelopes.netError(500, String.valueOf(e));
        }
        // A file (byte[]) goes as it is; every other reply as JSON.
        byte[] out = reply instanceof byte[] ? (byte[]) reply
                : JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /** One request: its host, path, query and body, with the body's keys read without regard to case. */
    public static class Call {
        private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
        public final String host;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        /** The query as sent (a repeated key keeps only its last value in query). */
        public final String rawQuery;
        public final String contentType;
        public final byte[] body;
        public final JSONObject json;
        /** The files of a multipart form, by part name in lower case. */
        public final Map<String, byte[]> files = new HashMap<>();
        /** The request's headers, by name in lower case. */
        public final Map<String, String> headers = new HashMap<>();
        /** Headers the route sets on its reply (e.g. Set-Cookie), by name. */
        public final Map<String, String> replyHeaders = new HashMap<>();

        Call(String host, String path, String rawQuery, String contentType, byte[] body) {
            this.host = host;
            this.path = path;
            this.contentType = contentType;
            this.body = body;
            this.rawQuery = rawQuery;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(pair.substring(0, eq).toLowerCase(),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            String text = new String(body, StandardCharsets.UTF_8).trim();
            json = text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                readParts(contentType.substring(contentType.indexOf("boundary=") + 9));
            }
        }

        /** A multipart form: its text parts go with the body's keys, its files by part name. */
        private void readParts(String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
                if (!name.find()) {
                    continue;
                }
                String content = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (name.group(2) != null) {
                    files.put(name.group(1).toLowerCase(), bytes);
                } else {
                    json.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        /** The body's (or else the query's) value of a key, matched without regard to case. */
        public String str(String key) {
            for (Map.Entry<String, Object> e : json.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key)) {
                    return e.getValue() == null ? null : String.valueOf(e.getValue());
                }
            }
            return query.get(key.toLowerCase());
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("back-end stand-in on 127.0.0.1:" + backend.port());
    }
}
