/*
 * Part of the stand-in server (see StubServer): its records, by kind, kept in memory. Each JSON
 * file in the data folder is an object whose members are kinds ("users", "questions", …), each an
 * array of records; files add to the same kinds. Writes change only the memory copy. The kinds that
 * every part reads: "users" (login.json) and "myClasses", the classes bought, {userId, classId},
 * which the shipped data leaves empty.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Records {
    private final File dir;
    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();

    Records(File dir) throws IOException {
        this.dir = dir;
        load();
    }

    synchronized void load() throws IOException {
        kinds.clear();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            JsonObject root = JsonParser.parseString(
                    new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                for (JsonElement r : e.getValue().getAsJsonArray()) list(e.getKey()).add(r.getAsJsonObject());
            }
        }
    }

    /** The live list of a kind (created empty when the data has none). */
    public synchronized List<JsonObject> list(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String kind, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list(kind)) if (test.test(r)) out.add(r);
        return out;
    }

    /** Records whose field, read as text, equals the value. */
    public List<JsonObject> where(String kind, String field, String value) {
        return where(kind, r -> value != null && value.equals(str(r, field)));
    }

    public JsonObject first(String kind, String field, String value) {
        List<JsonObject> found = where(kind, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public JsonObject byId(String kind, String id) {
        return first(kind, "id", id);
    }

    /** Adds the record, giving it the next numeric id when it has none; returns it. */
    public synchronized JsonObject add(String kind, JsonObject record) {
        if (!record.has("id")) record.addProperty("id", nextId(kind));
        list(kind).add(record);
        return record;
    }

    public synchronized int remove(String kind, Predicate<JsonObject> test) {
        int before = list(kind).size();
        list(kind).removeIf(test);
        return before - list(kind).size();
    }

    public synchronized String nextId(String kind) {
        long max = 0;
        for (JsonObject r : list(kind)) {
            try {
                max = Math.max(max, Long.parseLong(str(r, "id")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers don't take part
            }
        }
        return String.valueOf(max + 1);
    }

    /** A field as text ("" for a missing or null field; JSON text for objects and arrays). */
    public static String str(JsonObject r, String field) {
        JsonElement e = r == null ? null : r.get(field);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }
}
