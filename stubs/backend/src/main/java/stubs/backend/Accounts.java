// Stand-in for the app's backend (which can't be had): users, their devices and stations, version check.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.status;

/** Sign-in calls, the user's saved monitors and stations, survey, notification status, version check. */
final class Accounts {
    private Accounts() {}

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("data/app-auth/mobile-app/version", r -> version(st, r.need("current_version")));
        s.on("stand-in/version", r -> {
            if (r.str("latest_version") != null) st.latestVersion = r.str("latest_version");
            if (r.str("minimum_version") != null) st.minimumVersion = r.str("minimum_version");
            if (r.str("update_text") != null) st.updateText = r.str("update_text");
            return version(st, st.latestVersion);
        });
        s.on("core/app-auth/addFirebaseUser", r -> {
            st.user(r.uid()).registered = true;
            return ok();
        });
        s.on("core/app-auth/user/name", r -> {
            st.user(r.uid()).name = r.need("name");
            return ok();
        });
        s.on("core/app-auth/user/info", r -> {
            Store.User u = st.user(r.uid());
            return obj("status", 200, "email", u.email, "name", u.name, "aqiType", u.aqiType, "tz", u.tz);
        });
        s.on("core/app-auth/user/info/update", r -> {
            Store.User u = st.user(r.uid());
            if (r.str("aqiType", "aqi_type") != null) u.aqiType = r.str("aqiType", "aqi_type");
            if (r.str("tz", "timezone") != null) u.tz = r.str("tz", "timezone");
            if (r.str("name") != null) u.name = r.str("name");
            if (r.str("email") != null) u.email = r.str("email");
            return ok();
        });
        s.on("readapis/app-auth/delete-user", r -> {
            st.users.remove(r.uid());
            return display(new JsonObject(), "user deleted");
        });
        s.on("login/app-auth/add_hardware", r -> {
            JsonObject phone = obj("phone_id", r.need("phone_id"), "reg_token", r.str("reg_token"),
                    "app_version", r.str("app_version"), "os_version", r.str("os_version"));
            st.table("hardware").removeIf(h -> h.get("phone_id").getAsString().equals(r.str("phone_id")));
            st.table("hardware").add(phone);
            return ok();
        });
        s.on("login/app-auth/update_user_location", r -> {
            st.table("locations").add(obj("user_id", r.need("user_id"), "lat", r.num(0, "lat"), "lon", r.num(0, "lon"), "tz", r.str("tz")));
            return ok();
        });

        // the user's saved stations and monitors
        s.on("core/app-auth/getUserStations", r -> obj("status", 200, "message", "success",
                "stations", devices(st, st.user(r.uid()).stations)));
        s.on("core/app-auth/getUserDevices", r -> obj("status", 200, "message", "success",
                "monitors", devices(st, st.user(r.uid()).monitors)));
        s.on("core/app-auth/addUserStation", r -> add(st, st.user(r.uid()).stations, r.need("deviceUid", "device_uid"), "station"));
        s.on("core/app-auth/deleteUserStation", r -> remove(st.user(r.uid()).stations, r.need("deviceUid", "device_uid")));
        s.on("core/app-auth/addUserDevice", r -> add(st, st.user(r.uid()).monitors, r.need("deviceUid", "device_uid"), "monitor"));
        s.on("core/app-auth/deleteUserDevice", r -> remove(st.user(r.uid()).monitors, r.need("deviceUid", "device_uid")));
        s.on("core/app-auth/addAllUserStations", r -> addAll(st, st.user(r.uid()).stations, r.array("device_uids"), "station"));
        s.on("core/addAllUserDevices", r -> addAll(st, st.user(r.uid()).monitors, r.array("device_uids"), "monitor"));
        s.on("login/app-auth/check_id_get_name", r -> {
            Store.Device d = st.devices.get(r.need("device_uid"));
            if (d == null || "station".equals(d.kind))
                return obj("status", "failed", "message", "No monitor with the id " + r.str("device_uid"));
            return obj("status", "success", "message", "success", "device_name", d.name);
        });

