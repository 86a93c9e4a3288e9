// Stand-in for the app's backend (which can't be had): one parsed HTTP request.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Query keys, form fields, multipart parts and a JSON body, read through one lookup. */
final class Req {
    static final String TOKEN_PREFIX = "idtoken:";

    final String method;
    final String path;
    final Map<String, String> fields = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final JsonObject body;
    private final String authHeader;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject json = null;
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            JsonElement e = JsonParser.parseString(text);
            json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (e.isJsonArray()) json.add("items", e);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            parseForm(text);
        }
        body = json == null ? new JsonObject() : json;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null) auth = ex.getRequestHeaders().getFirst("idToken");
        if (auth == null) auth = ex.getRequestHeaders().getFirst("token");
        authHeader = auth == null ? null : auth.replaceFirst("^(Bearer|Token|JWT)\\s+", "").trim();
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            fields.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] raw, String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) files.put(m.group(1), bytes);
            else fields.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /** The first of the keys found in the query, form, multipart text parts or JSON body. */
    String str(String... keys) {
        for (String k : keys) {
            if (fields.containsKey(k)) return fields.get(k);
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    String need(String... keys) {
        String v = str(keys);
        if (v == null || v.isEmpty()) throw new Fail(400, "missing " + keys[0]);
        return v;
    }

    double num(double dflt, String... keys) {
        try {
            String v = str(keys);
            return v == null || v.isEmpty() ? dflt : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The first JSON array in the body (the key names of the list bodies vary). */
    JsonArray array(String... keys) {
        for (String k : keys) if (body.has(k) && body.get(k).isJsonArray()) return body.getAsJsonArray(k);
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (e.getValue().isJsonArray()) return e.getValue().getAsJsonArray();
        return new JsonArray();
    }

    /** The uid of the signed-in user, from the token the sign-in stand-in issued, else null. */
    String uidOrNull() {
        String t = str("idToken", "id_token", "idtoken", "token", "firebase_token");
        if (t == null || !t.startsWith(TOKEN_PREFIX)) t = authHeader;
        if (t == null || !t.startsWith(TOKEN_PREFIX) || t.length() == TOKEN_PREFIX.length()) return null;
        return t.substring(TOKEN_PREFIX.length());
    }

    String uid() {
        String uid = uidOrNull();
        if (uid == null) throw new Fail(401, "not signed in");
        return uid;
    }

    /** An error answer: the HTTP code and {"status": code, "message": ...}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
