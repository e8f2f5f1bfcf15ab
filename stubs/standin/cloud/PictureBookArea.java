// Part of the stand-in for the app's cloud service: the reading cloud of the picturebook screens
// (picturebook.PictureBookManager: GET /api-cloud/..., answers {code, msg, data}).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A robot gets an openId by user/bind (deviceId = robot id) and keeps it until user/clean. The
 * record calls report that robot's readings; times are ms since the epoch.
 */
public class PictureBookArea {
    static final String P = "/api-cloud";

    static void register(Router r) {
        r.on(P + "/user/bind", null, c -> {
            State.Robot robot = c.state.robots.get(String.valueOf(c.str("deviceId")));
            if (robot == null) {
                throw new Fail(-12, "未知设备");
            }
            String openId = c.state.openIds.get(robot.id);
            if (openId == null) {
                openId = "oc" + Integer.toHexString((robot.id + "/" + c.str("appId") + "/" + c.str("partnerId")).hashCode())
                        + c.state.nextId();
                c.state.openIds.put(robot.id, openId);
            }
            return Json.code(openId);
        });
        r.on(P + "/user/clean", null, c -> {
            c.state.openIds.values().remove(c.str("openId"));
            return Json.code("");
        });
        r.on(P + "/record/abstract", null, c -> {
            int count = 0, seconds = 0;
            Set<Integer> books = new LinkedHashSet<>();
            for (State.Reading reading : c.state.readings) {
                if (inRange(c, reading)) {
                    count++;
                    seconds += reading.seconds;
                    books.add(reading.bookId);
                }
            }
            return Json.code(Json.obj("readCount", count, "readBookCount", books.size(), "readBookTime", seconds));
        });
        r.on(P + "/record", null, c -> {
            JsonArray list = new JsonArray();
            int size = c.num("pageSize", 20);
            int skip = (Math.max(1, c.num("page", 1)) - 1) * size;
            for (int i = c.state.readings.size() - 1; i >= 0 && list.size() < size; i--) {
                State.Reading reading = c.state.readings.get(i);
                if (inRange(c, reading) && skip-- <= 0) {
                    JsonObject detail = bookDetail(c, reading.bookId);
                    detail.addProperty("createdTime", Json.fmt(reading.time, "yyyy-MM-dd HH:mm:ss"));
                    list.add(Json.obj("bookDetail", detail));
                }
            }
            return Json.code(Json.obj("data", list));
        });
        r.on(P + "/user/book/label", null, c -> {
            JsonArray labels = c.state.catalog.getAsJsonArray("labels");
            JsonArray out = new JsonArray();
            for (int i = 0; i < labels.size() && i < c.num("length", labels.size()); i++) {
                out.add(labels.get(i));
            }
            return Json.code(out);
        });
        r.on(P + "/user/book/label/query", null, c -> {
            int label = c.num("labelId", 0);
            int size = c.num("pageSize", 20);
            int skip = (Math.max(1, c.num("page", 1)) - 1) * size;
            JsonArray list = new JsonArray();
            for (JsonElement e : c.state.catalog.getAsJsonArray("picbooks")) {
                JsonObject book = e.getAsJsonObject();
                if (book.getAsJsonArray("labels").contains(Json.tree(label)) && skip-- <= 0 && list.size() < size) {
                    list.add(bookDetail(c, Json.num(book, "id", 0)));
                }
            }
            return Json.code(Json.obj("bookVOList", list));
        });
        r.on(P + "/user/book/query", null, c -> {
            if (c.state.book(c.num("bookId", 0)) == null) {
                throw new Fail(-12, "没有这本书");
            }
            return Json.code(Json.obj("bookDetailVO", bookDetail(c, c.num("bookId", 0))));
        });
        // Book covers, as the app builds their address: /brs/content/picturebook/<book id>/<coverImage>.
        r.onPrefix("/brs/content/picturebook/", c -> {
            String[] parts = c.path.split("/");
            try {
                return c.state.book(Integer.parseInt(parts[4])) == null ? null : new Router.Raw(FileArea.png(c.path), "image/png");
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                return null;
            }
        });
        r.on(P + "/user/book/feedback", null, c -> {
            JsonObject book = c.state.find("picbooks", "isbn", c.str("isbn"));
            return Json.code(Json.obj("state", book == null ? 0 : Json.num(book, "readable", 0)));
        });
    }

    /** A reading of the robot that holds openId, inside start..end. */
    private static boolean inRange(Call c, State.Reading reading) {
        String robotId = null;
        for (Map.Entry<String, String> e : c.state.openIds.entrySet()) {
            if (e.getValue().equals(c.str("openId"))) {
                robotId = e.getKey();
            }
        }
        if (robotId == null) {
            throw new Fail(-602, "openId无效");
        }
        long start = Long.parseLong(c.str("start") == null ? "0" : c.str("start"));
        long end = c.str("end") == null ? Long.MAX_VALUE : Long.parseLong(c.str("end"));
        return reading.robotId.equals(robotId) && reading.time >= start && reading.time <= end;
    }

    /** A book as the reading cloud describes it (ReadList.BookDetail). */
    static JsonObject bookDetail(Call c, int id) {
        JsonObject book = c.state.book(id);
        return Json.obj("id", id, "bookId", id, "name", book.get("name"), "isbn", book.get("isbn"),
                "publisher", book.get("press"), "coverImage", "cover.png", "author", book.get("author"),
                "description", book.get("desc"), "state", Json.num(book, "readable", 0), "createdTime", "");
    }
}
