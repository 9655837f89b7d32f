/*
 * Stand-in for the naming server, which can't be had here: the JDK's HTTP server on 127.0.0.1,
 * started in-process by the tests and by the start example. It answers each endpoint that a job
 * calls in the frame the beans read, {"code":0,"msg":...,"data":...}, with values worked out from
 * the request, and keeps its state (users, SMS codes, ...) in memory for as long as it runs.
 * An endpoint that answers bytes (the update file) sends them as they are.
 * Each *Api class beside this one registers the endpoints of one part of the app.
 */
package namingserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class NamingServer {
    /** The path the app's base address ends with. */
    public static final String CONTEXT = "/naming-v4";

    /** One endpoint: the answer's data, or a Refusal for code 1 with its message. */
    public interface Endpoint {
        Object answer(Request request) throws Refusal;
    }

    /** An answer with a non-zero code. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(String msg) {
            this(1, msg);
        }

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The parameters of one call, from the query string and the form body. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public String require(String key, String msg) throws Refusal {
            String value = get(key).trim();
            if (value.isEmpty()) {
                throw new Refusal(msg);
            }
            return value;
        }

        public int getInt(String key, int defaultValue) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    private static final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    public final UserApi users = new UserApi(this);
    public final AppApi app = new AppApi(this);
    public final WordApi words = new WordApi(this);
    public final DreamApi dreams = new DreamApi(this);
    public final SurnameApi surnames = new SurnameApi(this);
    public final OrderApi orders = new OrderApi(this);
    public final NamingApi naming = new NamingApi(this);
    public final VoteApi votes = new VoteApi(this);

    public NamingServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free port of this machine. */
    public static NamingServer start() throws IOException {
        NamingServer server = new NamingServer(0);
        server.http.start();
        return server;
    }

    /** The address the app's setting (Url's naming.server) takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + CONTEXT;
    }

    public void stop() {
        http.stop(0);
    }

    void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static String json(Object value) {
        return gson.toJson(value);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(CONTEXT)) {
            path = path.substring(CONTEXT.length());
        }
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        // one endpoint answers every file under /download/
        Endpoint endpoint = endpoints.get(path.startsWith("/download/") ? "/download/" : path);
        int status = 200;
        Map<String, Object> body;
        if (endpoint == null) {
            status = 404;
            body = map("code", 404, "msg", "no such endpoint: " + path);
        } else {
            try {
                Object data = endpoint.answer(new Request(path, params));
                if (data instanceof byte[]) {
                    send(exchange, status, "application/octet-stream", (byte[]) data);
                    return;
                }
                body = map("code", 0, "msg", "success", "data", data);
            } catch (Refusal refusal) {
                body = map("code", refusal.code, "msg", refusal.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                body = map("code", 500, "msg", String.valueOf(e));
            }
        }
        body.put("ret", body.get("code")); // the older beans read the code as "ret"
        send(exchange, status, "application/json; charset=utf-8", json(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
