/*
 * Stand-in for the app's own backend, which cannot be had: the store, identity, commerce,
 * entitlement, fulfillment, bookmark, search and content API that the app and its reader SDK reach
 * through Retrofit, plus the analytics collectors (the kit's and the event uploader's) and the
 * consent files. It is a small working replacement on the JDK's HTTP server, not the real
 * service: it serves every path from one loopback port, works on the data file it ships
 * (/backend/data.json) and keeps all changes in memory for the life of one server instance.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * Starts the stand-in on a loopback port and routes each request by method and path. Paths the
 * services declare without a leading slash are relative to their base URL, so a route also
 * matches after any leading path segments (a base URL with a path prefix still reaches it).
 */
public final class BackendServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final int port;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(HttpServer server, ExecutorService executor, Store store) {
        this.server = server;
        this.executor = executor;
        this.store = store;
        this.port = server.getAddress().getPort();
    }

    /**
     * Starts a server on 127.0.0.1 at the given port; port 0 takes any free port.
     */
    public static BackendServer start(int port) {
        try {
            return start(port, Store.load());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Starts a server again on the port of this stopped one, over its state: as when the network went
     * away (calls failed to connect) and came back, with tokens and data kept.
     */
    public BackendServer startAgain() {
        return start(port, store);
    }

    private static BackendServer start(int port, Store store) {
        try {
            HttpServer httpServer = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "backend-stand-in");
                thread.setDaemon(true);
                return thread;
            });
            BackendServer backendServer = new BackendServer(httpServer, executor, store);
            IdentityApi.register(backendServer, backendServer.store);
            StoreApi.register(backendServer, backendServer.store);
            CommerceApi.register(backendServer, backendServer.store);
            ContentFiles.register(backendServer, backendServer.store);
            httpServer.createContext("/", backendServer::handle);
            httpServer.setExecutor(executor);
            httpServer.start();
            return backendServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return port;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Tells the server that the app store completed a purchase of the given SKU under the given
     * purchase token. Only such a recorded purchase can back an in-app order or a restore; nothing
     * in the data file or the requests can create one.
     */
    public void recordStorePurchase(String sku, String purchaseToken) {
        synchronized (store) {
            store.recordStorePurchase(sku, purchaseToken);
        }
    }

    /**
     * Sets the lowest app version the version check accepts on the given platform ("android"),
     * in place of the data file's value.
     */
    public void setMinimumVersion(String platform, String version) {
        synchronized (store) {
            store.data.project.minVersions.put(platform, version);
        }
    }

    /** The uuids of the bookmarks stored and not deleted. */
    public List<String> bookmarks() {
        synchronized (store) {
            List<String> uuids = new ArrayList<>();
            store.bookmarks.forEach((uuid, bookmark) -> {
                if (!bookmark.get("is_deleted").getAsBoolean()) {
                    uuids.add(uuid);
                }
            });
            return uuids;
        }
    }

    /** How many events the event uploader's collector (/v1/events) has taken so far. */
    public int uploadedEventsReceived() {
        synchronized (store) {
            return store.uploadedEventsReceived;
        }
    }

    /**
     * Runs the server until the process ends; the port comes from the first argument, else the
     * backend.port system property, else 8089.
     */
    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8089"));
        BackendServer backendServer = start(port);
        System.out.println("Backend stand-in listening on " + backendServer.baseUrl());
    }

    // ---------------------------------------------------------------- routing

    /** Who may call a route: anyone, or only a caller carrying a live bearer token. */
    enum Guard { OPEN, TOKEN }

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Guard guard;
        final Handler handler;

        Route(String method, String path, Guard guard, Handler handler) {
            this.method = method;
            this.pattern = segments(path).toArray(new String[0]);
            this.guard = guard;
            this.handler = handler;
        }

        Map<String, String> match(List<String> path) {
            if (path.size() != pattern.length) {
                return null;
            }
            Map<String, String> values = new LinkedHashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].startsWith("{")) {
                    values.put(pattern[i].substring(1, pattern[i].length() - 1), path.get(i));
                } else if (!pattern[i].equals(path.get(i))) {
                    return null;
                }
            }
            return values;
        }
    }

    void route(String method, String path, Guard guard, Handler handler) {
        routes.add(new Route(method, path, guard, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (ApiError e) {
            reply = Reply.error(e.status, e.internalCode, e.getMessage());
        } catch (Exception e) {
            reply = Reply.error(500, "000.000.500", "Internal error: " + e);
        }
        byte[] body = reply.body;
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        List<String> path = segments(exchange.getRequestURI().getRawPath());
        boolean pathKnown = false;
        for (int start = 0; start < Math.max(1, path.size()); start++) {
            List<String> tail = path.subList(Math.min(start, path.size()), path.size());
            for (Route route : routes) {
                Map<String, String> values = route.match(tail);
                if (values == null) {
                    continue;
                }
                pathKnown = true;
                if (!route.method.equals(method)) {
                    continue;
                }
                Call call = new Call(exchange, values);
                synchronized (store) {
                    if (route.guard == Guard.TOKEN) {
                        call.token = store.authenticate(call.header("Authorization"));
                    }
                    return route.handler.handle(call);
                }
            }
            if (pathKnown) {
                break;
            }
        }
        if (pathKnown) {
            throw new ApiError(405, "000.000.405", "Method " + method + " not allowed here");
        }
        throw new ApiError(404, "000.000.404", "No such resource: " + exchange.getRequestURI().getPath());
    }

    static List<String> segments(String path) {
        List<String> result = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                result.add(decode(part));
            }
        }
        return result;
    }

    static String decode(String text) {
        return decodeForm(text.replace("+", "%2B"));
    }

    // ---------------------------------------------------------------- requests and replies

    /** One request: its path values, query, headers and body. */
    static final class Call {
        final HttpExchange exchange;
        final Map<String, String> pathValues;
        final Map<String, List<String>> query;
        Store.Token token;
        private byte[] body;

        Call(HttpExchange exchange, Map<String, String> pathValues) {
            this.exchange = exchange;
            this.pathValues = pathValues;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
        }

        String method() {
            return exchange.getRequestMethod();
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The scheme and authority the caller used, so generated links lead back to this server. */
        String baseUrl() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
        }

        String path(String name) {
            return pathValues.get(name);
        }

        long pathLong(String name) {
            return parseLong(path(name), name);
        }

        int pathInt(String name) {
            return (int) pathLong(name);
        }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> queryAll(String name) {
            List<String> values = query.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        Long queryLong(String name) {
            String value = query(name);
            return value == null || value.isEmpty() ? null : parseLong(value, name);
        }

        long queryLong(String name, long fallback) {
            Long value = queryLong(name);
            return value == null ? fallback : value;
        }

        int queryInt(String name, int fallback) {
            Long value = queryLong(name);
            return value == null ? fallback : value.intValue();
        }

        byte[] bodyBytes() throws IOException {
            if (body == null) {
                try (InputStream in = exchange.getRequestBody()) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    for (int read; (read = in.read(chunk)) > 0; ) {
                        buffer.write(chunk, 0, read);
                    }
                    body = buffer.toByteArray();
                }
                if ("gzip".equalsIgnoreCase(header("Content-Encoding"))) {
                    try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                        body = in.readAllBytes();
                    }
                }
            }
            return body;
        }

        JsonElement bodyJson() throws IOException {
            String text = new String(bodyBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                throw new ApiError(400, "000.000.400", "A JSON body is required");
            }
            try {
                return new JsonParser().parse(text);
            } catch (RuntimeException e) {
                throw new ApiError(400, "000.000.400", "Body is not valid JSON");
            }
        }

        JsonObject bodyObject() throws IOException {
            JsonElement element = bodyJson();
            if (!element.isJsonObject()) {
                throw new ApiError(400, "000.000.400", "A JSON object is expected");
            }
            return element.getAsJsonObject();
        }

        JsonArray bodyArray() throws IOException {
            JsonElement element = bodyJson();
            if (!element.isJsonArray()) {
                throw new ApiError(400, "000.000.400", "A JSON array is expected");
            }
            return element.getAsJsonArray();
        }

        /** A field of a form-encoded body. */
        String form(String name) throws IOException {
            List<String> values = parseForm(new String(bodyBytes(), StandardCharsets.UTF_8)).get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        long requireQueryLong(String name) {
            Long value = queryLong(name);
            if (value == null) {
                throw new ApiError(400, "000.000.400", "Parameter " + name + " is required");
            }
            return value;
        }

        private static long parseLong(String value, String name) {
            try {
                return Long.parseLong(value.trim());
            } catch (RuntimeException e) {
                throw new ApiError(400, "000.000.400", "Parameter " + name + " must be a number");
            }
        }
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String key = decodeForm(equals < 0 ? pair : pair.substring(0, equals));
            String value = equals < 0 ? "" : decodeForm(pair.substring(equals + 1));
            values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return values;
    }

    private static String decodeForm(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return text;
        }
    }

    /** A finished response. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /** A bare JSON document, for the calls that read no response wrapper. */
        static Reply json(int status, JsonElement document) {
            return new Reply(status, "application/json; charset=utf-8",
                    document.toString().getBytes(StandardCharsets.UTF_8));
        }

        /** The wrapper most calls read: status true and the payload under data. */
        static Reply ok(Object data) {
            return json(200, object("status", true, "data", data));
        }

        /** The wrapper's failure form, which the app's error handling reads for its code and message. */
        static Reply error(int status, String internalCode, String message) {
            Reply reply = json(status, object("status", false, "data", null,
                    "error", object("message", message, "internal_code", internalCode)));
            if (status == 401) {
                reply.headers.put("WWW-Authenticate", "Bearer realm=\"api\"");
            }
            return reply;
        }

        static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }
    }

    /** A refused request: the HTTP status, the internal code and the message sent in the wrapper. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String internalCode;

        ApiError(int status, String internalCode, String message) {
            super(message);
            this.status = status;
            this.internalCode = internalCode;
        }
    }

    // ---------------------------------------------------------------- JSON building

    static JsonObject object(Object... keysAndValues) {
        JsonObject result = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            result.add((String) keysAndValues[i], element(keysAndValues[i + 1]));
        }
        return result;
    }

    static JsonArray array(Collection<?> values) {
        JsonArray result = new JsonArray();
        for (Object value : values) {
            result.add(element(value));
        }
        return result;
    }

    static JsonArray array(Object... values) {
        return array(Arrays.asList(values));
    }

    static JsonElement element(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof String) {
            return new JsonPrimitive((String) value);
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Collection) {
            return array((Collection<?>) value);
        }
        return new JsonPrimitive(value.toString());
    }

    /** A body field as text; null when absent or JSON null. */
    static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null
                : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A body field as a number; null when absent, JSON null or empty. */
    static Long number(JsonObject body, String key) {
        String value = text(body, key);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return (long) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "000.000.400", "Field " + key + " must be a number");
        }
    }

    static long requireNumber(JsonObject body, String key) {
        Long value = number(body, key);
        if (value == null) {
            throw new ApiError(400, "000.000.400", "Field " + key + " is required");
        }
        return value;
    }

    static String requireText(JsonObject body, String key) {
        String value = text(body, key);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(400, "000.000.400", "Field " + key + " is required");
        }
        return value;
    }

    /** The wrapped page of a list that the call's page and limit parameters ask for. */
    static Reply okPage(Call call, List<?> items) {
        return Reply.ok(page(items, call.queryInt("page", 1), call.queryInt("limit", 0)));
    }

    /** The page of a list the paged calls ask for; page numbers start at 1. */
    static <T> List<T> page(List<T> items, int page, int limit) {
        if (limit <= 0) {
            return items;
        }
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        return from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + limit));
    }
}
