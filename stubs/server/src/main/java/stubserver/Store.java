package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * The server's state, in memory: every table of seed.json (accounts, passengers, cities,
 * stations, shifts, drivers, adverts ...) plus what requests add (tokens, SMS codes, orders).
 */
public class Store {
    final JsonObject db;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Integer> failedLogins = new HashMap<>();
    final Random random = new Random();
    private final AtomicLong seq = new AtomicLong(1000);

    private Store(JsonObject db) {
        this.db = db;
    }

    static Store load() {
        String file = System.getProperty("stub.server.seed");
        try (InputStream in = file != null ? new java.io.FileInputStream(file)
                : Store.class.getResourceAsStream("/stubserver/seed.json")) {
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed data unreadable", e);
        }
    }

    /** A table of the seed (created empty when the seed has none). */
    JsonArray t(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** A configuration of the seed (home configuration, upgrade ...); a test may change it as the operators would. */
    public JsonObject cfg(String name) {
        JsonElement e = db.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return Json.where(t(table), p);
    }

    JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : Json.list(t(table))) if (value.equals(Json.str(o, key))) return o;
        return null;
    }

    /** The row, or a business failure naming what was not found. */
    JsonObject get(String table, String key, String value) {
        JsonObject o = find(table, key, value);
        if (o == null) throw new StubServer.Fail("0404", "未找到 " + key + "=" + value);
        return o;
    }

    JsonObject add(String table, JsonObject row) {
        t(table).add(row);
        return row;
    }

    boolean remove(String table, String key, String value) {
        JsonArray a = t(table);
        for (int i = 0; i < a.size(); i++)
            if (value != null && value.equals(Json.str(a.get(i).getAsJsonObject(), key))) {
                a.remove(i);
                return true;
            }
        return false;
    }

    /** A new number: prefix, date and time, and a running counter. */
    String next(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + seq.incrementAndGet();
    }

    JsonObject userByToken(String token) {
        String no = token == null ? null : tokens.get(token);
        return no == null ? null : find("users", "userNo", no);
    }

    String login(JsonObject user) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, Json.str(user, "userNo"));
        return token;
    }

    /** The SMS code last sent to a phone (a test reads it here, as a user reads the message). */
    public String lastSmsCode(String phone) {
        synchronized (this) {
            return smsCodes.get(phone);
        }
    }

    /** For a test's own check: a copy of the row of a table whose key has the value, or null. */
    public JsonObject row(String table, String key, String value) {
        synchronized (this) {
            JsonObject o = find(table, key, value);
            return o == null ? null : o.deepCopy();
        }
    }

    /** For a test's own check: copies of the rows of a table whose key has the value. */
    public List<JsonObject> rows(String table, String key, String value) {
        synchronized (this) {
            return where(table, o -> value.equals(Json.str(o, key))).stream().map(JsonObject::deepCopy).toList();
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plusDays * 86_400_000L));
    }
}
