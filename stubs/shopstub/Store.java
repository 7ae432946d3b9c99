// Stand-in for the shop backend's database: tables of JSON objects, seeded from seed.json.
package shopstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Uploaded file bytes by their path (/upload/n.ext). */
    final Map<String, byte[]> files = new HashMap<>();

    Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = all(e.getKey());
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                JsonObject o = x.getAsJsonObject();
                // "ago": seconds before the start, so that time-limited rows (open group buys) are fresh
                if (o.has("ago")) o.addProperty("createTime", System.currentTimeMillis() - o.remove("ago").getAsLong() * 1000);
                rows.add(o);
            }
        }
    }

    List<JsonObject> all(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Adds a row and gives it the next number under idKey. */
    JsonObject add(String table, String idKey, JsonObject row) {
        long max = 0;
        for (JsonObject o : all(table))
            if (o.has(idKey) && o.get(idKey).isJsonPrimitive()) max = Math.max(max, o.get(idKey).getAsLong());
        row.addProperty(idKey, max + 1);
        all(table).add(row);
        return row;
    }

    JsonObject get(String table, String key, Object value) {
        String v = String.valueOf(value);
        for (JsonObject o : all(table))
            if (o.has(key) && !o.get(key).isJsonNull() && str(o.get(key)).equals(v)) return o;
        return null;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(table)) if (p.test(o)) out.add(o);
        return out;
    }

    boolean remove(String table, JsonObject row) {
        return all(table).remove(row);
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
