/*
 * Part of the stand-in server (see StubServer): one request, its fields read from the query, a
 * urlencoded or multipart form, a JSON body, and the JSON text that the app sends in its "data"
 * form field; its session from the cookie or token that the app keeps after login.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public static final String SESSION_COOKIE = "SESSION";

    public final String method;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    /** Files of a multipart form, by field name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The JSON body, or the "data" field's JSON, or null. */
    public final JsonElement json;
    final List<String> setCookies = new ArrayList<>();
    private final StubServer server;
    private final HttpExchange exchange;

    Req(StubServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = StubServer.normalize(exchange.getRequestURI().getRawPath());
        parseUrlencoded(exchange.getRequestURI().getRawQuery(), query);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonElement parsed = null;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            parsed = parseJson(text);
        } else if (!text.isEmpty()) {
            parseUrlencoded(text, form);
        }
        if (parsed == null) {
            String data = form.containsKey("data") ? form.get("data") : query.get("data");
            parsed = data == null ? null : parseJson(data.trim());
        }
        this.json = parsed;
    }

    private static JsonElement parseJson(String text) {
        try {
            return text.isEmpty() ? null : JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void parseUrlencoded(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) files.put(name.group(1), bytes);
            else form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /** A field by name: query, then form, then the JSON body's (or "data" field's) top level; null when absent. */
    public String get(String name) {
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)) {
            JsonElement e = json.getAsJsonObject().get(name);
            return e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    /** The first of the named fields that is present and not empty, or the fallback. */
    public String get(String fallback, String... names) {
        for (String n : names) {
            String v = get(n);
            if (v != null && !v.isEmpty()) return v;
        }
        return fallback;
    }

    public int getInt(int fallback, String... names) {
        String v = get(null, names);
        try {
            return v == null ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String cookie(String name) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String header : headers) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return null;
    }

    /** The session token: the session cookie, else a "token" header or field. */
    public String token() {
        String t = cookie(SESSION_COOKIE);
        if (t == null) t = header("token");
        if (t == null) t = get("token");
        return t;
    }

    /** The signed-in user's record, or null without a valid session. */
    public JsonObject user() {
        return server.userOf(token());
    }

    public String userId() {
        JsonObject u = user();
        return u == null ? null : Records.str(u, "id");
    }

    public void setCookie(String name, String value) {
        setCookies.add(name + "=" + value + "; Path=/");
    }

    /** Opens a session for the user and hands the app its cookie; returns the token. */
    public String startSession(JsonObject user) {
        String token = server.newSession(user);
        setCookie(SESSION_COOKIE, token);
        return token;
    }

    public void endSession() {
        server.endSession(token());
        setCookies.add(SESSION_COOKIE + "=; Path=/; Max-Age=0");
    }

    String fields() {
        Map<String, String> all = new LinkedHashMap<>(query);
        all.putAll(form);
        if (json != null && !form.containsKey("data")) all.put("body", json.toString());
        String s = all.toString();
        return s.length() > 200 ? s.substring(0, 200) + "…" : s;
    }
}
