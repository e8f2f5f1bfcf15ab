// Part of the stand-in for the app's cloud service: the robot's SD card and the picture-book
// packs on it (SDKConfig.getApiUrlSite() /sdcard/*, raw JSON {appId, userId, token, clientId, ...}).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A pack added to the card downloads at 1 MB/s (status 1, progress in percent), then is there
 * (status 2); 0 means not on the card. Paid packs cannot be added (-403) and the card must have room.
 */
public class SdcardArea {
    static final int SPEED = 1024 * 1024;

    static void register(Router r) {
        r.on("/sdcard/info", null, c -> {
            State.Robot robot = c.robot(c.user());
            return Json.ok(Json.obj("SdMemUsed", usedMb(c.state, robot),
                    "SdMemTotal", Json.num(c.state.model(robot), "sdTotalMb", 0)));
        });
        r.on("/sdcard/book/local", null, c -> {
            // In record order, pageSize of them after the record lastId.
            State.Robot robot = c.robot(c.user());
            List<State.Pack> packs = new ArrayList<>(robot.packs.values());
            packs.sort(Comparator.comparingInt(pack -> pack.id));
            int lastId = c.num("lastId", 0);
            int pageSize = c.num("pageSize", 20);
            JsonArray items = new JsonArray();
            for (State.Pack pack : packs) {
                if (pack.id > lastId && items.size() < pageSize) {
                    items.add(packJson(c, robot, Integer.parseInt(pack.mid)));
                }
            }
            return Json.ok(Json.obj("total", packs.size(), "picbookList", items));
        });
        r.on("/sdcard/book/all", null, c -> {
            State.Robot robot = c.robot(c.user());
            String keyword = c.str("keyword");
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement e : c.state.catalog.getAsJsonArray("picbooks")) {
                if (keyword == null || Json.str(e.getAsJsonObject(), "name").contains(keyword)) {
                    items.add(packJson(c, robot, Json.num(e.getAsJsonObject(), "id", 0)));
                }
            }
            return Json.ok(page(items, c));
        });
        r.on("/sdcard/book/detail", null, c -> {
            State.Robot robot = c.robot(c.user());
            return Json.ok(packJson(c, robot, book(c)));
        });
        r.on("/sdcard/book/upload", null, c -> {
            State.Robot robot = c.onlineRobot(c.user());
            int id = book(c);
            JsonObject book = c.state.book(id);
            if (Json.bool(book, "paid")) {
                throw new Fail(-403, "请先购买点读包");
            }
            String mid = String.valueOf(id);
            if (!robot.packs.containsKey(mid)) {
                long room = Json.num(c.state.model(robot), "sdTotalMb", 0) - usedMb(c.state, robot);
                if (book.get("size").getAsLong() / (1024 * 1024) > room) {
                    throw new Fail(-12, "SD卡空间不足");
                }
                State.Pack pack = new State.Pack();
                pack.id = c.state.nextId();
                pack.mid = mid;
                pack.addedAt = System.currentTimeMillis();
                pack.updatedAt = pack.addedAt;
                robot.packs.put(mid, pack);
            }
            return Json.ok(Json.obj(mid, 1));
        });
        r.on("/sdcard/book/delete", null, c -> {
            State.Robot robot = c.onlineRobot(c.user());
            JsonArray mids = c.data.has("mids") ? c.data.getAsJsonArray("mids") : new JsonArray();
            if (mids.size() == 0) {
                throw new Fail(-12, "参数错误");
            }
            for (JsonElement e : mids) {
                robot.packs.remove(e.getAsString());
            }
            return Json.ok(null);
        });
    }

    private static int book(Call c) {
        String mid = c.str("mid");
        try {
            if (c.state.book(Integer.parseInt(mid)) != null) {
                return Integer.parseInt(mid);
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(-12, "没有这个点读包");
    }

    static long usedMb(State state, State.Robot robot) {
        long bytes = 0;
        for (State.Pack pack : robot.packs.values()) {
            bytes += state.book(Integer.parseInt(pack.mid)).get("size").getAsLong();
        }
        return bytes / (1024 * 1024);
    }

    private static JsonObject page(List<JsonElement> items, Call c) {
        JsonObject page = ResourceArea.page(items, c.num("page", 1), c.num("pageSize", 20));
        page.add("picbookList", page.remove("categories"));
        return page;
    }

    /** A picture book with its state on the robot's card (PicBookData). */
    static JsonObject packJson(Call c, State.Robot robot, int id) {
        JsonObject book = c.state.book(id);
        State.Pack pack = robot.packs.get(String.valueOf(id));
        long size = book.get("size").getAsLong();
        int status = 0;
        int progress = 0;
        if (pack != null) {
            long done = (System.currentTimeMillis() - pack.addedAt) / 1000 * SPEED;
            progress = (int) Math.min(100, done * 100 / size);
            status = progress < 100 ? 1 : 2;
        }
        JsonArray buyUrls = new JsonArray();
        for (JsonElement e : book.getAsJsonArray("buyUrls")) {
            JsonObject u = e.getAsJsonObject();
            buyUrls.add(Json.obj("name", u.get("name"), "url", c.link(Json.str(u, "url"))));
        }
        return Json.obj("id", pack == null ? 0 : pack.id, "mid", String.valueOf(id), "status", status,
                "statusDesc", status == 0 ? "未添加" : status == 1 ? "下载中" : "已添加", "progress", progress,
                "createdTime", pack == null ? "" : Json.fmt(pack.addedAt, "yyyy-MM-dd HH:mm:ss"),
                "updatedTime", pack == null ? "" : Json.fmt(pack.updatedAt, "yyyy-MM-dd HH:mm:ss"),
                "bookName", book.get("name"), "author", book.get("author"),
                "cover", c.link("/files/img/book-" + id + ".png"), "size", size, "buyUrls", buyUrls,
                "downloadable", Json.bool(book, "paid") ? 0 : 1);
    }
}
