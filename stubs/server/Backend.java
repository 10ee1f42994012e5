// Stand-in for the app's backend: an in-memory HTTP server on loopback that serves the app's API from the seed state.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * start() serves the API on http://127.0.0.1:&lt;free port&gt;/api/ from the bundled seed (server/seed.json on the
 * class path); lastCode() reads the last code "sent" by SMS. Answers use the app's envelope
 * {"code", "message", "data"}; errors carry the same envelope with the HTTP status as code and data null.
 */
public final class Backend {

    private static final String PREFIX = "/api/";
    private static final Gson GSON = new Gson();

    private record Route(String method, String[] segments, Predicate<Call> when, Function<Call, JsonElement> handler) {
    }

    private static HttpServer server;
    private static Store store;
    private static JsonObject data;
    private static final List<Route> routes = new ArrayList<>();

    private Backend() {
    }

    /** Starts on the bundled seed and returns the base URL. */
    public static String start() throws IOException {
        try (Reader seed = new InputStreamReader(Backend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return start(seed);
        }
    }

    public static String start(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed)) {
            return start(reader);
        }
    }

    /** Stops a running server, loads the seed afresh and starts on a free loopback port. */
    public static synchronized String start(Reader seed) throws IOException {
        stop();
        data = JsonParser.parseReader(seed).getAsJsonObject();
        store = new Store(data);
        routes.clear();
        AuthEndpoints.register(store);
        AppEndpoints.register(store);
        WalletEndpoints.register(store, data);
        CreateAdEndpoints.register(store, data);
        AccountEndpoints.register(store, data);
        SnapEndpoints.register(store, data);
        AccountsEndpoints.register(store, data);
        AutoReplyEndpoints.register(store, data);
        MediaEndpoints.register(store, data);
        MyAdsEndpoints.register(store, data);
        ConversionEndpoints.register(store, data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PREFIX, Backend::handle);
        server.createContext("/media/", MediaEndpoints::serve);
        server.start();
        System.out.println("[server] listening on " + baseUrl());
        return baseUrl();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    /** An account as the server now holds it (wallet, ads), by its identifier. */
    public static synchronized JsonObject account(String identifier) {
        return store.account(identifier);
    }

    /** A list of the seed state as the server now holds it (e.g. "facebookUsers"), by its name. */
    public static synchronized com.google.gson.JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** The last code sent to any number, or null. */
    public static synchronized String lastCode() {
        return store.lastCode;
    }

    /** The pending code of one number (country code and number as the app sends them), or null. */
    public static synchronized String lastCode(String countryCode, String mobileNumber) {
        Store.Code code = store.codes.get(Store.phoneKey(countryCode, mobileNumber));
        return code == null ? null : code.value;
    }

    /** Registers a handler; pattern is a path below /api/ whose {name} segments become path params. */
    static void route(String method, String pattern, Function<Call, JsonElement> handler) {
        routes.add(new Route(method, pattern.split("/"), call -> true, handler));
    }

    /** Registers a handler that takes the requests of its path for which when holds, before the path's others. */
    static void route(String method, String pattern, Predicate<Call> when, Function<Call, JsonElement> handler) {
        routes.add(0, new Route(method, pattern.split("/"), when, handler));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject envelope = new JsonObject();
        try {
            String path = exchange.getRequestURI().getRawPath().substring(PREFIX.length());
            Call call = new Call(exchange, path);
            Route route = match(call);
            if (route == null) throw new Call.Fail(404, "Not found: " + call.method + " " + path);
            JsonElement data;
            synchronized (Backend.class) {
                data = route.handler.apply(call);
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("message", call.message);
            envelope.add("data", data);
        } catch (Call.Fail fail) {
            status = fail.status;
            envelope.addProperty("code", status);
            envelope.addProperty("message", fail.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            envelope.addProperty("code", status);
            envelope.addProperty("message", "Server error: " + e);
        }
        byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Route match(Call call) {
        String[] segments = call.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(call.method) || route.segments.length != segments.length || !route.when.test(call)) continue;
            boolean matches = true;
            for (int i = 0; i < segments.length && matches; i++) {
                String part = route.segments[i];
                if (!(part.startsWith("{") && part.endsWith("}"))) matches = part.equals(segments[i]);
            }
            if (!matches) continue;
            for (int i = 0; i < segments.length; i++) {
                String part = route.segments[i];
                if (part.startsWith("{")) {
                    call.params.put(part.substring(1, part.length() - 1), URLDecoder.decode(segments[i], StandardCharsets.UTF_8));
                }
            }
            return route;
        }
        return null;
    }
}
