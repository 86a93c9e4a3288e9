// Stand-in for the app's backend (which can't be had): readings it is given and what follows from them.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.function.Function;

/** Per device, readings by time; averages, series and AQI are computed from them on each ask. */
final class Readings {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The energy meters' reading key: energy used (kWh) since the previous reading. */
    static final String ENERGY = "energy";

    private final Map<String, TreeMap<Long, Map<String, Double>>> byDevice = new HashMap<>();

    static Map<String, Double> values(JsonObject o) {
        Map<String, Double> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            try {
                m.put(e.getKey(), e.getValue().getAsDouble());
            } catch (RuntimeException ignored) {
                // not a number: not a reading
            }
        }
        return m;
    }

    void add(String device, long at, Map<String, Double> values) {
        byDevice.computeIfAbsent(device, k -> new TreeMap<>()).merge(at, new LinkedHashMap<>(values), (a, b) -> {
            a.putAll(b);
            return a;
        });
    }

    boolean has(String device) {
        return byDevice.containsKey(device);
    }

    int count(String device) {
        return byDevice.getOrDefault(device, new TreeMap<>()).size();
    }

    Map.Entry<Long, Map<String, Double>> latest(String device) {
        TreeMap<Long, Map<String, Double>> t = byDevice.get(device);
        return t == null || t.isEmpty() ? null : t.lastEntry();
    }

    NavigableMap<Long, Map<String, Double>> between(String device, long from, long to) {
        return byDevice.getOrDefault(device, new TreeMap<>()).subMap(from, true, to, false);
    }

    /** Per-key means of the readings in [from, to), or an empty map. */
    Map<String, Double> mean(String device, long from, long to) {
        Map<String, double[]> acc = new LinkedHashMap<>();
        for (Map<String, Double> r : between(device, from, to).values())
            for (Map.Entry<String, Double> e : r.entrySet()) {
                double[] a = acc.computeIfAbsent(e.getKey(), k -> new double[2]);
                a[0] += e.getValue();
                a[1]++;
            }
        Map<String, Double> out = new LinkedHashMap<>();
        acc.forEach((k, a) -> out.put(k, ENERGY.equals(k) ? a[0] : a[0] / a[1]));
        return out;
    }

    /** The value of one type over [from, to): the AQI of the means for "aqi", else the mean (energy: the sum). */
    Double value(String device, String type, long from, long to, boolean us) {
        Map<String, Double> m = mean(device, from, to);
        if ("aqi".equals(type)) {
            int aqi = Aqi.of(m, us);
            return aqi < 0 ? null : (double) aqi;
        }
        return m.get(type);
    }

    /**
     * A series for the history screens: one bucket per step from start to end, those with data
     * become readings (with the fields label gives them), plus their average.
     */
    JsonObject series(String device, String type, ZonedDateTime start, ZonedDateTime end, ChronoUnit step,
                      boolean us, Function<ZonedDateTime, JsonObject> label) {
        JsonArray list = new JsonArray();
        double sum = 0;
        for (ZonedDateTime t = start; t.isBefore(end); t = t.plus(1, step)) {
            Double v = value(device, type, t.toInstant().toEpochMilli(), t.plus(1, step).toInstant().toEpochMilli(), us);
            if (v == null) continue;
            JsonObject r = label.apply(t);
            r.addProperty("value", round(v));
            r.addProperty("color", Aqi.readingColor(type, v, us));
            list.add(r);
            sum += v;
        }
        JsonObject avg = new JsonObject();
        if (list.size() > 0) {
            double a = ENERGY.equals(type) ? sum : sum / list.size();
            avg.addProperty("value", round(a));
            avg.addProperty("color", Aqi.readingColor(type, a, us));
            avg.addProperty("text", "aqi".equals(type) ? Aqi.text(Aqi.severity(a, us), us) : "");
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.add("readings", list);
        out.add("average", avg);
        return out;
    }

    static ZoneId zone(String tz) {
        try {
            return tz == null || tz.isEmpty() ? ZoneOffset.UTC : ZoneId.of(tz);
        } catch (RuntimeException e) {
            return ZoneOffset.UTC;
        }
    }

    static ZonedDateTime day(String date, ZoneId zone) {
        return LocalDate.parse(date.substring(0, 10)).atStartOfDay(zone);
    }

    static String time(ZonedDateTime t) {
        return t.format(TIME);
    }

    static String iso(long at) {
        return ISO.format(Instant.ofEpochMilli(at));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** ReadingEntity list for a set of values (names and units from the seed's parameter texts). */
    static JsonArray readingList(Map<String, Double> values, boolean us, JsonObject params) {
        JsonArray list = new JsonArray();
        List<String> types = new ArrayList<>(values.keySet());
        int aqi = Aqi.of(values, us);
        if (aqi >= 0) list.add(reading("aqi", aqi, us, params));
        for (String t : types) if (isParameter(t)) list.add(reading(t, values.get(t), us, params));
        return list;
    }

    /** Battery and position travel with the readings but are not parameters (nor is a given AQI). */
    static boolean isParameter(String key) {
        return !key.equals("battery") && !key.equals("lat") && !key.equals("lon") && !key.equals("aqi");
    }

    static JsonObject reading(String type, double value, boolean us, JsonObject params) {
        JsonObject p = params.has(type) ? params.getAsJsonObject(type) : new JsonObject();
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        r.addProperty("value", round(value));
        r.addProperty("color", Aqi.readingColor(type, value, us));
        r.addProperty("name", p.has("name") ? p.get("name").getAsString() : type);
        r.addProperty("label", p.has("name") ? p.get("name").getAsString() : type);
        r.addProperty("unit", p.has("unit") ? p.get("unit").getAsString() : "");
        return r;
    }

    /** RecentDataEntity for a device: its latest reading, the AQI and its category. */
    JsonObject recentData(String device, boolean us, JsonObject params) {
        Map.Entry<Long, Map<String, Double>> last = latest(device);
        Map<String, Double> v = last == null ? Map.of() : last.getValue();
        int aqi = Aqi.of(v, us);
        int sev = Aqi.severity(aqi, us);
        JsonObject r = new JsonObject();
        r.addProperty("aqi_health_impact", Aqi.impact(sev));
        r.addProperty("aqi_severity", sev);
        r.addProperty("aqi_text", Aqi.text(sev, us));
        r.addProperty("battery", v.containsKey("battery") ? v.get("battery").intValue() : -1);
        r.addProperty("combined_aqi_color", Aqi.color(sev, us));
        r.addProperty("combined_aqi_severity", sev);
        r.addProperty("controller_state", 0);
        r.addProperty("created_dt", last == null ? "" : iso(last.getKey()));
        r.addProperty("output_state", 0);
        r.add("readings", readingList(v, us, params));
        return r;
    }
}
