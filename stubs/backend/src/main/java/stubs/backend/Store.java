// Stand-in for the app's backend (which can't be had): the state the server holds.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Users, devices, readings and the per-user records; seeded from seed.json. */
final class Store {
    final JsonObject seed;
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<String, User> users = new HashMap<>();
    final Readings readings = new Readings();
    /** Mails asked for: recorded, never sent. */
    final List<JsonObject> mails = new ArrayList<>();
    /** Named lists of JSON records (blog comments, journeys, patients, reminders, reports ...). */
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, Integer> shares = new HashMap<>();
    /** Uploaded files by id, served back at GET /stand-in/files?id=. */
    final Map<String, byte[]> files = new HashMap<>();
    String latestVersion;
    String minimumVersion;
    String updateText;
    private int nextId = 1;

    Store() {
        try (InputStreamReader r = new InputStreamReader(
                Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject v = seed.getAsJsonObject("app_version");
        latestVersion = v.get("latest").getAsString();
        minimumVersion = v.get("minimum").getAsString();
        updateText = v.get("update_text").getAsString();
        seed.getAsJsonObject("parameters").entrySet().forEach(e -> {
            JsonObject p = e.getValue().getAsJsonObject();
            if (!p.has("ranges")) return;
            JsonArray r = p.getAsJsonArray("ranges"), c = p.getAsJsonArray("colors");
            double[] bounds = new double[r.size()];
            String[] colors = new String[c.size()];
            for (int i = 0; i < bounds.length; i++) {
                bounds[i] = r.get(i).getAsDouble();
                colors[i] = c.get(i).getAsString();
            }
            Aqi.ranges(e.getKey(), bounds, colors);
        });
        for (JsonElement e : seed.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            Device d = device(s.get("device_uid").getAsString(), "station");
            d.name = s.get("device_name").getAsString();
            d.lat = s.get("lat").getAsDouble();
            d.lon = s.get("lon").getAsDouble();
            d.city = s.get("city").getAsString();
            d.state = s.get("state").getAsString();
            d.country = s.get("country").getAsString();
            d.locationName = d.name;
            d.info.addProperty("source", s.get("source").getAsString());
        }
        // projects (made on the backend's web console): each building's monitors and meters are placed in it
        for (JsonElement e : seed.getAsJsonArray("projects")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            JsonArray monitors = new JsonArray(), energy = new JsonArray();
            for (JsonElement b : p.remove("buildings").getAsJsonArray())
                for (String kind : new String[]{"monitor", "energy"})
                    for (JsonElement id : b.getAsJsonObject().getAsJsonArray(kind)) {
                        device(id.getAsString(), kind).building = b.getAsJsonObject().get("name").getAsString();
                        (kind.equals("energy") ? energy : monitors).add(id);
                    }
            p.add("deviceUids", monitors);
            p.add("energyUids", energy);
            table("projects").add(p);
        }
        for (JsonElement e : seed.getAsJsonArray("readings")) {
            JsonObject r = e.getAsJsonObject();
            long at = System.currentTimeMillis() - r.get("minutes_ago").getAsLong() * 60_000L;
            readings.add(r.get("device_uid").getAsString(), at, Readings.values(r.getAsJsonObject("values")));
        }
    }

    synchronized int id() {
        return nextId++;
    }

    Device device(String uid, String kind) {
        return devices.computeIfAbsent(uid, k -> new Device(k, kind));
    }

    User user(String uid) {
        return users.computeIfAbsent(uid, User::new);
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, String key, String value) {
        for (JsonObject o : table(table)) if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        throw new Req.Fail(404, "no such " + table);
    }

    JsonArray seedList(String name) {
        return seed.getAsJsonArray(name).deepCopy();
    }

    void mail(String to, String subject, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("text", text);
        mails.add(m);
    }

    /** A monitor (kind "gps": a GPS-only one, tracking journeys by its own position), station or energy meter. */
    static final class Device {
        final String uid;
        String kind;
        String name;
        double lat = Double.NaN, lon = Double.NaN;
        String city = "", state = "", country = "", locationName = "", building = "", floor = "", room = "";
        String macId = "";
        int indoor = 1;
        /** Monitor info fields the app saved (MonitorInfo body), returned as they were given. */
        JsonObject info = new JsonObject();
        JsonObject display = new JsonObject();
        /** Alert limits the app saved (DeviceLimits body); null until then (the defaults are served). */
        JsonObject limits;
        JsonObject controller = new JsonObject();
        JsonArray wifi = new JsonArray();

        Device(String uid, String kind) {
            this.uid = uid;
            this.kind = kind;
            this.name = uid;
        }

        boolean located() {
            return !Double.isNaN(lat) && !Double.isNaN(lon);
        }
    }

    /** A signed-in user, known by the uid in the sign-in stand-in's ID token. */
    static final class User {
        final String uid;
        String email = "", name = "", aqiType = "IND", tz = "UTC";
        final Set<String> monitors = new LinkedHashSet<>();
        final Set<String> stations = new LinkedHashSet<>();
        final Map<Integer, Boolean> answers = new HashMap<>();
        final JsonObject notifications = new JsonObject();
        String profileImage = "";
        boolean registered;
        double lat = Double.NaN, lon = Double.NaN;

        User(String uid) {
            this.uid = uid;
        }
    }
}
