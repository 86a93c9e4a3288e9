// Stand-in for the app's backend (which can't be had): cities, stations, nearest ones and the ranking.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.BackendServer.obj;

/** Cities and stations of the seed; nearest by great-circle distance; ranking by the AQI of each city's averaged readings. */
final class Places {
    private Places() {}

    static final long DAY = 24 * 3600_000L;

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("readapis/app-auth/city-list", r -> obj("cities", st.seedList("cities")));
        s.on("readapis/app-auth/nearest-city", r -> {
            double lat = r.num(Double.NaN, "lat"), lon = r.num(Double.NaN, "lon");
            if (Double.isNaN(lat) || Double.isNaN(lon)) throw new Req.Fail(400, "lat and lon needed");
            JsonObject best = null;
            double bestKm = Double.MAX_VALUE;
            for (JsonElement e : st.seedList("cities")) {
                JsonObject c = e.getAsJsonObject();
                double km = km(lat, lon, c.get("lat").getAsDouble(), c.get("lon").getAsDouble());
                if (km < bestKm) {
                    bestKm = km;
                    best = c;
                }
            }
            return best;
        });
        s.on("readapis/app-auth/closest_station", r -> {
            double lat = r.num(Double.NaN, "lat"), lon = r.num(Double.NaN, "lon");
            if (Double.isNaN(lat) || Double.isNaN(lon)) throw new Req.Fail(400, "lat and lon needed");
            Store.Device best = nearest(st, lat, lon);
            return entity(st, best, Aqi.us(r.str("aqi_type")), km(lat, lon, best.lat, best.lon));
        });
        s.on("core/app-auth/new-dataForecast", r -> forecast(st, r));
        s.on("readapis/app-auth/getMapData", r -> {
            double lat = r.num(Double.NaN, "lat"), lon = r.num(Double.NaN, "lon");
            if (Double.isNaN(lat) || Double.isNaN(lon)) throw new Req.Fail(400, "lat and lon needed");
            // about the half width of the map at that zoom level
            double radiusKm = 40075 / Math.pow(2, Math.max(0, Math.min(20, r.num(10, "zoom_level"))));
            List<Store.Device> near = new ArrayList<>();
            for (Store.Device d : st.devices.values())
                if ("station".equals(d.kind) && d.located() && km(lat, lon, d.lat, d.lon) <= radiusKm) near.add(d);
            near.sort(Comparator.comparingDouble(d -> km(lat, lon, d.lat, d.lon)));
            JsonArray stations = new JsonArray();
            for (Store.Device d : near.subList(0, Math.min(100, near.size())))
                stations.add(entity(st, d, Aqi.us(r.str("aqi_type")), km(lat, lon, d.lat, d.lon)));
            return obj("stations", stations);
        });
        s.on("readapis/app-auth/aqi-yearly-comparison", r -> historic(st, r));
        s.on("readapis/app-auth/leaderboard", r -> {
            boolean us = Aqi.us(r.str("aqiType"));
            String country = r.str("country");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : st.seedList("cities")) {
                JsonObject c = e.getAsJsonObject();
                if (country != null && !"all".equalsIgnoreCase(country) && !country.equalsIgnoreCase(c.get("country").getAsString()))
                    continue;
                double aqi = cityAqi(st, c.get("name").getAsString(), us);
                if (aqi < 0) continue;
                int sev = Aqi.severity(aqi, us);
                rows.add(obj("city", c.get("name").getAsString(), "state", c.get("state").getAsString(),
                        "country", c.get("country").getAsString(), "aqi", (int) Math.round(aqi),
                        "aqiColor", Aqi.color(sev, us), "aqiSeverity", sev));
            }
            rows.sort(Comparator.comparingInt(o -> o.get("aqi").getAsInt()));
            JsonArray least = new JsonArray(), most = new JsonArray();
            // the two lists never share a city: the app shows them one after the other
            int nLeast = Math.min(10, rows.size() / 2), nMost = Math.min(10, rows.size() - nLeast);
            for (int i = 0; i < nLeast; i++) least.add(rank(rows.get(i), false));
            for (int i = 0; i < nMost; i++) most.add(rank(rows.get(rows.size() - 1 - i), true));
            return obj("leastPolluted", least, "mostPolluted", most, "isLeastReversed", false);
        });
    }

    private static JsonObject rank(JsonObject row, boolean worst) {
        JsonObject o = row.deepCopy();
        o.addProperty("isWorst", worst);
        return o;
    }

    /** Forecast: each of the next days from the trend (least squares) of the last week's daily AQI. */
    static JsonObject forecast(Store st, Req r) {
        boolean us = Aqi.us(r.str("aqiType"));
        double lat = r.num(Double.NaN, "lat"), lon = r.num(Double.NaN, "lng", "lon");
        Store.Device near = null;
        for (Store.Device d : st.devices.values())
            if ("station".equals(d.kind) && d.located() && st.readings.has(d.uid) && !Double.isNaN(lat)
                    && (near == null || km(lat, lon, d.lat, d.lon) < km(lat, lon, near.lat, near.lon))) near = d;
        if (near == null) throw new Req.Fail(404, "no station near " + lat + "," + lon);
        ZonedDateTime today = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS);
        List<double[]> points = new ArrayList<>();
        for (int k = -6; k <= 0; k++) {
            long from = today.plusDays(k).toInstant().toEpochMilli();
            Double v = st.readings.value(near.uid, "aqi", from, from + DAY, us);
            if (v != null) points.add(new double[]{k, v});
        }
        double mx = 0, my = 0, sxy = 0, sxx = 0;
        for (double[] p : points) {
            mx += p[0] / points.size();
            my += p[1] / points.size();
        }
        for (double[] p : points) {
            sxy += (p[0] - mx) * (p[1] - my);
            sxx += (p[0] - mx) * (p[0] - mx);
        }
        double slope = sxx == 0 ? 0 : sxy / sxx;
        JsonArray days = new JsonArray();
        for (int k = 1; k <= 3 && !points.isEmpty(); k++) {
            int aqi = (int) Math.round(Math.max(0, Math.min(500, my + slope * (k - mx))));
            int sev = Aqi.severity(aqi, us);
            days.add(obj("date", today.plusDays(k).toLocalDateTime().toString() + ":00", "aqi", aqi,
                    "aqiText", Aqi.text(sev, us), "aqiColor", Aqi.color(sev, us), "aqiSeverity", sev));
        }
        String source = near.info.has("source") ? near.info.get("source").getAsString() : "";
        return obj("source", obj("name", source), "location", r.str("city") != null ? r.str("city") : near.city,
                "state", near.state, "latitude", String.valueOf(near.lat), "longitude", String.valueOf(near.lon), "data", days);
    }

    /** This year's and last year's daily values over the last days, and how the two averages compare. */
    static JsonObject historic(Store st, Req r) {
        Store.Device d = Devices.known(st, r.need("deviceUid"));
        boolean us = Aqi.us(r.str("aqiType"));
        String type = r.str("pollutant") == null || r.str("pollutant").isEmpty() ? "aqi" : r.str("pollutant");
        // the app names the particles pm25 and pm10 here (Utils.getApiPollutant), the readings pm_25 and pm_10
        type = Map.of("pm25", "pm_25", "pm10", "pm_10").getOrDefault(type, type);
        int n = (int) r.num(7, "days");
        ZonedDateTime today = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS);
        JsonArray data = new JsonArray();
        double[] avg = new double[2];
        for (int y = 0; y < 2; y++) {
            JsonArray list = new JsonArray();
            double sum = 0;
            for (int k = n; k >= 1; k--) {
                ZonedDateTime day = today.minusYears(y).minusDays(k);
                long from = day.toInstant().toEpochMilli();
                Double v = st.readings.value(d.uid, type, from, from + DAY, us);
                if (v == null) continue;
                list.add(obj("period", day.toLocalDate().toString(), "value", Readings.round(v), "color", Aqi.readingColor(type, v, us)));
                sum += v;
            }
            avg[y] = list.size() == 0 ? -1 : sum / list.size();
            data.add(obj("year", today.getYear() - y, "label", String.valueOf(today.getYear() - y), "readings", list));
        }
        JsonObject o = obj("status", 200, "data", data);
        if (avg[0] >= 0 && avg[1] > 0) {
            double change = (avg[0] - avg[1]) * 100 / avg[1];
            o.addProperty("label1", Math.round(Math.abs(change)) + "%");
            o.addProperty("label2", change <= 0 ? "lower than last year" : "higher than last year");
            o.addProperty("labelColor", change <= 0 ? Aqi.color(1) : Aqi.color(5));
        }
        return o;
    }

    /**
     * A city's AQI as its card on the map takes it: the AQI of each pollutant's mean over the latest
     * readings of the city's stations (those of the last day); -1 without data.
     */
    static double cityAqi(Store st, String city, boolean us) {
        long now = System.currentTimeMillis();
        Map<String, double[]> sums = new HashMap<>();
        for (Store.Device d : st.devices.values()) {
            Map.Entry<Long, Map<String, Double>> last = st.readings.latest(d.uid);
            if (!"station".equals(d.kind) || !city.equalsIgnoreCase(d.city) || last == null || last.getKey() < now - DAY) continue;
            last.getValue().forEach((k, v) -> {
                double[] a = sums.computeIfAbsent(k, x -> new double[2]);
                a[0] += v;
                a[1]++;
            });
        }
        Map<String, Double> means = new HashMap<>();
        sums.forEach((k, a) -> means.put(k, a[0] / a[1]));
        return Aqi.of(means, us);
    }

    /** The station nearest lat, lon. */
    static Store.Device nearest(Store st, double lat, double lon) {
        Store.Device best = null;
        for (Store.Device d : st.devices.values())
            if ("station".equals(d.kind) && d.located()
                    && (best == null || km(lat, lon, d.lat, d.lon) < km(lat, lon, best.lat, best.lon))) best = d;
        if (best == null) throw new Req.Fail(404, "no station");
        return best;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** InfoEntity of a device; distance in km or NaN. */
    static JsonObject info(Store.Device d, double km) {
        JsonObject o = obj("device_uid", d.uid, "device_name", d.name, "mac_address", d.macId,
                "is_gps_ony_enabled", "gps".equals(d.kind),
                "indoor", "station".equals(d.kind) ? 0 : d.indoor, "isOutdoor", "station".equals(d.kind) || d.indoor == 0,
                "location_name", d.locationName, "building", d.building, "floor", d.floor, "room", d.room,
                "city", d.city, "state", d.state, "country", d.country,
                "distance", Double.isNaN(km) ? "" : String.format(Locale.ROOT, "%.1f", km), "battery", -1);
        if (d.located()) {
            o.addProperty("lat", d.lat);
            o.addProperty("lng", d.lon);
        }
        for (String k : d.info.keySet()) if (!o.has(k)) o.add(k, d.info.get(k));
        return o;
    }

    /** NearestStationDataEntity: the station nearest lat, lon and its latest data (outdoor_type 3, the nearest station). */
    static JsonObject nearestData(Store st, double lat, double lon, boolean us) {
        Store.Device d = nearest(st, lat, lon);
        JsonObject recent = st.readings.recentData(d.uid, us, st.seed.getAsJsonObject("parameters"));
        Map.Entry<Long, Map<String, Double>> last = st.readings.latest(d.uid);
        return obj("deviceUid", d.uid, "device_name", d.name, "distance", info(d, km(lat, lon, d.lat, d.lon)).get("distance"),
                "lat", String.valueOf(d.lat), "lon", String.valueOf(d.lon), "aqi_color", recent.get("combined_aqi_color"),
                "aqi_severity", recent.get("aqi_severity"), "aqi_text", recent.get("aqi_text"),
                "combined_aqi_severity", recent.get("combined_aqi_severity").getAsString(), "created_dt", recent.get("created_dt"),
                "last_updated", recent.get("created_dt"), "outdoor_type", 3, "readings", recent.get("readings"),
                "value", last == null ? -1 : Aqi.of(last.getValue(), us));
    }

    /** StationEntity / MonitorEntity: {info, recentData}. */
    static JsonObject entity(Store st, Store.Device d, boolean us, double km) {
        return obj("info", info(d, km), "recentData", st.readings.recentData(d.uid, us, st.seed.getAsJsonObject("parameters")));
    }
}
