// Stand-in for the app's backend (which can't be had): patients, symptoms, peak flow, inhalers, PFT reports.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.status;

/**
 * Each user's patients and their records. Symptom options are scores (0 = none); the control
 * score of a day is their sum. Peak flow and spirometry are judged against predicted values from
 * the patient's age, height and gender.
 */
final class Health {
    private Health() {}

    static final String GREEN = Aqi.color(1), YELLOW = Aqi.color(3), RED = Aqi.color(5);
    static final String[] SYMPTOMS = {"cough", "wheeze", "shortnessOfBreath", "dayTimeLimitation", "nightTimeLimitation"};
    static final String[] SYMPTOM_LABELS = {"Cough", "Wheeze", "Shortness of breath", "Day-time limitation", "Night-time limitation"};
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter DMY_SLASH = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter PUFF = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");

    static void register(BackendServer s) {
        Store st = s.store;
        // patients
        s.on("tracksymptoms/app-auth/user-patients", r -> {
            String uid = r.uid();
            JsonArray list = new JsonArray();
            for (JsonObject p : st.table("patients")) if (p.get("uid").getAsString().equals(uid)) list.add(patientData(st, p));
            JsonObject reminders = reminderFlags(st, uid);
            JsonObject o = obj("status", 200, "meassage", "success", "patients", list);
            reminders.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        });
        s.on("tracksymptoms/app-auth/patient/create", r -> {
            JsonObject p = obj("patientId", "p" + st.id(), "uid", r.uid());
            st.table("patients").add(p);
            return savePatient(p, r);
        });
        s.on("tracksymptoms/app-auth/patient/update", r -> savePatient(patient(st, r), r));
        s.on("tracksymptoms/app-auth/patient/delete", r -> {
            // the app names the patients to delete in a "patientIds" list
            List<JsonObject> ps = new ArrayList<>();
            if (r.body.has("patientIds")) for (JsonElement e : r.array("patientIds")) ps.add(owned(st, e.getAsString(), r.uid()));
            else ps.add(patient(st, r));
            for (JsonObject p : ps) {
                String id = p.get("patientId").getAsString();
                st.table("patients").remove(p);
                for (String t : new String[]{"records", "reminders", "pft", "pft_uploads", "medicines"})
                    st.table(t).removeIf(o -> o.has("patientId") && o.get("patientId").getAsString().equals(id));
            }
            return status(200, "Patient deleted");
        });

        // symptom and peak-flow records
        s.on("tracksymptoms/app-auth/v2/patient/record", r ->
                obj("status", 200, "record", record(st, patient(st, r), day(r.need("recordDate")), false)));
        s.on("tracksymptoms/app-auth/v2/patient/record/create", r -> saveRecord(st, r, "records"));
        s.on("tracksymptoms/app-auth/v2/patient/record/update", r -> saveRecord(st, r, "records"));
        s.on("tracksymptoms/app-auth/patient/record/week/save", r -> saveRecord(st, r, "week_records"));
        s.on("tracksymptoms/app-auth/patient/record/week/get", r ->
                obj("status", 200, "record", record(st, "week_records", patient(st, r), day(r.need("recordDate")), false)));
        s.on("tracksymptoms/app-auth/duration-choices", r -> {
            JsonObject all = st.seed.getAsJsonObject("symptom_choices");
            String duration = r.need("duration");
            if (!all.has(duration)) throw new Req.Fail(404, "no choices for duration " + duration);
            return obj("status", 200, "message", "success", "choices", all.get(duration));
        });
        s.on("tracksymptoms/app-auth/patient/pef/delete", r -> {
            JsonObject rec = record(st, patient(st, r), day(r.need("recordDate")), false);
            if (rec == null || !removeById(rec.getAsJsonArray("peakFlowRate"), r.need("id"))) throw new Req.Fail(404, "no such reading");
            return status(200, "Reading deleted");
        });
        s.on("tracksymptoms/app-auth/records-control-score", r -> {
            JsonObject p = patient(st, r);
            LocalDate from = day(r.need("startDate")), to = day(r.need("endDate"));
            JsonArray records = new JsonArray();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                JsonObject rec = record(st, p, d, false);
                if (rec == null) continue;
                int score = controlScore(rec);
                records.add(obj("recordDate", d.format(DMY), "controlScore",
                        obj("value", score, "color", controlColor(score), "date", d.format(DMY))));
            }
            return obj("status", 200, "records", records, "weekData", new JsonArray());
        });
        s.on("tracksymptoms/app-auth/patient/report/week", r -> report(st, r, 7));
        s.on("tracksymptoms/app-auth/patient/report", r -> report(st, r, 1));
        s.on("tracksymptoms/app-auth/patient/report/mail", r -> {
            JsonObject p = patient(st, r);
            StringBuilder b = new StringBuilder("date,control score,peak flow\n");
            for (JsonObject rec : st.table("records"))
                if (rec.get("patientId").getAsString().equals(p.get("patientId").getAsString()))
                    b.append(rec.get("recordDate").getAsString()).append(',').append(controlScore(rec)).append(',')
                            .append(rec.getAsJsonArray("peakFlowRate")).append('\n');
            st.mail(r.need("email"), "Symptom records of " + p.get("name").getAsString(), b.toString());
            return status(200, "Mail sent");
        });
        s.on("tracksymptoms/app-auth/reminder/list", r -> {
            String uid = r.uid();
            JsonArray list = new JsonArray();
            for (JsonObject o : st.table("symptom_reminders"))
                if (o.get("uid").getAsString().equals(uid)) {
                    JsonObject out = o.deepCopy();
                    out.remove("uid");
                    list.add(out);
                }
            return list;
        });
        s.on("tracksymptoms/app-auth/reminder/create", r -> {
            String uid = r.uid();
            JsonObject rem = r.body.deepCopy();
            rem.remove("idToken");
            JsonObject old = null;
            for (JsonObject o : st.table("symptom_reminders"))
                if (o.get("uid").getAsString().equals(uid) && (r.str("reminder_id") != null
                        ? o.get("reminder_id").getAsString().equals(r.str("reminder_id"))
                        : o.get("reminder_type").getAsString().equals(r.need("reminder_type")))) old = o;
            if (old != null) st.table("symptom_reminders").remove(old);
            rem.addProperty("reminder_id", old != null ? old.get("reminder_id").getAsInt() : st.id());
            rem.addProperty("uid", uid);
            st.table("symptom_reminders").add(rem);
            JsonObject out = rem.deepCopy();
            out.remove("uid");
            return out;
        });

