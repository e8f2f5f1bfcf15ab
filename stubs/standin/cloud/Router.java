// Part of the stand-in for the app's cloud service: decodes each HTTP request and hands it to the
// handler registered for its path and action.
package standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Routes by path and action. Bodies understood: JSON BaseHttp {action, data}; raw JSON (no
 * action); multipart with a "json" part (BaseHttp) and a "file" part; url-encoded forms; GET query
 * strings. Every handler runs while holding the state's lock.
 */
public class Router implements HttpHandler {

    public interface Handler {
        /** Returns the answer: a JsonElement, or a Raw body. */
        Object handle(Call call) throws Exception;
    }

    /** A non-JSON answer (a served file). */
    public static class Raw {
        final byte[] body;
        final String type;

        public Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final State state;
    /** "path action" of every request served, in order. */
    final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    /** Requests being answered now. */
    final AtomicInteger busy = new AtomicInteger();
    String site;

    Router(State state) {
        this.state = state;
    }

    /** Registers a handler for path (from the site root, e.g. "/robot/users/login") and action (null: no action). */
    public void on(String path, String action, Handler handler) {
        routes.put(path + " " + action, handler);
    }

    /** Registers a handler for every path that starts with prefix. */
    public void onPrefix(String prefix, Handler handler) {
        prefixes.put(prefix, handler);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String action = null;
            JsonObject data = null;
            byte[] file = null;
            String fileName = null;
            String text = null;
            if (type != null && type.startsWith("multipart/form-data")) {
                Map<String, Part> parts = parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
                Part json = parts.get("json");
                Part filePart = parts.get("file");
                text = json == null ? null : new String(json.body, StandardCharsets.UTF_8);
                if (filePart != null) {
                    file = filePart.body;
                    fileName = filePart.fileName;
                }
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded") && (body.length == 0 || body[0] != '{')) {
                query.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            } else if (body.length > 0) {
                text = new String(body, StandardCharsets.UTF_8);
            }
            if (text != null && !text.trim().isEmpty()) {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) {
                    JsonObject o = parsed.getAsJsonObject();
                    if (o.has("action") && !o.get("action").isJsonNull()) {
                        action = o.get("action").getAsString();
                        data = o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : new JsonObject();
                    } else {
                        data = o;
                    }
                }
            }
            if (data == null) {
                data = new JsonObject();
                for (Map.Entry<String, String> e : query.entrySet()) {
                    data.addProperty(e.getKey(), e.getValue());
                }
            }
            log.add(path + " " + action);
            Handler handler = routes.get(path + " " + action);
            if (handler == null) {
                for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        handler = e.getValue();
                        break;
                    }
                }
            }
            if (handler == null) {
                send(ex, 404, Json.obj("result", -1, "msg", "no such call: " + path + " " + action).toString().getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            Object answer;
            Call call = new Call(path, action, data, query, file, fileName, state, site);
            try {
                synchronized (state) {
                    answer = handler.handle(call);
                }
            } catch (Fail f) {
                answer = Json.obj("result", f.code, "rc", f.code, "code", f.code, "msg", f.getMessage());
            }
            if (answer instanceof Raw) {
                send(ex, 200, ((Raw) answer).body, ((Raw) answer).type);
            } else if (answer == null) {
                send(ex, 404, new byte[0], "text/plain");
            } else {
                send(ex, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        } finally {
            busy.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // one request a connection: no client is left waiting on a kept-alive one
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return map;
    }

    private static class Part {
        String fileName;
        byte[] body;
    }

    /** Splits a multipart body on its boundary; parts are keyed by their form name. */
    private static Map<String, Part> parseMultipart(byte[] body, String boundary) {
        Map<String, Part> parts = new HashMap<>();
        byte[] delim = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headerEnd);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            String name = headerValue(headers, "name");
            part.fileName = headerValue(headers, "filename");
            int bodyStart = headerEnd + 4;
            int bodyEnd = next - 2; // CRLF before the next boundary
            part.body = new byte[Math.max(0, bodyEnd - bodyStart)];
            System.arraycopy(body, bodyStart, part.body, 0, part.body.length);
            if (name != null) {
                parts.put(name, part);
            }
            pos = next;
        }
        return parts;
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int s = i + marker.length();
        return headers.substring(s, headers.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
