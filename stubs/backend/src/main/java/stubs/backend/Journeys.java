// Stand-in for the app's backend (which can't be had): GPS journeys of monitors.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.status;

/**
 * A journey is a named time span of one monitor; its track is the monitor's readings in that span
 * that carry a position ("lat" and "lon" among the values).
 */
final class Journeys {
    private Journeys() {}

    /** The app's journey times: "yyyy-MM-dd HH:mm:ss.SSSSSS", here in UTC. */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss[.SSSSSS]");
    static final int REFRESH_SECONDS = 15;

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("core/app-auth/create-journey", r -> {
            String uid = r.uid();
            Store.Device d = Devices.known(st, r.need("device_uid"));
            for (JsonObject j : st.table("journeys"))
                if (j.get("device_uid").getAsString().equals(d.uid) && j.get("end_time").getAsString().isEmpty())
                    throw new Req.Fail(409, "a journey of " + d.uid + " is running");
            // a test may give the start ("yyyy-MM-dd HH:mm:ss.SSSSSS", UTC); the app never does
            String id = String.valueOf(st.id()), start = r.str("start_time") != null ? r.str("start_time") : format(System.currentTimeMillis());
            st.table("journeys").add(obj("id", id, "name", r.need("journey_name"), "device_uid", d.uid, "device_name", d.name,
                    "uid", uid, "start_time", start, "end_time", "", "timezone", "UTC"));
            d.info.addProperty("journey_id", id);
            d.info.addProperty("journey_name", r.str("journey_name"));
            d.info.addProperty("journey_start_time", start);
            d.info.addProperty("timezone", "UTC");
            return obj("journey_id", id, "start_time", start, "journey_time_zone", "UTC", "status", 200);
        });
        s.on("core/app-auth/stop-journey", r -> {
            JsonObject j = journey(st, r);
            if (!j.get("end_time").getAsString().isEmpty()) return status(400, "journey already stopped");
            j.addProperty("end_time", format(System.currentTimeMillis()));
            Store.Device d = st.devices.get(j.get("device_uid").getAsString());
            for (String k : new String[]{"journey_id", "journey_name", "journey_start_time"}) d.info.remove(k);
            return status(200, "Journey stopped");
        });
        s.on("core/app-auth/journey-data", r -> {
            JsonObject j = journey(st, r);
            long from = parse(r.str("start_time"), j.get("start_time").getAsString());
            long to = parse(r.str("end_time"), j.get("end_time").getAsString());
            JsonArray track = track(st, j, from, to, Aqi.us(st.user(r.uid()).aqiType));
            JsonObject o = obj("deviceUid", j.get("device_uid").getAsString(), "location", track,
                    "refresh_time", REFRESH_SECONDS, "status", 200);
            if (track.size() > 0) {
                JsonObject last = track.get(track.size() - 1).getAsJsonObject();
                o.add("lastLatitude", last.get("latitude"));
                o.add("lastLongitude", last.get("longitude"));
            }
            return o;
        });
        s.on("core/app-auth/download-journey-data", r -> {
            JsonObject j = journey(st, r);
            JsonArray track = track(st, j, parse(null, j.get("start_time").getAsString()), parse(null, j.get("end_time").getAsString()),
                    Aqi.us(st.user(r.uid()).aqiType));
            if ("1".equals(r.str("download")) && r.str("email") != null && !r.str("email").isEmpty())
                st.mail(r.str("email"), "Journey " + j.get("name").getAsString(), track.toString());
            return obj("location", track, "refresh_time", String.valueOf(REFRESH_SECONDS), "status", 200);
        });
        s.on("core/app-auth/list-device-journey", r -> {
            String device = r.need("device_uid");
            JsonArray list = new JsonArray();
            for (JsonObject j : st.table("journeys")) {
                if (!j.get("device_uid").getAsString().equals(device)) continue;
                JsonObject o = j.deepCopy();
                o.addProperty("device_is_journey_mode", j.get("end_time").getAsString().isEmpty());
                list.add(o);
            }
            return obj("location", list, "status", 200);
        });
    }

    private static JsonObject journey(Store st, Req r) {
        r.uid();
        return st.find("journeys", "id", r.need("journey_id"));
    }

    static String format(long at) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(at), ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS"));
    }

    /** A journey time in epoch millis; blank (a running journey's end) is now. */
    private static long parse(String asked, String dflt) {
        String t = asked == null || asked.isEmpty() ? dflt : asked;
        if (t.isEmpty()) return System.currentTimeMillis() + 1;
        return LocalDateTime.parse(t, TIME).toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    private static JsonArray track(Store st, JsonObject j, long from, long to, boolean us) {
        JsonArray list = new JsonArray();
        JsonObject params = st.seed.getAsJsonObject("parameters");
        for (Map.Entry<Long, Map<String, Double>> e : st.readings.between(j.get("device_uid").getAsString(), from, to).entrySet()) {
            Map<String, Double> v = e.getValue();
            if (!v.containsKey("lat") || !v.containsKey("lon")) continue;
            list.add(obj("latitude", v.get("lat"), "longitude", v.get("lon"), "timestamp", format(e.getKey()),
                    "readings", Readings.readingList(v, us, params)));
        }
        return list;
    }
}
