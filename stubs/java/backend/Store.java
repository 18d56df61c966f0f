// Backend replacement (stubs/): a small local stand-in for the app's server, which cannot be had here; see README.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the app server's database: the in-memory store of the backend replacement, loaded
 * from stubs/backend-data.json. Every table is a list of JSON rows; tests read them through
 * {@link Backend#store()} (e.g. {@code table("pageLogs")}, {@code smsCodes}, {@code tokens}).
 */
public class Store {
    /** Tables by name: users, works, comments, labels, channels, types, tasks, versions, ... and the logs the server writes. */
    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Prices, switches and other settings of the data file. */
    public final JsonObject settings;
    /** WeChat authorisation codes the store knows, code to {openId, nickname, avatar, sex, address}. */
    public final JsonObject wechat;
    /** The last SMS code sent to each phone (no SMS gateway: read it here or in the server's log). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Valid tokens, token to user id. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    /** Loads the data file; "{base}" in it stands for the server's own address (http://localhost:port/). */
    public Store(File data, String base) throws IOException {
        String text = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8).replace("{base}", base);
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        settings = root.has("settings") ? root.getAsJsonObject("settings") : new JsonObject();
        wechat = root.has("wechat") ? root.getAsJsonObject("wechat") : new JsonObject();
        if (root.has("tokens")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("tokens").entrySet()) tokens.put(e.getKey(), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
        }
    }

    /** The table of that name (created empty when absent). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The first row whose fields equal the given key/value pairs, or null. */
    public synchronized JsonObject find(String table, String... kv) {
        List<JsonObject> rows = where(table, kv);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows whose fields equal the given key/value pairs (a null value matches any row). */
    public synchronized List<JsonObject> where(String table, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            boolean ok = true;
            for (int i = 0; i + 1 < kv.length; i += 2) ok &= kv[i + 1] == null || s(row, kv[i]).equals(kv[i + 1]);
            if (ok) out.add(row);
        }
        return out;
    }

    /** Adds a row, giving it an id and a createTime when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId());
        if (!row.has("createTime")) row.addProperty("createTime", now());
        table(table).add(row);
        return row;
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public JsonObject user(String id) {
        return id == null ? null : find("users", "id", id);
    }

    public JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    /** The user a token belongs to, or null for an unknown or empty token. */
    public JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : user(tokens.get(token));
    }

    public JsonObject work(String id) {
        return find("works", "id", id);
    }

    // ---- row helpers ----

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int n(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void add(JsonObject o, String k, int delta) {
        o.addProperty(k, Math.max(0, n(o, k) + delta));
    }

    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    public static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, null);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add((JsonElement) x);
            o.add(k, a);
        } else o.addProperty(k, v.toString());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return now().substring(0, 10);
    }

    public static long time(String date) {
        try {
            return new SimpleDateFormat(date.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
