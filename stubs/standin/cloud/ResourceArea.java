// Part of the stand-in for the app's cloud service: home page, albums, resources, playing,
// search, favourites, history, custom albums and the app config (SDKConfig.URL_HOST /home/index,
// /users/resource, /users/favorites, /users/history, /app/config).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Content comes from catalog.json. VIP albums and resources and paid picture books are listed as
 * locked and refuse to play (-403): nobody has paid. Pages count from 1 (search from 0), 20 a page.
 */
public class ResourceArea {
    static final String R = AccountArea.R;
    static final int PAGE = 20;

    static void register(Router r) {
        r.on(R + "/home/index", "index/app_pic_book", ResourceArea::home);
        r.on(R + "/home/index", "index/categorys", c -> {
            c.user();
            // id is a module's (its home items), a category's (its albums, as play-list rows
            // "tag") or an album's (its resources, as play-list rows "leaf")
            JsonObject module = c.state.find("modules", "id", c.str("id"));
            JsonObject category = c.state.find("categories", "id", c.str("id"));
            JsonObject album = c.state.find("albums", "id", c.str("id"));
            List<JsonElement> items = new ArrayList<>();
            if (module != null) {
                for (JsonElement e : module.getAsJsonArray("items")) {
                    items.add(item(c, e.getAsJsonObject()));
                }
            } else if (category != null || album != null) {
                boolean albums = category != null;
                for (JsonElement e : (albums ? category.getAsJsonArray("albums") : album.getAsJsonArray("resources"))) {
                    JsonObject row = item(c, Json.obj(albums ? "album" : "resource", e.getAsInt()));
                    row.addProperty("act", albums ? "tag" : "leaf");
                    items.add(row);
                }
            } else {
                throw new Fail(-12, "没有这个模块");
            }
            return Json.ok(page(items, c.num("page", 1), c.num("pagesize", PAGE)));
        });
        r.on(R + "/users/resource", "resource/cate", c -> {
            c.user();
            int pid = c.num("pid", 0);
            List<JsonElement> items = new ArrayList<>();
            JsonObject category = c.state.find("categories", "id", pid);
            JsonObject album = c.state.album(pid);
            if (category != null) {
                for (JsonElement e : category.getAsJsonArray("albums")) {
                    items.add(item(c, Json.obj("album", e.getAsInt())));
                }
            } else if (album != null) {
                for (JsonElement e : album.getAsJsonArray("resources")) {
                    items.add(item(c, Json.obj("resource", e.getAsInt())));
                }
            } else {
                throw new Fail(-12, "没有这个分类");
            }
            return Json.ok(page(items, c.num("page", 1), PAGE));
        });
        r.on(R + "/users/resource", "resource/list", ResourceArea::list);
        r.on(R + "/users/resource", "resource/play", ResourceArea::play);
        r.on(R + "/users/resource", "resource/stop", c -> {
            State.Robot robot = c.onlineRobot(c.user());
            DeviceArea.advance(c.state, robot);
            robot.play.status = "stop";
            c.state.pushToUsers(robot, 88, "stop");
            return Json.ok(null);
        });
        r.on(R + "/users/resource", "resource/setplaymode", c -> {
            State.Robot robot = c.onlineRobot(c.user());
            robot.playMode = c.num("mode", 0);
            return Json.ok(Json.obj("mode", robot.playMode));
        });
        r.on(R + "/users/resource", "resource/albumlist", c -> {
            State.Robot robot = c.robot(c.user());
            JsonArray list = new JsonArray();
            for (State.CustomAlbum a : robot.customAlbums) {
                String img = c.link("/files/img/album-" + a.id + ".png");
                list.add(Json.obj("id", a.id, "pid", "0", "parentId", 0, "act", "cate", "title", a.title,
                        "img", img, "thumb", img, "total", a.resources.size(), "isDefault", a.isDefault));
            }
            return Json.ok(Json.obj("total", list.size(), "categories", list));
        });
        r.on(R + "/users/resource", "resource/editalbumresource", c -> {
            State.Robot robot = c.robot(c.user());
            State.CustomAlbum album = c.state.customAlbum(robot, c.num("albumId", 0));
            if (album == null) {
                throw new Fail(-12, "没有这个专辑");
            }
            if (c.data.has("add")) {
                for (JsonElement e : c.data.getAsJsonArray("add")) {
                    if (c.state.resource(e.getAsInt()) != null && !album.resources.contains(e.getAsInt())) {
                        album.resources.add(e.getAsInt());
                    }
                }
            }
            if (c.data.has("remove")) {
                for (JsonElement e : c.data.getAsJsonArray("remove")) {
                    album.resources.remove(Integer.valueOf(e.getAsInt()));
                }
            }
            return Json.ok(Json.obj("total", album.resources.size()));
        });
        r.on(R + "/users/resource", "resource/resetalbum", c -> {
            State.Robot robot = c.robot(c.user());
            State.CustomAlbum album = c.state.customAlbum(robot, c.num("albumId", 0));
            if (album == null) {
                throw new Fail(-12, "没有这个专辑");
            }
            c.state.resetAlbum(album);
            return Json.ok(Json.obj("total", album.resources.size()));
        });
        r.on(R + "/users/resource", "resource/search", ResourceArea::search);
        r.on(R + "/users/resource", "resource/hotsearchword", c -> {
            c.user();
            List<String> words = new ArrayList<>(c.state.searchCounts.keySet());
            words.sort((a, b) -> c.state.searchCounts.get(b) - c.state.searchCounts.get(a));
            return Json.ok(Json.obj("hotWords", words.subList(0, Math.min(8, words.size()))));
        });
        r.on(R + "/users/favorites", "favorites/radd", c -> {
            String owner = owner(c);
            JsonObject map = new JsonObject();
            for (JsonElement e : c.data.getAsJsonArray("ids")) {
                JsonObject o = e.getAsJsonObject();
                int cid = Json.num(o, "cid", 0);
                int rid = Json.num(o, "rid", 0);
                if ((rid == 0 ? c.state.album(cid) : c.state.resource(rid)) == null) {
                    throw new Fail(-12, "没有这个资源");
                }
                int id = favId(c.state, owner, cid, rid);
                if (id == 0) {
                    State.Favourite f = new State.Favourite();
                    f.id = c.state.nextId();
                    f.owner = owner;
                    f.cid = cid;
                    f.rid = rid;
                    f.src = Json.str(o, "src");
                    c.state.favourites.add(f);
                    id = f.id;
                }
                map.addProperty(String.valueOf(rid == 0 ? cid : rid), id);
            }
            JsonArray list = new JsonArray();
            list.add(map);
            return Json.ok(Json.obj("list", list));
        });
        r.on(R + "/users/favorites", "favorites/rdel", c -> {
            String owner = owner(c);
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : c.data.getAsJsonArray("ids")) {
                ids.add(e.getAsInt());
            }
            c.state.favourites.removeIf(f -> f.owner.equals(owner) && ids.contains(f.id));
            return Json.ok(null);
        });
        r.on(R + "/users/favorites", "favorites/rlist", c -> {
            String owner = owner(c);
            int type = c.num("type", 1);
            List<JsonElement> items = new ArrayList<>();
            for (State.Favourite f : c.state.favourites) {
                if (f.owner.equals(owner) && (type == 2) == (f.rid == 0)) {
                    items.add(type == 2 ? item(c, Json.obj("album", f.cid)) : entity(c, f.rid, owner, f.cid));
                }
            }
            JsonObject page = page(items, c.num("page", 1), PAGE);
            page.add(type == 2 ? "categories" : "list", page.remove("categories"));
            page.addProperty("count", items.size());
            return Json.ok(page);
        });
        r.on(R + "/users/history", "history/get", c -> {
            State.Robot robot = c.robot(c.user());
            JsonArray list = new JsonArray();
            List<State.History> history = new ArrayList<>(robot.history);
            java.util.Collections.reverse(history);
            int from = c.num("from", 0);
            for (int i = Math.max(0, from); i < history.size() && list.size() < PAGE; i++) {
                State.History h = history.get(i);
                JsonObject e = entity(c, h.resId, "device:" + robot.id, h.catid);
                e.addProperty("historyId", h.id);
                e.addProperty("catid", h.catid);
                e.addProperty("time", h.time / 1000);
                list.add(e);
            }
            return Json.ok(Json.obj("total", history.size(), "list", list));
        });
        r.on(R + "/users/history", "history/del", c -> {
            State.Robot robot = c.robot(c.user());
            List<Long> ids = new ArrayList<>();
            for (JsonElement e : c.data.getAsJsonArray("ids")) {
                ids.add(e.getAsLong());
            }
            robot.history.removeIf(h -> ids.contains(h.id));
            return Json.ok(null);
        });
        r.on(R + "/users/history", "history/delall", c -> {
            c.robot(c.user()).history.clear();
            return Json.ok(null);
        });
        r.on(R + "/app/config", "theme", c -> {
            JsonObject model = configModel(c);
            JsonArray icons = new JsonArray();
            for (JsonElement e : model.getAsJsonArray("icons")) {
                icons.add(Json.obj("iconName", e.getAsString(), "iconAddress", c.link("/files/img/icon-" + e.getAsString() + ".png")));
            }
            return Json.ok(Json.obj("themeList", model.getAsJsonObject("theme"), "iconList", icons));
        });
        r.on(R + "/app/config", "features", c -> {
            JsonObject features = configModel(c).getAsJsonObject("features").deepCopy();
            features.addProperty("pic_book_mall_url", c.link(Json.str(features, "pic_book_mall_url")));
            return Json.ok(features);
        });
    }

    /**
     * The model of the robot the config is asked for; the default model without one. The app asks
     * for its config before anyone has signed in too, so a request without a token is answered.
     */
    private static JsonObject configModel(Call c) {
        State.User u = c.str("token") == null || c.str("token").isEmpty() ? null : c.user();
        State.Robot robot = c.state.robots.get(String.valueOf(c.str("mainctl")));
        if (u != null && robot != null && robot.users.contains(u.id)) {
            return c.state.model(robot);
        }
        return c.state.catalog.getAsJsonObject("models").getAsJsonObject("default");
    }

    /** Favourites of the robot for favBind "device", else of the user. */
    static String owner(Call c) {
        State.User u = c.user();
        if ("device".equals(c.str("favBind"))) {
            return "device:" + c.robot(u).id;
        }
        return "user:" + u.id;
    }

    /** The owner's favourite id of resource rid (or album cid when rid is 0); 0 when none. */
    static int favId(State state, String owner, int cid, int rid) {
        for (State.Favourite f : state.favourites) {
            if (f.owner.equals(owner) && f.rid == rid && (rid != 0 || f.cid == cid)) {
                return f.id;
            }
        }
        return 0;
    }

    /** Play length in seconds: the resource's, or 180 for a picture book read aloud. */
    static int length(State state, int id) {
        JsonObject res = state.resource(id);
        return res != null ? Json.num(res, "length", 60) : 180;
    }

    /** The resources of a catalog album or of one of the robot's custom albums. */
    static List<Integer> albumResources(State state, State.Robot robot, int albumId) {
        List<Integer> list = new ArrayList<>();
        JsonObject album = state.album(albumId);
        if (album != null) {
            for (JsonElement e : album.getAsJsonArray("resources")) {
                list.add(e.getAsInt());
            }
        } else if (robot != null && state.customAlbum(robot, albumId) != null) {
            list.addAll(state.customAlbum(robot, albumId).resources);
        }
        return list;
    }

    /** {total, categories: the page} */
    static JsonObject page(List<JsonElement> items, int page, int size) {
        int from = (Math.max(1, page) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < items.size() && i < from + size; i++) {
            out.add(items.get(i));
        }
        return Json.obj("total", items.size(), "categories", out);
    }

    /**
     * A home-page item (HomePageCateItem) for {"album"|"resource"|"book"|"picbookAlbum": id}, or a
     * banner {"banner": act, "target": what it opens}: an audio album opens as its track list
     * ("tag"), a picture-book album as its books ("cate"); "type" (0 picture, 1 video) marks
     * baby-stir items.
     */
    static JsonObject item(Call c, JsonObject ref) {
        JsonObject item = itemOf(c, ref);
        if (ref.has("type")) {
            item.addProperty("type", ref.get("type").getAsInt());
        }
        return item;
    }

    private static JsonObject itemOf(Call c, JsonObject ref) {
        if (ref.has("banner")) {
            String act = Json.str(ref, "banner");
            String target = Json.str(ref, "target");
            String img = c.link("/files/img/banner-" + act + ".png");
            return Json.obj("id", 0, "title", "", "description", "", "thumb", img, "preview", img, "type", 0,
                    "act", act, "content", "url".equals(act) ? c.link(target) : target, "src", "cloud", "total", 0,
                    "locked", false, "news", false, "hots", false);
        }
        if (ref.has("picbookAlbum")) {
            JsonObject a = c.state.find("picbookAlbums", "albumId", Json.str(ref, "picbookAlbum"));
            String img = c.link("/files/img/picbook-album-" + Json.str(a, "albumId") + ".png");
            return Json.obj("id", a.get("albumId").getAsInt(), "title", a.get("name"), "description", a.get("description"),
                    "thumb", img, "preview", img, "type", 0, "act", "cate", "content", "", "src", "picbook",
                    "total", a.getAsJsonArray("books").size(), "locked", false, "news", false, "hots", false);
        }
        if (ref.has("album")) {
            JsonObject a = c.state.album(ref.get("album").getAsInt());
            String img = c.link(Json.str(a, "img"));
            return Json.obj("id", a.get("id"), "title", a.get("title"), "description", a.get("description"),
                    "thumb", img, "preview", img, "type", 0, "act", "tag", "content", "", "src", "cloud",
                    "total", a.getAsJsonArray("resources").size(), "locked", Json.bool(a, "vip"),
                    "news", false, "hots", false);
        }
        if (ref.has("resource")) {
            int id = ref.get("resource").getAsInt();
            JsonObject res = c.state.resource(id);
            JsonObject a = c.state.album(c.state.albumOf(id));
            String img = c.link("/files/img/album-" + c.state.albumOf(id) + ".png");
            return Json.obj("id", id, "title", res.get("name"), "description", a == null ? "" : Json.str(a, "title"),
                    "thumb", img, "preview", img, "type", 0, "act", "play",
                    "content", c.link("/files/audio/" + id + ".wav"), "src", "cloud", "total", 1,
                    "locked", Json.bool(res, "vip") || (a != null && Json.bool(a, "vip")), "news", false, "hots", false);
        }
        int id = ref.get("book").getAsInt();
        JsonObject book = c.state.book(id);
        String cover = c.link("/files/img/book-" + id + ".png");
        return Json.obj("id", id, "title", book.get("name"), "description", book.get("desc"), "thumb", cover,
                "preview", cover, "type", 0, "act", "media", "content", "", "src", "picbook", "total", 1,
                "locked", Json.bool(book, "paid"), "news", false, "hots", false);
    }

    /** A playable resource (PlayResourceEntity) with the owner's favourite id. */
    static JsonObject entity(Call c, int id, String owner, int cid) {
        JsonObject res = c.state.resource(id);
        JsonObject book = res == null ? c.state.book(id) : null;
        return Json.obj("id", id, "name", res != null ? Json.str(res, "name") : book != null ? Json.str(book, "name") : "",
                "content", res != null ? c.link("/files/audio/" + id + ".wav") : "",
                "length", length(c.state, id), "favoriteId", favId(c.state, owner, cid, id),
                "pic", c.link(res != null ? "/files/img/album-" + c.state.albumOf(id) + ".png" : "/files/img/book-" + id + ".png"),
                "locked", res != null ? Json.bool(res, "vip") : book != null && Json.bool(book, "paid"));
    }

    private static Object home(Call c) {
        State.User u = c.user();
        int age = c.num("age", 0);
        State.Robot robot = c.state.robots.get(String.valueOf(c.str("mainctl")));
        State.Baby baby = robot != null && robot.users.contains(u.id) && robot.babyId != null
                ? c.state.babies.get(robot.babyId) : null;
        int stars = 0;
        for (State.Reading reading : c.state.readings) {
            if (robot != null && reading.robotId.equals(robot.id)) {
                stars++;
            }
        }
        JsonArray modules = new JsonArray();
        for (JsonElement e : c.state.catalog.getAsJsonArray("modules")) {
            JsonObject m = e.getAsJsonObject();
            boolean forAge = age == 0 || (age >= Json.num(m, "minAge", 0) && age <= Json.num(m, "maxAge", 99));
            if (!forAge) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (JsonElement ref : m.getAsJsonArray("items")) {
                items.add(item(c, ref.getAsJsonObject()));
            }
            boolean withBaby = baby != null && Json.bool(m, "baby");
            modules.add(Json.obj("id", m.get("id"), "title", m.get("title"), "description", m.get("description"),
                    "icon", c.link(Json.str(m, "icon")), "topicname", m.get("topicname"),
                    "attr", withBaby ? "have_baby" : m.get("attr"),
                    "isopen", m.get("isopen"), "starTotal", stars, "categories", items,
                    "babyInfo", withBaby ? BabyArea.babyInfo(baby, robot) : null));
        }
        return Json.ok(Json.obj("modules", modules));
    }

    private static Object list(Call c) {
        State.User u = c.user();
        int cid = c.num("cid", 0);
        State.Robot robot = c.state.robots.get(String.valueOf(c.str("mainctl")));
        if (robot != null && !robot.users.contains(u.id)) {
            robot = null;
        }
        JsonObject album = c.state.album(cid);
        State.CustomAlbum custom = robot == null ? null : c.state.customAlbum(robot, cid);
        if (album == null && custom == null) {
            throw new Fail(-12, "没有这个专辑");
        }
        String owner = "device".equals(c.str("favBind")) && robot != null ? "device:" + robot.id : "user:" + u.id;
        List<JsonElement> items = new ArrayList<>();
        for (int id : albumResources(c.state, robot, cid)) {
            items.add(entity(c, id, owner, cid));
        }
        int count = c.num("count", PAGE);
        JsonObject page = page(items, c.num("page", 1), count);
        return Json.ok(Json.obj("count", items.size(), "title", album != null ? Json.str(album, "title") : custom.title,
                "favId", album != null ? favId(c.state, owner, cid, 0) : 0,
                "img", c.link(album != null ? Json.str(album, "img") : "/files/img/album-" + cid + ".png"),
                "list", page.get("categories")));
    }

    private static Object play(Call c) {
        State.User u = c.user();
        State.Robot robot = c.onlineRobot(u);
        int resId = c.num("resId", 0);
        int catid = c.num("categoryId", 0);
        String key = c.str("resourcesKey");
        if (resId == 0) {
            List<Integer> list = key != null && c.state.searches.containsKey(key)
                    ? c.state.searches.get(key) : albumResources(c.state, robot, catid);
            if (list.isEmpty()) {
                throw new Fail(-12, "没有可播放的资源");
            }
            resId = list.get(0);
        }
        int act = c.num("act", 0);
        if (act == 1 || act == 2) {
            // previous / next of resId in the search result or the album, round the ends
            List<Integer> list = key != null && c.state.searches.containsKey(key) ? c.state.searches.get(key)
                    : albumResources(c.state, robot, catid != 0 ? catid : c.state.albumOf(resId));
            int i = list.indexOf(resId);
            if (i >= 0) {
                resId = list.get((i + (act == 2 ? 1 : list.size() - 1)) % list.size());
            }
        }
        JsonObject res = c.state.resource(resId);
        JsonObject book = res == null ? c.state.book(resId) : null;
        if (res == null && book == null) {
            throw new Fail(-12, "没有这个资源");
        }
        JsonObject album = c.state.album(catid == 0 ? c.state.albumOf(resId) : catid);
        if ((res != null && Json.bool(res, "vip")) || (album != null && Json.bool(album, "vip"))
                || (book != null && Json.bool(book, "paid"))) {
            throw new Fail(-403, "会员专享内容，请先开通");
        }
        robot.play.status = "start";
        robot.play.resId = resId;
        robot.play.catid = catid != 0 ? catid : c.state.albumOf(resId);
        robot.play.since = System.currentTimeMillis();
        State.History h = new State.History();
        h.id = c.state.nextId();
        h.resId = resId;
        h.catid = robot.play.catid;
        h.time = robot.play.since;
        robot.history.add(h);
        if (book != null) {
            State.Reading reading = new State.Reading();
            reading.robotId = robot.id;
            reading.bookId = resId;
            reading.time = robot.play.since;
            reading.seconds = length(c.state, resId);
            c.state.readings.add(reading);
        }
        c.state.pushToUsers(robot, 88, "start");
        return Json.ok(null);
    }

    private static Object search(Call c) {
        State.User u = c.user();
        String keyword = AccountArea.required(c, "keyword").trim();
        int type = c.num("type", 3);
        c.state.searchCounts.merge(keyword, 1, Integer::sum);
        String owner = "user:" + u.id;
        List<Integer> ids = new ArrayList<>();
        JsonArray resources = new JsonArray();
        JsonArray albums = new JsonArray();
        int from = Math.max(0, c.num("page", 0)) * PAGE;
        // resType 10 asks for picture books (and their albums) only
        boolean picbooks = c.num("resType", 0) == 10;
        if (type != 2) {
            for (String list : picbooks ? new String[]{"picbooks"} : new String[]{"resources", "picbooks"}) {
                for (JsonElement e : c.state.catalog.getAsJsonArray(list)) {
                    if (Json.str(e.getAsJsonObject(), "name").contains(keyword)) {
                        ids.add(Json.num(e.getAsJsonObject(), "id", 0));
                    }
                }
            }
            for (int i = from; i < ids.size() && i < from + PAGE; i++) {
                resources.add(entity(c, ids.get(i), owner, c.state.albumOf(ids.get(i))));
            }
        }
        if (type != 1) {
            List<JsonObject> found = new ArrayList<>();
            String title = picbooks ? "name" : "title";
            for (JsonElement e : c.state.catalog.getAsJsonArray(picbooks ? "picbookAlbums" : "albums")) {
                if (Json.str(e.getAsJsonObject(), title).contains(keyword)) {
                    found.add(e.getAsJsonObject());
                }
            }
            for (Iterator<JsonObject> it = found.listIterator(Math.min(from, found.size())); it.hasNext() && albums.size() < PAGE; ) {
                JsonObject a = it.next();
                int id = Json.num(a, picbooks ? "albumId" : "id", 0);
                String img = c.link(picbooks ? "/files/img/picbook-album-" + id + ".png" : Json.str(a, "img"));
                boolean locked = !picbooks && Json.bool(a, "vip");
                if (picbooks) {
                    for (JsonElement b : a.getAsJsonArray("books")) {
                        locked |= Json.bool(c.state.book(b.getAsInt()), "paid");
                    }
                }
                albums.add(Json.obj("id", id, "pid", "0", "act", "cate", "title", a.get(title),
                        "description", a.get("description"), "img", img, "thumb", img,
                        "total", a.getAsJsonArray(picbooks ? "books" : "resources").size(),
                        "fid", favId(c.state, owner, id, 0), "nickname", a.get(title), "locked", locked));
            }
        }
        String key = "s" + c.state.nextId();
        c.state.searches.put(key, ids);
        return Json.ok(Json.obj("resourcesKey", key, "resources", resources, "albums", albums));
    }
}