        // medicines, inhaler reminders, doses and adherence
        s.on("asthmatracker/app-auth/list-of-medicines", r -> {
            r.uid();
            String patient = r.need("patientId");
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            List<JsonObject> all = new ArrayList<>();
            st.seed.getAsJsonArray("medicines").forEach(m -> all.add(m.getAsJsonObject()));
            for (JsonObject m : st.table("medicines")) if (m.get("patientId").getAsString().equals(patient)) all.add(m);
            for (JsonObject m : all)
                groups.computeIfAbsent(m.get("companyName").getAsString(), k -> obj("name", k, "country", m.get("country"), "medicine", new JsonArray()))
                        .getAsJsonArray("medicine").add(obj("id", m.get("id"), "name", m.get("name"), "concentration", m.get("concentration")));
            return obj("status", 1, "data", BackendServer.arr(groups.values()));
        });
        s.on("asthmatracker/app-auth/add-medicines", r -> {
            r.uid();
            int id = 1000 + st.id();
            st.table("medicines").add(obj("id", id, "name", r.need("name"), "concentration", "", "companyName", r.need("companyName"),
                    "country", r.str("country"), "patientId", r.need("patientId"), "type", "Preventer"));
            return obj("status", 1, "data", obj("id", id));
        });
        s.on("asthmatracker/app-auth/add-inhaler-reminder", r -> {
            JsonObject p = patient(st, r);
            JsonObject rem = obj("reminderId", st.id(), "patientId", p.get("patientId"), "uid", p.get("uid"),
                    "created", LocalDate.now(ZoneOffset.UTC).toString());
            st.table("reminders").add(rem);
            return saveReminder(st, rem, r);
        });
        s.on("asthmatracker/app-auth/update-inhaler-reminder", r -> saveReminder(st, reminder(st, r), r));
        s.on("asthmatracker/app-auth/delete-inhaler-reminder", r -> {
            st.table("reminders").remove(reminder(st, r));
            return obj("status", 1, "data", obj("id", Integer.parseInt(r.need("reminderId"))));
        });
        s.on("asthmatracker/app-auth/inhaler-reminder-list", r -> obj("status", 1, "data", reminders(st, patient(st, r))));
        s.on("asthmatracker/app-auth/user-inhaler-reminder-list", r -> {
            String uid = r.uid();
            JsonArray data = new JsonArray();
            for (JsonObject p : st.table("patients"))
                if (p.get("uid").getAsString().equals(uid))
                    data.add(obj("id", p.get("patientId"), "name", p.get("name"), "reminders", reminders(st, p)));
            return obj("status", 1, "data", data);
        });
        s.on("asthmatracker/app-auth/add-inhaler-puff-time", r -> {
            JsonObject rem = st.find("reminders", "reminderId", r.need("inhalerId"));
            if (!rem.get("uid").getAsString().equals(r.uid())) throw new Req.Fail(403, "not your reminder");
            int id = st.id();
            for (String t : r.need("puffTimestampList").split(",")) {
                LocalDateTime.parse(t.trim(), PUFF);
                st.table("puffs").add(obj("id", id, "reminderId", rem.get("reminderId"), "at", t.trim()));
            }
            return obj("status", 1, "data", obj("id", id));
        });
        s.on("asthmatracker/app-auth/lastest-adherence", r -> {
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            JsonObject p = patient(st, r);
            return obj("status", 1, "data", obj("preventer", adherence(st, p, today.minusDays(6), today, "Preventer"),
                    "reliever", adherence(st, p, today.minusDays(6), today, "Reliever")));
        });
        s.on("asthmatracker/app-auth/period-adherence", r ->
                obj("status", 1, "data", obj("preventer", adherence(st, patient(st, r), day(r.need("startDate")), day(r.need("endDate")), "Preventer"))));

