// Stand-in for the app's backend (which can't be had): a loopback HTTP server doing the backend's work.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the endpoints the app calls (paths with or without a leading "/" alike), on state it
 * holds. Users are known by the sign-in stand-in's ID tokens ("idtoken:" + uid), sent as an
 * Authorization header or as an idToken field. Extra calls for tests and the monitor stand-in:
 * POST /stand-in/readings, GET /stand-in/mails, POST /stand-in/version, GET /stand-in/files (uploaded files).
 */
public final class BackendServer {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final int requestedPort;
    private final Map<String, Handler> routes = new HashMap<>();
    final Store store = new Store();
    private HttpServer http;

    public BackendServer(int port) {
        this.requestedPort = port;
        Accounts.register(this);
        Places.register(this);
        Devices.register(this);
        Content.register(this);
        Journeys.register(this);
        Health.register(this);
        on("stand-in/readings", r -> {
            JsonArray items = r.body.has("items") ? r.body.getAsJsonArray("items") : arr(List.of(r.body));
            for (JsonElement e : items) {
                JsonObject o = e.getAsJsonObject();
                String uid = o.get("device_uid").getAsString();
                JsonElement t = o.get("time");
                long at = t == null ? System.currentTimeMillis()
                        : t.getAsJsonPrimitive().isNumber() ? t.getAsLong() : Instant.parse(t.getAsString()).toEpochMilli();
                if (!store.devices.containsKey(uid)) store.device(uid, o.has("kind") ? o.get("kind").getAsString() : "monitor");
                store.readings.add(uid, at, Readings.values(o.getAsJsonObject("values")));
            }
            return obj("status", 200, "stored", items.size());
        });
        on("stand-in/mails", r -> obj("mails", arr(store.mails)));
        on("stand-in/files", r -> {
            byte[] file = store.files.get(r.need("id"));
            if (file == null) throw new Req.Fail(404, "no file " + r.str("id"));
            return file;
        });
    }

    void on(String path, Handler h) {
        routes.put(path.replaceAll("^/+|/+$", ""), h);
    }

    public synchronized BackendServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** Stores one reading of a device: time in epoch millis, values by pollutant key. */
    public void addReading(String deviceUid, long epochMillis, Map<String, Double> values) {
        synchronized (store) {
            if (!store.devices.containsKey(deviceUid)) store.device(deviceUid, "monitor");
            store.readings.add(deviceUid, epochMillis, values);
        }
    }

    /** The mails asked for so far, each as {"to", "subject", "text"} JSON. */
    public List<String> mails() {
        synchronized (store) {
            return store.mails.stream().map(JsonElement::toString).toList();
        }
    }

    /** The latest app version the version check answers with. */
    public void setLatestVersion(String version) {
        synchronized (store) {
            store.latestVersion = version;
        }
    }

    /** Versions below this one are told to update (force_update). */
    public void setMinimumVersion(String version) {
        synchronized (store) {
            store.minimumVersion = version;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            Req r = new Req(ex);
            Handler h = routes.get(r.path);
            if (h == null) throw new Req.Fail(404, "no endpoint " + r.path);
            synchronized (store) {
                out = h.handle(r);
            }
        } catch (Req.Fail f) {
            code = f.code;
            out = status(f.code, f.getMessage());
        } catch (Exception e) {
            code = 500;
            out = status(500, String.valueOf(e));
        }
        byte[] bytes = out instanceof byte[] file ? file
                : (out instanceof JsonElement ? out.toString() : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type",
                out instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** {"status": code, "message": message}: the APIResponse shape. */
    static JsonObject status(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject ok() {
        return status(200, "success");
    }

    /** A JSON object from key, value pairs (values through Gson). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** Starts the server: args = [port] (default 8080, where APIConstants points by default); runs until killed. */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("backend stand-in at " + s.baseUrl());
    }
}
