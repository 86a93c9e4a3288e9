// Stand-in for the app's backend (which can't be had): device data, series, settings and uploads.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.ok;

/** Latest data and series of monitors, stations and energy meters; their settings; uploads and mails of data. */
final class Devices {
    private Devices() {}

    static void register(BackendServer s) {
        Store st = s.store;
        // series for the history screens
        s.on("readapis/app-auth/hourly_data", r -> hourly(st, r, r.need("pollutant"), Aqi.us(r.str("aqiType"))));
        s.on("readapis/app-auth/energy_hourly_data_graph", r -> hourly(st, r, Readings.ENERGY, false));
        s.on("readapis/app-auth/daily_data", r -> daily(st, r, r.need("pollutant"), Aqi.us(r.str("aqi_type"))));
        s.on("readapis/app-auth/energy_daily_data_graph", r -> daily(st, r, Readings.ENERGY, false));
        s.on("readapis/app-auth/monthly_data", r -> monthly(st, r, r.need("pollutant"), Aqi.us(r.str("aqiType"))));
        s.on("readapis/app-auth/energy_data_graph", r -> monthly(st, r, Readings.ENERGY, false));

        // latest data
        s.on("readapis/app-auth/getStationData", r -> model(st, r, "stations"));
        s.on("readapis/app-auth/getMonitorData", r -> model(st, r, "monitors"));
        s.on("readapis/app-auth/getEnergyMonitorData", r -> model(st, r, "energyUids"));
        s.on("readapis/app-auth/user/monitors-and-stations", r -> {
            Store.User u = st.user(r.uid());
            JsonObject o = userDevices(st, u);
            JsonArray stations = new JsonArray();
            for (String id : u.stations) stations.add(Places.entity(st, st.devices.get(id), Aqi.us(u.aqiType), Double.NaN));
            o.add("stations", stations);
            o.add("indoors", new JsonArray());
            return o;
        });
        s.on("readapis/app-auth/monitors-and-projects", r -> {
            Store.User u = st.user(r.uid());
            JsonObject o = userDevices(st, u);
            // the projects that hold one of the user's monitors or meters
            JsonArray projects = new JsonArray();
            for (JsonObject p : st.table("projects")) {
                List<JsonElement> ids = new ArrayList<>(p.getAsJsonArray("deviceUids").asList());
                ids.addAll(p.getAsJsonArray("energyUids").asList());
                if (ids.stream().anyMatch(id -> u.monitors.contains(id.getAsString()))) projects.add(project(st, p, Aqi.us(u.aqiType)));
            }
            o.add("project", projects);
            return o;
        });
        s.on("readapis/app-auth/check_device_type", r -> {
            JsonArray active = new JsonArray();
            long now = System.currentTimeMillis();
            for (String id : r.need("device_uids").split(",")) {
                Store.Device d = st.devices.get(id.trim());
                if (d != null && "station".equals(d.kind) && !st.readings.between(d.uid, now - Places.DAY, now + 1).isEmpty())
                    active.add(d.uid);
            }
            return obj("status", 200, "active", active);
        });
        s.on("readapis/app-auth/get_parameters", r -> {
            String id = r.need("device_uid");
            JsonArray types = new JsonArray();
            Map.Entry<Long, Map<String, Double>> last = st.readings.latest(known(st, id).uid);
            if (last != null) last.getValue().keySet().stream().filter(Readings::isParameter).forEach(types::add);
            return obj("device_uid", id, "parameters", types);
        });
        s.on("readapis/app-auth/getParameterDetails", r -> parameterDetails(st, Aqi.us(r.str("aqiType"))));
        s.on("readapis/app-auth/get_indoor_actions", r -> actions(st, r, "indoor"));
        s.on("readapis/app-auth/get_outdoor_actions", r -> actions(st, r, "outdoor"));

        // monitor info and settings
        s.on("core/app-auth/getDeviceDetails", r -> monitorInfo(known(st, r.need("deviceUid", "device_uid"))));
        s.on("core/app-auth/updateDeviceDetails", r -> {
            Store.Device d = st.device(r.need("deviceUid", "device_uid"), "monitor");
            for (Map.Entry<String, JsonElement> e : r.body.entrySet())
                if (!e.getKey().equals("idToken") && !e.getValue().isJsonNull()) d.info.add(e.getKey(), e.getValue());
            if (r.str("deviceName", "device_name") != null) d.name = r.str("deviceName", "device_name");
            if (r.str("locationName", "location_name") != null) d.locationName = r.str("locationName", "location_name");
            if (r.str("building") != null) d.building = r.str("building");
            if (r.str("floor") != null) d.floor = r.str("floor");
            if (r.str("room") != null) d.room = r.str("room");
            if (r.str("city") != null) d.city = r.str("city");
            if (r.str("state") != null) d.state = r.str("state");
            if (r.str("country") != null) d.country = r.str("country");
            if (r.str("macId", "mac_id", "macAddress") != null) d.macId = r.str("macId", "mac_id", "macAddress");
            d.lat = r.num(d.lat, "lat", "latitude");
            d.lon = r.num(d.lon, "lng", "lon", "longitude");
            d.indoor = (int) r.num(d.indoor, "deviceType", "device_type", "indoor");
            return obj("status", 200, "message", "success");
        });
        s.on("readapis/app-auth/get-device-display-off", r -> Accounts.display(display(st, r), "success"));
        s.on("readapis/app-auth/device-display-off", r -> {
            JsonObject d = display(st, r);
            d.addProperty("isEnabled", Boolean.parseBoolean(r.str("isEnabled")));
            d.add("displayOffDetail", obj("offStartTime", r.str("offStartTime", "offStarTime"), "offEndTime", r.str("offEndTime")));
            return Accounts.display(d, "Display off time saved");
        });
        s.on("readapis/app-auth/set-device-mode", r -> {
            JsonObject d = display(st, r), mode = new JsonObject();
            for (JsonElement e : r.array("mode_data"))
                mode.addProperty(e.getAsJsonObject().get("name").getAsString(), e.getAsJsonObject().get("brightness").getAsInt());
            d.add("mode", mode);
            return Accounts.display(d, "Display mode saved");
        });
        s.on("readapis/app-auth/get_default_limits", r -> alertLimit(st, known(st, r.need("device_uid"))));
        s.on("readapis/app-auth/get_limits", r -> {
            Store.Device d = known(st, r.need("device_uid"));
            return d.limits != null ? d.limits : alertLimit(st, d);
        });
        s.on("readapis/app-auth/set_limits", r -> {
            known(st, r.need("device_id")).limits = r.body.deepCopy();
            return obj("status", 200, "message", "success");
        });
        s.on("readapis/app-auth/controller-limits-low", r -> st.seed.get("controller_limits_low"));
        s.on("readapis/app-auth/controller-data", r -> controller(known(st, r.need("device_uid"))));
        s.on("readapis/app-auth/set-controller", r -> {
            JsonObject c = controller(known(st, r.need("device_uid")));
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) c.add(e.getKey(), e.getValue());
            return ok();
        });
        s.on("readapis/app-auth/toggle-controller", r -> {
            controller(known(st, r.need("device_uid"))).addProperty("controller_state", Integer.parseInt(r.need("state")));
            return ok();
        });
        s.on("readapis/app-auth/toggle-timer", r -> {
            controller(known(st, r.need("device_uid"))).addProperty("timer_state", Integer.parseInt(r.need("state")));
            return ok();
        });
        s.on("readapis/app-auth/set-time", r -> {
            String type = r.need("type").toLowerCase();
            controller(known(st, r.need("device_uid"))).addProperty(type.startsWith("enable") ? "enable_time" : "disable_time", r.need("time"));
            return ok();
        });
        s.on("data/app-auth/add_wifi", r -> {
            Store.Device d = st.device(r.need("device_uid"), "monitor");
            int at = Math.max(0, Math.min(d.wifi.size(), (int) r.num(d.wifi.size(), "position")));
            JsonArray list = new JsonArray();
            for (int i = 0; i <= d.wifi.size(); i++) {
                if (i == at) list.add(obj("ssid", r.need("wifi"), "password", r.str("password")));
                if (i < d.wifi.size() && !d.wifi.get(i).getAsJsonObject().get("ssid").getAsString().equals(r.str("wifi"))) list.add(d.wifi.get(i));
            }
            d.wifi = list;
            if (r.str("lat") != null && r.str("lon") != null) {
                d.lat = r.num(d.lat, "lat");
                d.lon = r.num(d.lon, "lon");
            }
            return ok();
        });
        s.on("readapis/fetch_device_data", r -> obj("device_id", r.need("sensor_id"), "wifi", known(st, r.str("sensor_id")).wifi));
        s.on("readapis/get_server_ip", r -> BackendServer.status(200, st.seed.get("server_ip").getAsString()));
        s.on("readapis/map-key", r -> obj("status", "200", "key", st.seed.get("map_key").getAsString()));