        // survey
        s.on("core/getSurveyQuestions", r -> {
            Store.User u = st.user(r.uid());
            JsonArray qs = st.seedList("survey");
            for (JsonElement q : qs) {
                Boolean a = u.answers.get(q.getAsJsonObject().get("id").getAsInt());
                if (a != null) q.getAsJsonObject().addProperty("answer", a);
            }
            return obj("idToken", r.str("idToken"), "questions", qs);
        });
        s.on("core/updateSurveyQuestions", r -> {
            Store.User u = st.user(r.uid());
            for (JsonElement q : r.array("questions")) {
                JsonObject o = q.getAsJsonObject();
                if (o.has("answer") && !o.get("answer").isJsonNull())
                    u.answers.put(o.get("id").getAsInt(), o.get("answer").getAsBoolean());
            }
            return ok();
        });

        // notifications and profile image
        s.on("core/app-auth/user/get-notification-status", r -> {
            Store.User u = st.user(r.uid());
            String v = u.notifications.has("status") ? u.notifications.get("status").getAsString() : "1";
            return obj("notificationStatus", v, "status", 200, "uid", u.uid);
        });
        s.on("core/app-auth/user/set-notification-status", r -> {
            st.user(r.uid()).notifications.addProperty("status", r.need("notificationStatus"));
            return display(new JsonObject(), "notification status saved");
        });
        s.on("readapis/app-auth/user/images", r -> image(st.user(r.uid())));
        s.on("readapis/app-auth/user/images-upload", r -> {
            Store.User u = st.user(r.uid());
            if (r.files.isEmpty()) throw new Req.Fail(400, "no image");
            byte[] img = r.files.values().iterator().next();
            st.table("images").add(obj("uid", u.uid, "size", img.length));
            u.profileImage = "data:image/jpeg;base64," + java.util.Base64.getEncoder().encodeToString(img);
            return image(u);
        });
    }

    /** The version check: latest unless older than the set latest version; forced below the minimum. */
    static JsonObject version(Store st, String current) {
        boolean latest = compare(current, st.latestVersion) >= 0;
        return obj("status", 200, "is_latest_version", latest, "show_dialog", !latest,
                "force_update", compare(current, st.minimumVersion) < 0,
                "latest_version", st.latestVersion, "update_text", st.updateText);
    }

    /** Compares dotted version numbers part by part ("7.10" is after "7.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String s) {
        String d = s.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    private static JsonArray devices(Store st, Set<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            Store.Device d = st.devices.get(id);
            a.add(obj("device_uid", id, "device_name", d == null ? id : d.name));
        }
        return a;
    }

    private static JsonObject add(Store st, Set<String> list, String id, String kind) {
        Store.Device d = st.devices.get(id);
        if ("station".equals(kind) && (d == null || !"station".equals(d.kind))) throw new Req.Fail(404, "no station " + id);
        if (d == null) st.device(id, kind);
        list.add(id);
        return ok();
    }

    private static JsonObject addAll(Store st, Set<String> list, JsonArray ids, String kind) {
        for (JsonElement e : ids) add(st, list, e.getAsString(), kind);
        return ok();
    }

    private static JsonObject remove(Set<String> list, String id) {
        return list.remove(id) ? ok() : status(404, "not saved: " + id);
    }

    private static JsonObject image(Store.User u) {
        return obj("status", 200, "profileImage", u.profileImage, "coBrandingImage", "");
    }

    /** DeviceDisplaySettingModel around a display record. */
    static JsonObject display(JsonObject d, String message) {
        JsonObject o = obj("status", 200, "message", message, "msg", message,
                "isDisplay", d.has("isDisplay") && d.get("isDisplay").getAsBoolean(),
                "isEnabled", d.has("isEnabled") && d.get("isEnabled").getAsBoolean(),
                "isMode", d.has("mode"));
        o.add("displayOffDetail", d.has("displayOffDetail") ? d.get("displayOffDetail") : obj("offStartTime", null, "offEndTime", null));
        if (d.has("mode")) o.add("mode", d.get("mode"));
        return o;
    }
}
