// Stand-in for the shop's server (not here): a small HTTP server on loopback that answers the
// app's API (AppApi) in the app's response envelope, computed from the data it keeps (loaded from
// stubs/server/data/*.json and changed by the requests it serves).
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {
    /** The setting that the app's ApiConnection reads for the server's URL. */
    public static final String SERVER_URL_PROPERTY = "shop.server.url";
    public static final String DATA_DIR = "stubs/server/data";

    private static ShopServer shared;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Store store;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    /** One request, with the "/L/{userId}" prefix that the app puts before logged-in paths taken off. */
    public static class Request {
        public final String method;
        public final String path;
        public final String userId;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public final HttpExchange exchange;
        public byte[] body = new byte[0];

        Request(String method, String path, String userId, HttpExchange exchange) {
            this.method = method;
            this.path = path;
            this.userId = userId;
            this.exchange = exchange;
        }

        public String param(String name) {
            String value = pathParams.get(name);
            return value != null ? value : params.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String remoteIp() {
            return exchange.getRemoteAddress().getAddress().getHostAddress();
        }

        /** The body as a JSON object; an empty one when the body holds no object. */
        public JsonObject jsonBody() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        }
    }

    /**
     * What a handler answers: the envelope's result, a refusal with the server's code and message,
     * or (raw) a body of its own type outside the envelope.
     */
    public static class Reply {
        final int code;
        final boolean success;
        final JsonElement result;
        final int status;
        final String contentType;
        final byte[] raw;

        Reply(int status, int code, boolean success, JsonElement result) {
            this(status, code, success, result, null, null);
        }

        private Reply(int status, int code, boolean success, JsonElement result, String contentType, byte[] raw) {
            this.status = status;
            this.code = code;
            this.success = success;
            this.result = result;
            this.contentType = contentType;
            this.raw = raw;
        }
    }

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)(\\*?)}").matcher(template);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, m.group(2).isEmpty() ? "([^/]*)" : "(.*)");
            }
            m.appendTail(regex);
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    public ShopServer(Store store, int port) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        new StartEndpoints(this).register();
        new HomeEndpoints(this).register();
        new CatalogEndpoints(this).register();
        new CommerceEndpoints(this).register();
        new AccountEndpoints(this).register();
        new CommunityEndpoints(this).register();
        new KlarnaEndpoints(this).register();
        new LinksEndpoints(this).register();
        new PaymentsEndpoints(this).register();
    }

    /** The one server of this JVM, started on first use; the app is pointed at it by the setting. */
    public static synchronized ShopServer shared() throws IOException {
        if (shared == null) {
            shared = new ShopServer(Store.load(DATA_DIR), 0);
            shared.start();
            System.setProperty(SERVER_URL_PROPERTY, shared.url());
        }
        return shared;
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** Back to the data of the files, with no sessions: each test starts from the same shop. */
    public synchronized void reset() throws IOException {
        synchronized (store) {
            store.replaceWith(Store.load(DATA_DIR));
        }
    }

    /** The signed-in customer that the request's session token (accessToken header) names, or null. */
    JsonObject customer(Request request) {
        return store.customerOf(request.header("accessToken"));
    }

    /** The request's page of the list: its "skip" items left out, at most "limit" taken. */
    static <T> List<T> page(List<T> items, Request request) {
        return page(items, Integer.parseInt(request.param("skip")), Integer.parseInt(request.param("limit")));
    }

    static <T> List<T> page(List<T> items, int skip, int limit) {
        int from = Math.max(0, skip);
        return items.subList(Math.min(from, items.size()), Math.min(items.size(), from + Math.max(0, limit)));
    }

    /** The field's text, "" when the object or the field is missing or null. */
    static String text(JsonObject object, String field) {
        return object != null && object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    static List<String> strings(JsonArray array) {
        List<String> values = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                values.add(element.getAsString());
            }
        }
        return values;
    }

    void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    Reply ok(Object result) {
        return new Reply(200, 200, true, result == null ? JsonNull.INSTANCE : absolute(gson.toJsonTree(result)));
    }

    /**
     * The data names this server's own addresses relatively ("/" and "/images/..."): they go out
     * as full URLs of this server.
     */
    private JsonElement absolute(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), absolute(entry.getValue()));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            com.google.gson.JsonArray copy = new com.google.gson.JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                copy.add(absolute(item));
            }
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String value = element.getAsString();
            if (value.equals("/") || value.startsWith("/images")) {
                return new com.google.gson.JsonPrimitive(url() + value.substring(1));
            }
        }
        return element;
    }

    /**
     * The path of a picture that the data names under the image host (as the app puts it after
     * baseImageUrl and a size folder), for the fields that the app loads as they come.
     */
    static String imagePath(String name) {
        return name.isEmpty() || name.startsWith("/") ? name : "/images/" + name;
    }

    /** A body outside the envelope; a null body answers with the status alone (e.g. 304). */
    Reply raw(int status, String contentType, byte[] body) {
        return new Reply(status, status, status < 400, null, contentType, body);
    }

    Reply refuse(int code, String message) {
        return new Reply(200, code, false, gson.toJsonTree(message));
    }

    /** The refusal of a request that needs a signed-in customer and has none. */
    Reply notSignedIn() {
        return refuse(401, "Please sign in first");
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            String userId = null;
            Matcher logged = Pattern.compile("^/L/([^/]*)(/.*)?$").matcher(rawPath);
            if (logged.matches()) {
                userId = logged.group(1);
                rawPath = logged.group(2) == null ? "/" : logged.group(2);
            }
            Request request = new Request(exchange.getRequestMethod(), rawPath, userId, exchange);
            String cookies = request.header("Cookie");
            if (cookies == null || !cookies.contains("JSESSIONID=")) {
                // a visitor's session, as the shop's web server opens one
                exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + java.util.UUID.randomUUID() + "; Path=/");
            }
            parseParams(exchange.getRequestURI().getRawQuery(), request.params);
            request.body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseParams(new String(request.body, StandardCharsets.UTF_8), request.params);
            }
            Reply reply = null;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(rawPath);
                if (route.method.equals(request.method) && m.matches()) {
                    for (int i = 0; i < route.names.size(); i++) {
                        // URLDecoder decodes the way HTML forms are encoded, so a "+" in a path
                        // segment becomes a space here, while in a URL path "+" stands for itself:
                        // a segment sent as "a+b" reaches the handler as "a b".
                        request.pathParams.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                    }
                    synchronized (store) {
                        reply = route.handler.handle(request);
                    }
                    break;
                }
            }
            if (reply == null && "GET".equals(request.method) && rawPath.startsWith("/images/")) {
                reply = raw(200, "image/png", image(rawPath));
            }
            if (reply != null && reply.contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", reply.contentType);
                if (reply.raw == null) {
                    exchange.sendResponseHeaders(reply.status, -1);
                } else {
                    exchange.sendResponseHeaders(reply.status, reply.raw.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(reply.raw);
                    }
                }
                return;
            }
            if (reply == null) {
                send(exchange, 404, "{\"code\":404,\"success\":false,\"result\":\"No such endpoint: " + rawPath + "\"}");
                return;
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", reply.code);
            envelope.addProperty("success", reply.success);
            envelope.add("result", reply.result);
            send(exchange, reply.status, gson.toJson(envelope));
        } catch (Exception e) {
            send(exchange, 500, "{\"code\":500,\"success\":false,\"result\":" + gson.toJson(String.valueOf(e)) + "}");
        } finally {
            exchange.close();
        }
    }

    private static void parseParams(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(name, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A picture for an image path: one solid colour that the path picks. */
    private static byte[] image(String path) throws IOException {
        int rgb = path.hashCode() & 0xFFFFFF;
        int width = 60;
        int height = 80;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(rgb >> 16);
                raw.write((rgb >> 8) & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", header.array());
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream out = new java.util.zip.DeflaterOutputStream(compressed)) {
            out.write(raw.toByteArray());
        }
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(name);
        crc.update(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(name);
        png.write(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
