// Part of the stand-in for the app's cloud service (SDKConfig.URL_HOST and the other hosts the
// app names): JSON helpers shared by the areas.
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Builds answers. ok/rc/code are the three envelopes the app's clients parse: {result, msg, data}
 * (robot API, SD card), {rc, data} (update check, picture-book report) and {code, msg, data}
 * (reading cloud).
 */
public final class Json {
    static final Gson GSON = new Gson();

    private Json() {
    }

    /** {"result":0,"msg":"ok"} plus data when it is not null. */
    public static JsonObject ok(Object data) {
        JsonObject o = obj("result", 0, "msg", "ok");
        if (data != null) {
            o.add("data", tree(data));
        }
        return o;
    }

    public static JsonObject rc(Object data) {
        return obj("rc", 0, "msg", "ok", "data", data);
    }

    public static JsonObject code(Object data) {
        return obj("code", 0, "msg", "ok", "data", data);
    }

    /** An object from key, value, key, value, ...; values go through Gson. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    public static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(tree(item));
        }
        return a;
    }

    public static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        return GSON.toJsonTree(value);
    }

    /** A time (ms since the epoch) in the pattern, e.g. "yyyy-MM-dd". */
    public static String fmt(long millis, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).format(new java.util.Date(millis));
    }

    /** A "yyyy-MM-dd" day as ms since the epoch (its start), or def when it does not parse. */
    public static long day(String text, long def) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).parse(text).getTime();
        } catch (Exception e) {
            return def;
        }
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int num(JsonObject o, String key, int def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        }
        String s = e.getAsString();
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }
}
