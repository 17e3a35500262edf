package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/** Small helpers for building and reading the JSON that the server keeps and answers. */
final class Json {
    private Json() {
    }

    /** An object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(el(i));
        return a;
    }

    static List<JsonObject> list(JsonElement a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> where(JsonElement a, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list(a)) if (p.test(o)) l.add(o);
        return l;
    }

    /** A field as text: a primitive's value, anything else its JSON, null when absent. */
    static String str(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean eq(JsonObject o, String k, String v) {
        return v != null && v.equals(str(o, k));
    }

    /** A deep copy with some fields set. */
    static JsonObject with(JsonObject src, Object... kv) {
        JsonObject c = src.deepCopy();
        JsonObject add = o(kv);
        for (String k : add.keySet()) c.add(k, add.get(k));
        return c;
    }

    /** The paging wrapper the app's list results share: list, pageNum, pageSize, pages, total, startRow, endRow. */
    static JsonObject page(List<?> all, int pageNum, int pageSize) {
        pageNum = Math.max(pageNum, 1);
        pageSize = pageSize <= 0 ? 20 : pageSize;
        int from = Math.min((pageNum - 1) * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        return o("list", arr(all.subList(from, to)), "pageNum", pageNum, "pageSize", pageSize,
                "pages", (all.size() + pageSize - 1) / pageSize, "total", all.size(),
                "startRow", from + 1, "endRow", to);
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
