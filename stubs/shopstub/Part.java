// Stand-in for the shop backend: helpers shared by its path groups (building JSON, paging, the caller's account).
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

abstract class Part {
    final ShopServer srv;
    final Store db;

    Part(ShopServer srv) {
        this.srv = srv;
        this.db = srv.db;
    }

    void on(String path, ShopServer.H h) {
        srv.routes.put(path, h);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    /** The object with each key's first letter capitalised (the legacy API's names), plus the given pairs. */
    static JsonObject pascal(JsonObject x, Object... kv) {
        JsonObject y = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : x.entrySet())
            y.add(Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1), e.getValue());
        for (java.util.Map.Entry<String, JsonElement> e : o(kv).entrySet()) y.add(e.getKey(), e.getValue());
        return y;
    }

    /** The rows of a table that belong to the user. */
    List<JsonObject> mine(String table, JsonObject u) {
        return db.where(table, x -> n(x, "uid") == n(u, "uid"));
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static <T> JsonArray arr(Iterable<T> list, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T x : list) a.add(f.apply(x));
        return a;
    }

    static JsonArray arr(Collection<JsonObject> list) {
        return arr(list, x -> x);
    }

    static String s(JsonObject o, String k) {
        return o == null ? "" : Store.str(o.get(k));
    }

    static long n(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray ja(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static JsonElement parse(String s) {
        try {
            return new JsonParser().parse(s);
        } catch (RuntimeException e) {
            throw new ShopServer.Fail("参数格式错误");
        }
    }

    static ShopServer.Fail fail(String msg) {
        return new ShopServer.Fail(msg);
    }

    static void need(boolean ok, String msg) {
        if (!ok) throw fail(msg);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String today() {
        return date(now());
    }

    /** First of the comma-separated images. */
    static String img0(JsonObject o, String k) {
        return s(o, k).split(",")[0];
    }

    /** The user of the request's token, or a refusal. */
    JsonObject me(ShopServer.Req r) {
        JsonObject u = r.auth.isEmpty() ? null : db.get("users", "token", r.auth);
        if (u == null) throw fail("请先登录");
        return u;
    }

    JsonObject meOrNull(ShopServer.Req r) {
        return r.auth.isEmpty() ? null : db.get("users", "token", r.auth);
    }

    /** The caller's favourite (or like) of this kind and target, if any. */
    JsonObject fav(JsonObject u, String kind, long id) {
        for (JsonObject f : db.all("favourites"))
            if (n(f, "uid") == n(u, "uid") && s(f, "kind").equals(kind) && n(f, "targetId") == id) return f;
        return null;
    }

    JsonObject row(String table, String key, Object v, String missing) {
        JsonObject o = db.get(table, key, v);
        if (o == null) throw fail(missing);
        return o;
    }

    static List<JsonObject> sorted(List<JsonObject> l, String key, boolean desc) {
        List<JsonObject> c = new ArrayList<>(l);
        Comparator<JsonObject> cmp = Comparator.comparingDouble(x -> d(x, key));
        c.sort(desc ? cmp.reversed() : cmp);
        return c;
    }

    /** One page of the list as asked (page index from 1; without a page size, the whole list). */
    static ShopServer.Env page(ShopServer.Req r, List<JsonObject> list, Function<JsonObject, JsonElement> view) {
        int size = r.i("pageSize", "PageSize", "pagesize", "paeSize");
        int idx = Math.max(1, r.i("pageIndex", "PageNo", "pageNo", "PageIndex"));
        List<JsonObject> part = list;
        if (size > 0) {
            int from = Math.min(list.size(), (idx - 1) * size);
            part = list.subList(from, Math.min(list.size(), from + size));
        }
        return new ShopServer.Env(arr(part, view), list.size());
    }

    static ShopServer.Env all(List<JsonObject> list, Function<JsonObject, JsonElement> view) {
        return new ShopServer.Env(arr(list, view), list.size());
    }

    static boolean like(JsonObject o, String key, String word) {
        return word.isEmpty() || s(o, key).toLowerCase().contains(word.toLowerCase());
    }

    /** Stores the request's uploaded files; returns their paths. */
    List<String> saveFiles(ShopServer.Req r) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < r.files.size(); i++) {
            String name = r.fileNames.get(i)[1];
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
            JsonObject f = db.add("uploads", "id", o("name", name, "type", r.fileNames.get(i)[2]));
            String path = "/upload/" + n(f, "id") + ext;
            f.addProperty("path", path);
            db.files.put(path, r.files.get(i));
            out.add(path);
        }
        need(!out.isEmpty(), "请选择文件");
        return out;
    }
}