        // PFT reports
        s.on("tracksymptoms/app-auth/patient/pft/list", r -> {
            JsonObject p = patient(st, r);
            JsonArray reports = new JsonArray();
            for (JsonObject rep : pftReports(st, p))
                reports.add(obj("created_date", rep.get("created_date"), "image_url", rep.get("image_url"),
                        "report_id", rep.get("report_id"), "report", pftValues(p, rep)));
            return obj("status", 200, "reports", reports);
        });
        s.on("tracksymptoms/app-auth/patient/pft/create-record", r -> {
            JsonObject p = patient(st, r);
            JsonObject rep = obj("report_id", st.id(), "patientId", p.get("patientId"), "image_url", "",
                    "created_date", LocalDateTime.now(ZoneOffset.UTC).format(Readings.ISO.withZone(ZoneOffset.UTC)));
            // the values typed for the patient's upload (no text recognition here): the report keeps the uploaded file
            for (JsonObject up : st.table("pft_uploads"))
                if (up.get("patientId").equals(p.get("patientId")) && !up.has("report_id")) {
                    up.add("report_id", rep.get("report_id"));
                    rep.addProperty("image_url", s.baseUrl() + "stand-in/files?id=" + up.get("file_id").getAsString());
                }
            setPft(rep, r);
            st.table("pft").add(rep);
            return pftValues(p, rep);
        });
        s.on("tracksymptoms/app-auth/patient/pft/update-value", r -> {
            JsonObject p = patient(st, r);
            setPft(pftReport(st, p, r.need("reportId", "report_id")), r);
            return status(200, "Report updated");
        });
        s.on("tracksymptoms/app-auth/patient/pft/delete", r -> {
            String uid = r.uid();
            JsonObject rep = st.find("pft", "report_id", r.need("report_id"));
            owned(st, rep.get("patientId").getAsString(), uid);
            st.table("pft").remove(rep);
            return status(200, "Report deleted");
        });
        s.on("tracksymptoms/app-auth/patient/pft/assesment", r -> assessment(st, r));
        s.on("tracksymptoms/patient/pft/upload", r -> {
            JsonObject p = patient(st, r);
            if (r.files.isEmpty()) throw new Req.Fail(400, "no report file");
            // no text recognition here: the file is kept and the values are left for the user to type (create-record)
            String date = iso(r.str("created_date")), id = String.valueOf(st.id());
            st.files.put(id, r.files.values().iterator().next());
            st.table("pft_uploads").add(obj("patientId", p.get("patientId"), "file_id", id, "report_date", date));
            return obj("ocr_failed", true, "report_date", date);
        });
        s.on("tracksymptoms/app-auth/patient/pft/email-latest-assessment-report", r -> {
            JsonObject p = patient(st, r);
            int size = r.files.isEmpty() ? 0 : r.files.values().iterator().next().length;
            st.mail(r.need("email"), "PFT assessment of " + p.get("name").getAsString(), "assessment image attached (" + size + " bytes)");
            return obj("status", 200, "message", "Mail sent");
        });
        s.on("tracksymptoms/patient/pft/email-latest-report", r -> {
            JsonObject p = patient(st, r);
            List<JsonObject> reps = pftReports(st, p);
            if (reps.isEmpty()) throw new Req.Fail(404, "no report");
            JsonObject rep = r.str("report_id") == null ? reps.get(reps.size() - 1) : pftReport(st, p, r.str("report_id"));
            st.mail(r.need("email"), "PFT report of " + p.get("name").getAsString(), pftValues(p, rep).toString());
            return status(200, "Mail sent");
        });
    }

    // ---- patients

    /** The patient named by patientId / patient in the request, if the signed-in user owns it. */
    static JsonObject patient(Store st, Req r) {
        return owned(st, r.need("patientId", "patient", "patient_id"), r.uid());
    }

    private static JsonObject owned(Store st, String patientId, String uid) {
        JsonObject p = st.find("patients", "patientId", patientId);
        if (!p.get("uid").getAsString().equals(uid)) throw new Req.Fail(403, "not your patient");
        return p;
    }

    private static JsonObject savePatient(JsonObject p, Req r) {
        for (String k : new String[]{"name", "dateOfBirth", "gender", "weight", "height", "hasAsthma", "isSmoker", "relationship", "duration"})
            if (r.body.has(k) && !r.body.get(k).isJsonNull()) p.add(k, r.body.get(k));
        if (!p.has("name") || !p.has("dateOfBirth")) throw new Req.Fail(400, "name and dateOfBirth needed");
        return obj("status", 200, "message", "success", "patientId", p.get("patientId").getAsString());
    }

    private static JsonObject patientData(Store st, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("uid");
        o.addProperty("has_report", !pftReports(st, p).isEmpty());
        if (!o.has("duration")) o.addProperty("duration", 1);
        return o;
    }

    private static JsonObject reminderFlags(Store st, String uid) {
        boolean daily = false, weekly = false, pef = false;
        for (JsonObject o : st.table("symptom_reminders")) {
            if (!o.get("uid").getAsString().equals(uid) || (o.has("is_activated") && !o.get("is_activated").getAsBoolean())) continue;
            int type = o.has("reminder_type") ? o.get("reminder_type").getAsInt() : -1;
            boolean isDaily = o.has("is_daily") && o.get("is_daily").getAsBoolean();
            if (type == 2) pef = true;
            else if (isDaily) daily = true;
            else weekly = true;
        }
        return obj("daily_symptoms_reminder", daily, "weekly_symptoms_reminder", weekly, "peakflow_reminder", pef);
    }

    static int age(JsonObject p) {
        try {
            return Period.between(LocalDate.parse(p.get("dateOfBirth").getAsString(), DMY), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 30;
        }
    }

    private static double num(JsonObject o, String k, double dflt) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : dflt;
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static boolean female(JsonObject p) {
        return num(p, "gender", 1) == 2;
    }

    // ---- records

    /** A day from "dd-MM-yyyy[ hh:mm]", "dd/MM/yyyy" or "yyyy-MM-dd". */
    static LocalDate day(String s) {
        String d = s.trim();
        if (d.length() > 10) d = d.substring(0, 10);
        if (d.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(d);
        return LocalDate.parse(d.replace('/', '-'), DMY);
    }

    private static JsonObject record(Store st, JsonObject p, LocalDate day, boolean create) {
        return record(st, "records", p, day, create);
    }

    /** A day's record ("records") or a week's, keyed by its first day ("week_records"). */
    private static JsonObject record(Store st, String table, JsonObject p, LocalDate day, boolean create) {
        String id = p.get("patientId").getAsString(), key = day.format(DMY);
        for (JsonObject rec : st.table(table))
            if (rec.get("patientId").getAsString().equals(id) && rec.get("recordDate").getAsString().equals(key)) return rec;
        if (!create) return null;
        JsonObject rec = obj("patientId", id, "recordDate", key, "peakFlowRate", new JsonArray());
        st.table(table).add(rec);
        return rec;
    }

    /** Create and update alike: symptoms given replace the day's; readings with an id are changed, the others added. */
    private static JsonObject saveRecord(Store st, Req r, String table) {
        JsonObject p = patient(st, r);
        JsonObject rec = record(st, table, p, day(r.need("recordDate", "recordOn")), true);
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            String k = e.getKey();
            if (k.equals("idToken") || k.equals("peakFlowRate") || k.equals("recordDate") || k.equals("patientId") || e.getValue().isJsonNull()) continue;
            rec.add(k, e.getValue());
        }
        double predicted = predictedPef(p);
        JsonArray pefs = rec.getAsJsonArray("peakFlowRate");
        for (JsonElement e : r.array("peakFlowRate")) {
            JsonObject in = e.getAsJsonObject();
            if (!in.has("value") || in.get("value").isJsonNull()) continue;
            JsonObject pef = null;
            if (in.has("id") && !in.get("id").isJsonNull())
                for (JsonElement o : pefs) if (o.getAsJsonObject().get("id").getAsString().equals(in.get("id").getAsString())) pef = o.getAsJsonObject();
            if (pef == null) {
                pef = obj("id", st.id());
                pefs.add(pef);
            }
            int v = in.get("value").getAsInt();
            pef.addProperty("value", v);
            pef.addProperty("updatedOn", Readings.time(ZonedDateTime.now(ZoneOffset.UTC)));
            pef.addProperty("color", pefColor(v, predicted));
            pef.addProperty("text", (int) Math.round(v * 100 / predicted));
        }
        return status(200, "Record saved");
    }

    private static boolean removeById(JsonArray a, String id) {
        for (int i = 0; i < a.size(); i++)
            if (a.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                a.remove(i);
                return true;
            }
        return false;
    }

    static int controlScore(JsonObject rec) {
        int sum = 0;
        for (String k : SYMPTOMS) sum += (int) num(rec, k, 0);
        return sum;
    }

    static String controlColor(double score) {
        return score <= 2 ? GREEN : score <= 6 ? YELLOW : RED;
    }

    static String controlText(double score) {
        return score <= 2 ? "Well controlled" : score <= 6 ? "Partly controlled" : "Poorly controlled";
    }

    /** Predicted peak flow (L/min): Nunn and Gregg for adults, by height for children. */
    static double predictedPef(JsonObject p) {
        double h = num(p, "height", 165), age = age(p);
        if (age < 18) return Math.max(100, (h - 100) * 5 + 100);
        double m = h / 100;
        return Math.max(100, female(p) ? ((m * 3.72) + 2.24 - age * 0.03) * 60 : ((m * 5.48) + 1.58 - age * 0.041) * 60);
    }

    static String pefColor(double value, double predicted) {
        double pct = value * 100 / predicted;
        return pct >= 80 ? GREEN : pct >= 50 ? YELLOW : RED;
    }

    /** PatientReport for the days from recordDate: AQI at the station, peak flow, control score, symptoms. */
    private static JsonObject report(Store st, Req r, int days) {
        JsonObject p = patient(st, r);
        LocalDate start = day(r.need("recordDate"));
        boolean us = Aqi.us(st.user(r.uid()).aqiType);
        double predicted = predictedPef(p);
        JsonArray aqi = new JsonArray(), pefReadings = new JsonArray(), scoreReadings = new JsonArray();
        List<Double> pefs = new ArrayList<>();
        double scoreSum = 0;
        int scoreDays = 0;
        int[] symptomDays = new int[SYMPTOMS.length];
        for (int i = 0; i < days; i++) {
            LocalDate d = start.plusDays(i);
            String date = d.format(DMY);
            String station = r.str("stationUid");
            long from = d.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            Double a = station == null ? null : st.readings.value(station, "aqi", from, from + Places.DAY, us);
            if (a != null) aqi.add(obj("color", Aqi.color(Aqi.severity(a, us), us), "value", (int) Math.round(a), "date", date));
            JsonObject rec = record(st, p, d, false);
            if (rec == null) continue;
            for (JsonElement e : rec.getAsJsonArray("peakFlowRate")) {
                double v = e.getAsJsonObject().get("value").getAsDouble();
                pefs.add(v);
                pefReadings.add(obj("color", pefColor(v, predicted), "value", v, "date", date));
            }
            int score = controlScore(rec);
            scoreSum += score;
            scoreDays++;
            scoreReadings.add(obj("color", controlColor(score), "value", score, "date", date));
            for (int k = 0; k < SYMPTOMS.length; k++) if (num(rec, SYMPTOMS[k], 0) > 0) symptomDays[k]++;
        }
        // a week's report also scores the weekly answers saved for it (record/week/save)
        JsonObject week = days == 7 ? record(st, "week_records", p, start, false) : null;
        if (week != null) {
            int score = controlScore(week);
            scoreSum += score;
            scoreDays++;
            scoreReadings.add(obj("color", controlColor(score), "value", score, "date", start.format(DMY)));
        }
        JsonObject report;
        if (pefs.isEmpty() && scoreDays == 0) {
            report = obj("no_data", true, "symptoms", new JsonArray());
        } else {
            double mean = pefs.stream().mapToDouble(Double::doubleValue).average().orElse(0);
            double spread = pefs.isEmpty() ? 0 : (pefs.stream().mapToDouble(Double::doubleValue).max().getAsDouble()
                    - pefs.stream().mapToDouble(Double::doubleValue).min().getAsDouble()) / mean;
            boolean falling = pefs.size() > 1 && pefs.get(pefs.size() - 1) < pefs.get(0) * 0.9;
            boolean volatile_ = spread > 0.2;
            JsonArray suggestions = new JsonArray();
            if (falling) suggestions.add("Peak flow is falling: review the treatment with your doctor");
            if (volatile_) suggestions.add("Peak flow varies more than 20%");
            JsonArray symptoms = new JsonArray();
            for (int k = 0; k < SYMPTOMS.length; k++) symptoms.add(obj("value", symptomDays[k] + " days", "label", SYMPTOM_LABELS[k]));
            double avgScore = scoreDays == 0 ? 0 : scoreSum / scoreDays;
            report = obj("peakFlowRate", obj("average", pefs.isEmpty() ? null : obj("value", Readings.round(mean),
                            "text", Math.round(mean * 100 / predicted) + "% of predicted", "color", pefColor(mean, predicted),
                            "prescribed", (int) Math.round(predicted)), "readings", pefReadings),
                    "controlScore", obj("average", obj("value", Readings.round(avgScore), "text", controlText(avgScore),
                            "color", controlColor(avgScore)), "readings", scoreReadings),
                    "progressionAndVolatility", obj("progression", falling, "volatility", volatile_, "suggestions", suggestions),
                    "symptoms", symptoms, "no_data", false);
            // a one-day report also gives its figures as the day's (what the day view reads)
            if (days == 1)
                for (String k : new String[]{"peakFlowRate", "controlScore"})
                    report.getAsJsonObject(k).add("day", report.getAsJsonObject(k).get("average"));
        }
        return obj("status", 200, "message", "success", "aqi", obj("readings", aqi), "report", report);
    }

    // ---- inhaler reminders and adherence

    private static JsonObject reminder(Store st, Req r) {
        JsonObject rem = st.find("reminders", "reminderId", r.need("reminderId"));
        if (!rem.get("uid").getAsString().equals(r.uid())) throw new Req.Fail(403, "not your reminder");
        return rem;
    }

    private static JsonObject saveReminder(Store st, JsonObject rem, Req r) {
        if (r.str("medicineId") != null) rem.addProperty("medicineId", Integer.parseInt(r.str("medicineId")));
        if (!rem.has("medicineId")) throw new Req.Fail(400, "missing medicineId");
        rem.addProperty("noOfPuff", (int) r.num(num(rem, "noOfPuff", 1), "noOfPuff"));
        rem.addProperty("onlyAsNeeded", Boolean.parseBoolean(r.str("onlyAsNeeded")));
        if (r.body.has("reminderTimeList")) {
            JsonArray times = new JsonArray();
            for (JsonElement t : r.array("reminderTimeList")) times.add(obj("id", st.id(), "reminderTime", t.getAsString(), "isActive", true));
            rem.add("reminderTimeList", times);
        }
        return obj("status", 1, "data", obj("id", rem.get("reminderId")));
    }

    private static JsonObject medicine(Store st, int id) {
        for (JsonElement m : st.seed.getAsJsonArray("medicines")) if (m.getAsJsonObject().get("id").getAsInt() == id) return m.getAsJsonObject();
        return st.find("medicines", "id", String.valueOf(id));
    }

    /** MedicationReminderData of a patient; a time's status tells whether today's dose was taken. */
    private static JsonArray reminders(Store st, JsonObject p) {
        String today = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        JsonArray out = new JsonArray();
        for (JsonObject rem : st.table("reminders")) {
            if (!rem.get("patientId").getAsString().equals(p.get("patientId").getAsString())) continue;
            JsonObject m = medicine(st, rem.get("medicineId").getAsInt());
            JsonArray times = new JsonArray();
            if (rem.has("reminderTimeList"))
                for (JsonElement t : rem.getAsJsonArray("reminderTimeList")) {
                    JsonObject o = t.getAsJsonObject().deepCopy();
                    o.addProperty("status", taken(st, rem, today + " " + o.get("reminderTime").getAsString()));
                    times.add(o);
                }
            out.add(obj("reminderId", rem.get("reminderId"), "noOfPuff", rem.get("noOfPuff"), "onlyAsNeeded", rem.get("onlyAsNeeded"),
                    "medicine", obj("id", m.get("id"), "name", m.get("name"), "concentration", m.get("concentration")),
                    "reminderTimeList", times));
        }
        return out;
    }

    private static boolean taken(Store st, JsonObject rem, String at) {
        for (JsonObject puff : st.table("puffs"))
            if (puff.get("reminderId").getAsString().equals(rem.get("reminderId").getAsString()) && puff.get("at").getAsString().equals(at)) return true;
        return false;
    }

    /**
     * Adherence to the medicines of one type (Preventer or Reliever) over [from, to]: per day "0"
     * no dose taken, "1" some, "2" all; per medicine and overall the percentage of doses taken of
     * those scheduled since the reminder was made.
     */
    private static JsonObject adherence(Store st, JsonObject p, LocalDate from, LocalDate to, String type) {
        JsonArray medicines = new JsonArray();
        int[] dayDue = new int[(int) (to.toEpochDay() - from.toEpochDay() + 1)], dayTaken = new int[dayDue.length];
        for (JsonObject rem : st.table("reminders")) {
            if (!rem.get("patientId").getAsString().equals(p.get("patientId").getAsString()) || rem.get("onlyAsNeeded").getAsBoolean()
                    || !rem.has("reminderTimeList")) continue;
            JsonObject m = medicine(st, rem.get("medicineId").getAsInt());
            if (!type.equals(m.get("type").getAsString())) continue;
            int due = 0, taken = 0;
            JsonArray dates = new JsonArray();
            LocalDate created = LocalDate.parse(rem.get("created").getAsString());
            for (int i = 0; i < dayDue.length; i++) {
                LocalDate d = from.plusDays(i);
                int n = 0, t = 0;
                for (JsonElement time : d.isBefore(created) ? new JsonArray() : rem.getAsJsonArray("reminderTimeList")) {
                    n++;
                    if (taken(st, rem, d.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")) + " " + time.getAsJsonObject().get("reminderTime").getAsString())) t++;
                }
                due += n;
                taken += t;
                dayDue[i] += n;
                dayTaken[i] += t;
                dates.add(obj("date", d.format(DMY_SLASH), "status", t == 0 ? "0" : t < n ? "1" : "2"));
            }
            medicines.add(obj("id", m.get("id"), "name", m.get("name"), "concentration", m.get("concentration"),
                    "createdDate", created.format(DMY_SLASH), "dose", rem.get("noOfPuff"), "dates", dates,
                    "percentage", due == 0 ? 0f : (float) (taken * 100.0 / due)));
        }
        JsonArray dates = new JsonArray();
        int due = 0, taken = 0;
        for (int i = 0; i < dayDue.length; i++) {
            due += dayDue[i];
            taken += dayTaken[i];
            dates.add(obj("date", from.plusDays(i).format(DMY_SLASH),
                    "status", dayDue[i] == 0 || dayTaken[i] == 0 ? "0" : dayTaken[i] < dayDue[i] ? "1" : "2"));
        }
        return obj("all", obj("createdDate", from.format(DMY_SLASH), "dates", dates,
                "percentage", due == 0 ? 0f : (float) (taken * 100.0 / due)), "medicines", medicines);
    }

    // ---- PFT reports

    private static List<JsonObject> pftReports(Store st, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rep : st.table("pft")) if (rep.get("patientId").getAsString().equals(p.get("patientId").getAsString())) out.add(rep);
        out.sort(Comparator.comparing(o -> o.has("report_date") ? o.get("report_date").getAsString() : ""));
        return out;
    }

    private static JsonObject pftReport(Store st, JsonObject p, String id) {
        JsonObject rep = st.find("pft", "report_id", id);
        if (!rep.get("patientId").getAsString().equals(p.get("patientId").getAsString())) throw new Req.Fail(404, "no such report");
        return rep;
    }

    private static void setPft(JsonObject rep, Req r) {
        for (String[] k : new String[][]{{"fvcPre", "fvc_pre"}, {"fvcPost", "fvc_post"}, {"fev1Pre", "fev1_pre"}, {"fev1Post", "fev1_post"}}) {
            double v = r.num(Double.NaN, k);
            if (Double.isNaN(v)) throw new Req.Fail(400, "missing " + k[0]);
            rep.addProperty(k[0], v);
        }
        String date = r.str("reportDate", "report_date");
        if (date != null) rep.addProperty("report_date", iso(date));
        else if (!rep.has("report_date")) rep.addProperty("report_date", rep.get("created_date").getAsString());
    }

    /** "yyyy-MM-dd" (or a time on it) as the app's UTC ISO time; null stays null. */
    private static String iso(String date) {
        return date == null ? null : day(date.length() > 10 && date.charAt(4) == '-' ? date.substring(0, 10) : date).atStartOfDay() + ":00Z";
    }

    /** Predicted FVC and FEV1 (litres), Crapo's reference equations (adults; floored for the very short or old). */
    private static double[] predicted(JsonObject p) {
        double h = num(p, "height", 165), a = age(p);
        double[] v = female(p) ? new double[]{0.0491 * h - 0.0216 * a - 3.590, 0.0342 * h - 0.0255 * a - 1.578}
                : new double[]{0.0600 * h - 0.0214 * a - 4.650, 0.0414 * h - 0.0244 * a - 2.190};
        return new double[]{Math.max(0.5, v[0]), Math.max(0.5, v[1])};
    }

    private static JsonObject graded(double pct) {
        String grading = pct >= 80 ? "Normal" : pct >= 60 ? "Mild" : pct >= 40 ? "Moderate" : "Severe";
        String color = pct >= 80 ? GREEN : pct >= 60 ? YELLOW : pct >= 40 ? Aqi.color(4) : RED;
        return obj("value", Readings.round(pct), "grading", grading, "color", color, "image", obj("tag", 0, "text", grading, "type", "grading"));
    }

    /** UploadPFTReportResponse / CreatePFTReportResponse of a report: values as % of predicted. */
    private static JsonObject pftValues(JsonObject p, JsonObject rep) {
        JsonObject o = obj("report_id", rep.get("report_id"), "report_date", rep.get("report_date"));
        double[] pred = predicted(p);
        double fvcPre = rep.get("fvcPre").getAsDouble(), fvcPost = rep.get("fvcPost").getAsDouble();
        double fev1Pre = rep.get("fev1Pre").getAsDouble(), fev1Post = rep.get("fev1Post").getAsDouble();
        o.add("fvc_initial_pred", graded(fvcPre * 100 / pred[0]));
        o.add("fvc_final_pred", graded(fvcPost * 100 / pred[0]));
        o.add("fev1_initial_pred", graded(fev1Pre * 100 / pred[1]));
        o.add("fev1_final_pred", graded(fev1Post * 100 / pred[1]));
        o.addProperty("fev1_fvc_ratio", Readings.round(fev1Post * 100 / fvcPost));
        o.addProperty("fev1_percent_improvement", Readings.round((fev1Post - fev1Pre) * 100 / fev1Pre));
        return o;
    }

    private static JsonObject responseToMedication(double improvement) {
        String text = improvement >= 12 ? "Significant response" : "No significant response";
        return obj("value", Readings.round(improvement), "text", text, "grading", text,
                "color", improvement >= 12 ? GREEN : YELLOW);
    }

    /** PFTAssessmentResponse of one report (the latest when asked), with the patient's history. */
    private static JsonObject assessment(Store st, Req r) {
        JsonObject p = patient(st, r);
        List<JsonObject> reps = pftReports(st, p);
        if (reps.isEmpty()) throw new Req.Fail(404, "no report");
        JsonObject rep = r.str("report_id") != null && !Boolean.parseBoolean(r.str("get_latest_report"))
                ? pftReport(st, p, r.str("report_id")) : reps.get(reps.size() - 1);
        JsonObject v = pftValues(p, rep);
        double improvement = v.get("fev1_percent_improvement").getAsDouble(), ratio = v.get("fev1_fvc_ratio").getAsDouble();
        JsonArray lung = new JsonArray(), airway = new JsonArray(), response = new JsonArray();
        double lungSum = 0, airwaySum = 0, responseSum = 0;
        for (JsonObject o : reps) {
            JsonObject ov = pftValues(p, o);
            lung.add(obj("fvc", ov.get("fvc_final_pred"), "report_id", o.get("report_id"), "report_date", o.get("report_date"), "record_on", o.get("created_date")));
            airway.add(obj("fev1", ov.get("fev1_final_pred"), "report_id", o.get("report_id"), "report_date", o.get("report_date"), "record_on", o.get("created_date")));
            response.add(obj("fev1_improvement", responseToMedication(ov.get("fev1_percent_improvement").getAsDouble()),
                    "report_id", o.get("report_id"), "report_date", o.get("report_date"), "record_on", o.get("created_date")));
            lungSum += ov.getAsJsonObject("fvc_final_pred").get("value").getAsDouble();
            airwaySum += ov.getAsJsonObject("fev1_final_pred").get("value").getAsDouble();
            responseSum += ov.get("fev1_percent_improvement").getAsDouble();
        }
        String pattern = ratio < 70 ? "Obstructive" : v.getAsJsonObject("fvc_final_pred").get("value").getAsDouble() < 80 ? "Restrictive" : "Normal";
        JsonArray suggestions = new JsonArray();
        if (ratio < 70) suggestions.add("FEV1/FVC below 70% suggests narrowed airways: discuss a preventer with your doctor");
        if (improvement >= 12) suggestions.add("Airflow improves markedly after the bronchodilator");
        JsonArray gradeBreakpoints = new JsonArray();
        for (double b : new double[]{40, 60, 80, 120}) {
            JsonObject below = graded(b - 0.1);
            gradeBreakpoints.add(obj("value", b, "color", below.get("color"), "text", below.get("grading")));
        }
        return obj("airway_health_score", v.get("fev1_final_pred"), "lung_capacity_score", v.get("fvc_final_pred"),
                "respond_to_bronchodilators", improvement, "respond_to_bronchodilators_new", responseToMedication(improvement),
                "average_scores", obj("airway_health_score", graded(airwaySum / reps.size()), "lung_capacity_score", graded(lungSum / reps.size()),
                        "response_to_medication", responseToMedication(responseSum / reps.size())),
                "lung_capacity_score_list", lung, "airway_health_score_list", airway, "response_to_medication", response,
                "lung_capacity_score_breakpoints", gradeBreakpoints, "airway_health_score_breakpoints", gradeBreakpoints,
                "response_to_medication_breakpoints", BackendServer.arr(List.of(responseToMedication(0), responseToMedication(12))),
                "condition", obj("pattern", pattern, "description", "FEV1/FVC " + ratio + "%"), "suggestions", suggestions);
    }
}