        // uploads and mails of data
        s.on("data/app-auth/bulkData", r -> memoryReadings(st, r.need("deviceUid"), r.need("readingsFormat"), r.need("readings")));
        s.on("readapis/app-auth/mailMemoryData", r -> {
            String id = r.need("device_uid");
            List<String> rows = memoryReadings(st, id, r.need("format"), r.need("readings"));
            st.mail(r.need("email"), "Memory data of " + r.str("device_name"), rows.size() + " readings of " + id + "\n" + r.str("readings"));
            return ok();
        });
        s.on("readapis/app-auth/mail_csv_today", r -> {
            Store.Device d = known(st, r.need("device_uid"));
            ZonedDateTime day = ZonedDateTime.now(Readings.zone(r.str("tz"))).truncatedTo(ChronoUnit.DAYS);
            return csvMail(st, r.need("email"), "Today's data of " + d.name, csv(st, d, day, day.plusDays(1)));
        });
        s.on("readapis/app-auth/mail_csv_month", r -> {
            Store.Device d = known(st, r.need("device_uid"));
            ZoneId z = Readings.zone(r.str("tz"));
            return csvMail(st, r.need("email"), "Data of " + d.name + " " + r.str("start_date") + " to " + r.str("end_date"),
                    csv(st, d, Readings.day(r.need("start_date"), z), Readings.day(r.need("end_date"), z).plusDays(1)));
        });
        s.on("login/app-auth/send-mail", r -> {
            st.mail(r.need("email"), r.str("subject"), r.str("message"));
            // the contact form reads a status text that says "success"
            return obj("status", "success", "message", "Mail sent");
        });
        s.on("readapis/app-auth/device-log-upload", r -> {
            byte[] log = r.files.isEmpty() ? new byte[0] : r.files.values().iterator().next();
            st.table("device_logs").add(obj("device_uid", r.need("device_uid"), "time", r.str("time"),
                    "log", new String(log, StandardCharsets.UTF_8)));
            return obj("report_id", st.table("device_logs").size());
        });
    }

    static Store.Device known(Store st, String id) {
        Store.Device d = st.devices.get(id);
        if (d == null) throw new Req.Fail(404, "no device " + id);
        return d;
    }

    private static JsonObject hourly(Store st, Req r, String type, boolean us) {
        ZoneId z = Readings.zone(r.str("timezone"));
        ZonedDateTime end = ZonedDateTime.now(z).truncatedTo(ChronoUnit.HOURS).plusHours(1);
        return st.readings.series(known(st, r.need("deviceUid")).uid, type, end.minusHours((long) r.num(24, "hours")), end,
                ChronoUnit.HOURS, us, t -> obj("datetime", Readings.time(t)));
    }

    private static JsonObject daily(Store st, Req r, String type, boolean us) {
        ZonedDateTime day = Readings.day(r.need("date"), Readings.zone(r.str("timezone")));
        return st.readings.series(known(st, r.need("deviceUid")).uid, type, day, day.plusDays(1), ChronoUnit.HOURS, us,
                t -> obj("hour", t.getHour()));
    }

    private static JsonObject monthly(Store st, Req r, String type, boolean us) {
        ZoneId z = Readings.zone(r.str("timezone"));
        return st.readings.series(known(st, r.need("deviceUid")).uid, type, Readings.day(r.need("startDate"), z),
                Readings.day(r.need("endDate"), z), ChronoUnit.DAYS, us,
                t -> obj("day", t.getDayOfMonth(), "month", t.getMonthValue(), "year", t.getYear()));
    }

    /** MonitorStationsModel for the comma-joined ids under key (unknown ids are left out). */
    private static JsonObject model(Store st, Req r, String key) {
        String uid = r.uidOrNull();
        boolean us = Aqi.us(r.str("aqiType") != null ? r.str("aqiType") : uid == null ? "IND" : st.user(uid).aqiType);
        JsonArray list = new JsonArray();
        for (String id : r.need(key).split(",")) {
            Store.Device d = st.devices.get(id.trim());
            if (d == null) continue;
            if (key.equals("energyUids")) list.add(obj("info", energyInfo(st, d), "tag", ""));
            else if (key.equals("monitors")) list.add(monitor(st, d, us));
            else list.add(Places.entity(st, d, us, Double.NaN));
        }
        JsonObject o = obj("status", 200, "energy", new JsonArray(), "indoors", new JsonArray(),
                "monitors", new JsonArray(), "stations", new JsonArray());
        o.add(key.equals("energyUids") ? "energy" : key, list);
        return o;
    }

    /** The user's monitors (MonitorEntity) and energy meters (EnergyEntity). */
    private static JsonObject userDevices(Store st, Store.User u) {
        JsonArray monitors = new JsonArray(), energy = new JsonArray();
        for (String id : u.monitors) {
            Store.Device d = st.devices.get(id);
            if ("energy".equals(d.kind)) energy.add(obj("info", energyInfo(st, d), "tag", ""));
            else monitors.add(monitor(st, d, Aqi.us(u.aqiType)));
        }
        return obj("status", 200, "monitors", monitors, "energy", energy);
    }

    /** ProjectEntity: the project, its AQI (the mean of its monitors' latest) and the station nearest it. */
    private static JsonObject project(Store st, JsonObject p, boolean us) {
        JsonObject o = p.deepCopy();
        double sum = 0;
        int n = 0;
        for (JsonElement id : p.getAsJsonArray("deviceUids")) {
            Map.Entry<Long, Map<String, Double>> last = st.readings.latest(id.getAsString());
            int aqi = last == null ? -1 : Aqi.of(last.getValue(), us);
            if (aqi >= 0) {
                sum += aqi;
                n++;
            }
        }
        o.addProperty("aqi", n == 0 ? "" : String.valueOf(Math.round(sum / n)));
        o.add("nearestStationData", Places.nearestData(st, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble(), us));
        return o;
    }

    /** MonitorEntity: info, latest data and the alert limits. */
    private static JsonObject monitor(Store st, Store.Device d, boolean us) {
        JsonObject m = Places.entity(st, d, us, Double.NaN);
        m.add("alertLimit", d.limits != null ? d.limits : alertLimit(st, d));
        m.addProperty("tag", "");
        return m;
    }

    /** EnergyInfoEntity: the latest reading and the energy used since local midnight. */
    private static JsonObject energyInfo(Store st, Store.Device d) {
        long now = System.currentTimeMillis();
        long midnight = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli();
        Map.Entry<Long, Map<String, Double>> last = st.readings.latest(d.uid);
        Double today = st.readings.mean(d.uid, midnight, now + 1).get(Readings.ENERGY);
        JsonObject o = obj("MonitorUid", d.uid, "MonitorName", d.name, "System", d.locationName,
                "Reading", last == null || !last.getValue().containsKey(Readings.ENERGY) ? "" : String.valueOf(last.getValue().get(Readings.ENERGY)),
                "lastUpdate", last == null ? "" : Readings.time(Instant.ofEpochMilli(last.getKey()).atZone(ZoneOffset.UTC)),
                "EnergyUsedToday", today == null ? "0" : String.valueOf(Readings.round(today)), "unit", "kWh",
                "floor", d.floor, "room", d.room, "building", d.building,
                "battery", last != null && last.getValue().containsKey("battery") ? last.getValue().get("battery").intValue() : -1,
                "locationName", d.locationName);
        if (d.located()) {
            o.addProperty("lat", d.lat);
            o.addProperty("lng", d.lon);
        }
        return o;
    }

    /** AlertLimitEntity: the default limits (disabled) from the parameter texts, for the types the device reports. */
    private static JsonObject alertLimit(Store st, Store.Device d) {
        JsonObject params = st.seed.getAsJsonObject("parameters");
        JsonArray limits = new JsonArray();
        Map.Entry<Long, Map<String, Double>> last = st.readings.latest(d.uid);
        if (last != null)
            for (String t : last.getValue().keySet()) {
                if (!params.has(t)) continue;
                JsonObject p = params.getAsJsonObject(t);
                limits.add(obj("enabled", false, "granularity", p.get("granularity"), "low", p.get("min"), "high", p.get("max"),
                        "min", p.get("min"), "max", p.get("max"), "name", p.get("name"), "type", t, "unit", p.get("unit")));
            }
        return obj("device_id", d.uid, "is_default", true, "limits", limits);
    }

    /** ParameterDetails: per type its colour ranges (from the AQI breakpoints where the scale has them). */
    private static JsonObject parameterDetails(Store st, boolean us) {
        JsonObject params = st.seed.getAsJsonObject("parameters");
        JsonArray list = new JsonArray();
        for (String t : params.keySet()) {
            JsonObject p = params.getAsJsonObject(t), o = p.deepCopy();
            o.addProperty("type", t);
            if (!o.has("ranges")) {
                if (Aqi.subIndex(t, p.get("max").getAsDouble(), us) < 0) continue;
                JsonArray ranges = new JsonArray(), colors = new JsonArray();
                int last = 0;
                for (double v = 0; ranges.size() < 6 && v <= p.get("max").getAsDouble() * 4; v += p.get("granularity").getAsDouble()) {
                    int sev = Aqi.severity(Aqi.subIndex(t, v, us), us);
                    if (sev > last) {
                        ranges.add(Readings.round(v));
                        colors.add(Aqi.color(sev, us));
                        last = sev;
                    }
                }
                o.add("ranges", ranges);
                o.add("colors", colors);
            }
            list.add(o);
        }
        return obj("rangeList", list);
    }

    /** Actions for the device's latest AQI category, per pollutant at or above Moderate (else for the AQI). */
    private static JsonObject actions(Store st, Req r, String where) {
        boolean us = Aqi.us(r.str("aqi_type"));
        Map.Entry<Long, Map<String, Double>> last = st.readings.latest(known(st, r.need("device_uid")).uid);
        JsonArray bySeverity = st.seed.getAsJsonObject("actions").getAsJsonArray(where);
        JsonObject out = new JsonObject();
        if (last == null) return out;
        int aqiSev = Aqi.severity(Aqi.of(last.getValue(), us), us);
        for (Map.Entry<String, Double> e : last.getValue().entrySet()) {
            int sev = Aqi.severity(Aqi.subIndex(e.getKey(), e.getValue(), us), us);
            if (sev >= 3) out.add(e.getKey(), items(bySeverity, sev));
        }
        if (out.size() == 0 && aqiSev > 0) out.add("aqi", items(bySeverity, aqiSev));
        return out;
    }

    private static JsonArray items(JsonArray bySeverity, int sev) {
        JsonArray a = new JsonArray();
        for (JsonElement t : bySeverity.get(sev - 1).getAsJsonArray()) a.add(obj("text", t.getAsString(), "icon", ""));
        return a;
    }

    static JsonObject monitorInfo(Store.Device d) {
        JsonObject o = obj("device_uid", d.uid, "device_name", d.name, "mac_id", d.macId, "location_name", d.locationName,
                "building", d.building, "floor", d.floor, "room", d.room, "city", d.city, "state", d.state,
                "country", d.country, "device_type", d.indoor);
        if (d.located()) {
            o.addProperty("lat", d.lat);
            o.addProperty("lng", d.lon);
        }
        for (String k : d.info.keySet()) o.add(k, d.info.get(k));
        return o;
    }

    private static JsonObject display(Store st, Req r) {
        Store.Device d = known(st, r.need("device_uid"));
        d.display.addProperty("isDisplay", !"station".equals(d.kind));
        return d.display;
    }

    private static JsonObject controller(Store.Device d) {
        if (d.controller.size() == 0) {
            d.controller.addProperty("timer_state", 0);
            d.controller.addProperty("controller_state", 0);
            d.controller.addProperty("output_state", 0);
            // the thresholds the controller switches at, and whether each is in use
            d.controller.addProperty("pm25", 30.0);
            d.controller.addProperty("pm10", 50.0);
            d.controller.addProperty("co2", 700.0);
            d.controller.addProperty("pm25_state", 1);
            d.controller.addProperty("pm10_state", 0);
            d.controller.addProperty("co2_state", 0);
            d.controller.addProperty("enable_time", "8:0");
            d.controller.addProperty("disable_time", "20:0");
        }
        return d.controller;
    }

    /**
     * The monitor's memory format: header "createdDate|k1|k2", rows "ddMMyyyyHHmmss|v1|v2" joined
     * by ":". Stores each row; returns the times stored.
     */
    static List<String> memoryReadings(Store st, String device, String format, String readings) {
        String[] keys = format.split("\\|");
        DateTimeFormatter f = DateTimeFormatter.ofPattern("ddMMyyyyHHmmss").withZone(ZoneOffset.UTC);
        List<String> stored = new ArrayList<>();
        if (!st.devices.containsKey(device)) st.device(device, "monitor");
        for (String row : readings.split(":")) {
            String[] v = row.split("\\|");
            if (v.length < 2 || v[0].isEmpty()) continue;
            long at = Instant.from(f.parse(v[0])).toEpochMilli();
            Map<String, Double> values = new LinkedHashMap<>();
            for (int i = 1; i < Math.min(v.length, keys.length); i++) {
                try {
                    values.put(keys[i], Double.parseDouble(v[i]));
                } catch (NumberFormatException ignored) {
                    // a blank value: not measured
                }
            }
            st.readings.add(device, at, values);
            stored.add(v[0]);
        }
        return stored;
    }

    /** The CSV mail's reply as the app reads it: status 1 mailed, 2 no readings in the range (nothing mailed). */
    private static JsonObject csvMail(Store st, String email, String subject, String csv) {
        if (csv.indexOf('\n') == csv.length() - 1) return BackendServer.status(2, "No data in that range");
        st.mail(email, subject, csv);
        return BackendServer.status(1, "Mail sent to " + email);
    }

    /** The readings of [from, to) as CSV (time, then one column per key). */
    private static String csv(Store st, Store.Device d, ZonedDateTime from, ZonedDateTime to) {
        List<String> keys = new ArrayList<>();
        var rows = st.readings.between(d.uid, from.toInstant().toEpochMilli(), to.toInstant().toEpochMilli());
        rows.values().forEach(v -> v.keySet().forEach(k -> {
            if (!keys.contains(k)) keys.add(k);
        }));
        StringBuilder b = new StringBuilder("time," + String.join(",", keys) + "\n");
        rows.forEach((at, v) -> {
            b.append(Readings.time(ZonedDateTime.ofInstant(Instant.ofEpochMilli(at), from.getZone())));
            for (String k : keys) b.append(',').append(v.containsKey(k) ? String.valueOf(v.get(k)) : "");
            b.append('\n');
        });
        return b.toString();
    }
}
