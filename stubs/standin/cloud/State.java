// Part of the stand-in for the app's cloud service: everything the cloud knows, in memory, built
// from the requests it has served and from the content file catalog.json.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The cloud's memory. Areas read and change it while holding its lock (the Router takes it for
 * every request; code outside a request should synchronize on the State too).
 */
public class State {

    public static class User {
        public String id;
        public String phone;
        /** The password as the app sends it (already hashed by the app). */
        public String passwd;
        public String name;
        public String avatar;
        public String thumb;
        public String token;
        public String pushid;
        /** Tokens replaced by a later login: using one answers -102. */
        public final Set<String> oldTokens = new HashSet<>();
        /** Remarks this user gave to other users, by their id. */
        public final Map<String, String> remarks = new HashMap<>();
        public final List<String> feedback = new ArrayList<>();
    }

    /** An SMS the cloud sent, as a phone would receive it. */
    public static class Sms {
        public String phone;
        public String usage;
        public String code;
        public String text;
        public long time;
        public boolean used;
    }

    public static class Robot {
        public String id;
        public String mac;
        public String appId;
        public String name;
        public String wifissid;
        public boolean online;
        /** On the charger. */
        public boolean power;
        public int battery;
        public int volume = 75;
        public String firmware;
        /** User ids, in the order they joined. */
        public final List<String> users = new ArrayList<>();
        public String manager;
        public String babyId;
        public final Map<String, Integer> switches = new LinkedHashMap<>();
        public final List<Alarm> alarms = new ArrayList<>();
        public final Play play = new Play();
        public int playMode;
        /** Picture-book packs on the SD card, by mid. */
        public final Map<String, Pack> packs = new LinkedHashMap<>();
        public final List<CustomAlbum> customAlbums = new ArrayList<>();
        public final List<History> history = new ArrayList<>();
        public int restarts;
        public int logUploads;
        public long lastSeen;
    }

    /** What the robot plays: status "start", "pause" or "stop". */
    public static class Play {
        public String status = "stop";
        public int resId;
        public int catid;
        public long since;
    }

    public static class Alarm {
        public int id;
        public String name;
        public String extra;
        public String repeat;
        public int status;
        public int timer;
        /** When it goes off, seconds since the epoch. */
        public long time;
    }

    public static class Pack {
        public int id;
        public String mid;
        public long addedAt;
        public long updatedAt;
    }

    public static class CustomAlbum {
        public int id;
        public String title;
        public boolean isDefault;
        public int template;
        public final List<Integer> resources = new ArrayList<>();
    }

    public static class History {
        public long id;
        public int resId;
        public int catid;
        public long time;
    }

    public static class Baby {
        public String id;
        public String userId;
        public String nickname;
        public String nameEn;
        public String sex;
        /** Seconds since the epoch, as text. */
        public String birthday;
        public String city;
        public String img;
        public int learnedEn;
        public String tags = "";
    }

    public static class Message {
        public int id;
        public String userId;
        public String masterId;
        public int category;
        public String content;
        public long time;
        public boolean unread = true;
    }

    public static class Favourite {
        public int id;
        /** "user:<id>" or "device:<robot id>" (favBind "device"). */
        public String owner;
        public int cid;
        public int rid;
        public String src;
    }

    /** A book the robot read (point reading, or the whole book played). */
    public static class Reading {
        public String robotId;
        public int bookId;
        public long time;
        public int seconds;
        public int pointReads;
        public final List<Follow> follows = new ArrayList<>();
    }

    public static class Follow {
        public String text;
        public String url;
        public int score;
    }

    /** The outcome of a user's latest Wi-Fi setup, as the robot reported it. */
    public static class BindResult {
        public String robotId;
        public String timestamp;
        public boolean isBinded;
        public String bindtel;
    }

    public final JsonObject catalog;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Robot> robots = new LinkedHashMap<>();
    public final Map<String, Baby> babies = new LinkedHashMap<>();
    public final List<Sms> sms = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Favourite> favourites = new ArrayList<>();
    public final List<Reading> readings = new ArrayList<>();
    public final Map<String, BindResult> binds = new HashMap<>();
    /** Search results by resourcesKey, to play from. */
    public final Map<String, List<Integer>> searches = new HashMap<>();
    public final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    /** Uploaded files by name, served under /files/upload/. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Phones invited to robots (ids) before they had an account: they join when they sign up. */
    public final Map<String, List<String>> invites = new HashMap<>();
    /** Reading-cloud ids by robot id. */
    public final Map<String, String> openIds = new HashMap<>();
    /** Where pushes go: set by CloudStandIn. */
    Pusher pusher;
    private int seq = 1000;

    interface Pusher {
        void push(User user, JsonObject payload);
    }

    State(JsonObject catalog) {
        this.catalog = catalog;
        for (JsonElement e : catalog.getAsJsonArray("robots")) {
            JsonObject r = e.getAsJsonObject();
            Robot robot = newRobot(Json.str(r, "id"), Json.str(r, "mac"));
            robot.firmware = Json.str(r, "firmware");
            robot.battery = Json.num(r, "battery", 80);
        }
    }

    public synchronized int nextId() {
        return ++seq;
    }

    /** The sender of a request, by its token; -102 for a token a newer login replaced, -602 otherwise. */
    public User userByToken(String id, String token) {
        for (User u : users.values()) {
            if (token != null && token.equals(u.token)) {
                return u;
            }
        }
        for (User u : users.values()) {
            if (token != null && u.oldTokens.contains(token)) {
                throw new Fail(-102, "账号已在其它设备登录");
            }
        }
        throw new Fail(-602, "token过期或无效");
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone != null && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** Signs the user in again: a fresh token; the old one now answers -102. */
    public String newToken(User user) {
        if (user.token != null) {
            user.oldTokens.add(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user.token;
    }

    Robot newRobot(String id, String mac) {
        Robot robot = new Robot();
        robot.id = id;
        robot.mac = mac;
        robot.name = "机器人" + id.substring(Math.max(0, id.length() - 4));
        robot.firmware = Json.str(catalog.getAsJsonObject("firmware"), "version");
        robot.battery = 80;
        robot.appId = Json.str(model(robot), "appId");
        JsonArray templates = catalog.getAsJsonArray("customAlbums");
        for (int i = 0; i < templates.size(); i++) {
            CustomAlbum album = new CustomAlbum();
            album.id = 9000 + robots.size() * 10 + i;
            album.template = i;
            album.title = Json.str(templates.get(i).getAsJsonObject(), "title");
            album.isDefault = Json.bool(templates.get(i).getAsJsonObject(), "isDefault");
            resetAlbum(album);
            robot.customAlbums.add(album);
        }
        robots.put(id, robot);
        return robot;
    }

    /** Puts a custom album back to the content it started with. */
    public void resetAlbum(CustomAlbum album) {
        album.resources.clear();
        for (JsonElement e : catalog.getAsJsonArray("customAlbums").get(album.template).getAsJsonObject().getAsJsonArray("resources")) {
            album.resources.add(e.getAsInt());
        }
    }

    /** The robot with this Bluetooth address; one the cloud has never seen is made on first contact. */
    public Robot robotByMac(String mac) {
        for (Robot r : robots.values()) {
            if (mac.equalsIgnoreCase(r.mac)) {
                return r;
            }
        }
        String id = "3000" + mac.replace(":", "").toUpperCase();
        return robots.containsKey(id) ? robots.get(id) : newRobot(id, mac);
    }

    /** The model entry of catalog.json for the robot (by id prefix, else "default"). */
    public JsonObject model(Robot robot) {
        JsonObject models = catalog.getAsJsonObject("models");
        for (String key : models.keySet()) {
            if (robot.id.startsWith(key)) {
                return models.getAsJsonObject(key);
            }
        }
        return models.getAsJsonObject("default");
    }

    /** The catalog entry of list (e.g. "albums") whose key equals id, or null. */
    public JsonObject find(String list, String key, Object id) {
        for (JsonElement e : catalog.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(id))) {
                return o;
            }
        }
        return null;
    }

    public JsonObject resource(int id) {
        return find("resources", "id", id);
    }

    public JsonObject album(int id) {
        return find("albums", "id", id);
    }

    public JsonObject book(int id) {
        return find("picbooks", "id", id);
    }

    /** The album a resource belongs to in the catalog, or 0. */
    public int albumOf(int resId) {
        for (JsonElement e : catalog.getAsJsonArray("albums")) {
            for (JsonElement r : e.getAsJsonObject().getAsJsonArray("resources")) {
                if (r.getAsInt() == resId) {
                    return Json.num(e.getAsJsonObject(), "id", 0);
                }
            }
        }
        return 0;
    }

    public CustomAlbum customAlbum(Robot robot, int id) {
        for (CustomAlbum a : robot.customAlbums) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    /** Files a message for the user and pushes payload (if any) to the user's phone. */
    public void notify(User user, Robot robot, int category, String content, JsonObject payload) {
        Message m = new Message();
        m.id = nextId();
        m.userId = user.id;
        m.masterId = robot == null ? null : robot.id;
        m.category = category;
        m.content = content;
        m.time = System.currentTimeMillis();
        messages.add(m);
        if (payload != null && pusher != null) {
            pusher.push(user, payload);
        }
    }

    /** Pushes a device message {mt, mcid, content} to every user of the robot. */
    public void pushToUsers(Robot robot, int mt, String content) {
        if (pusher == null) {
            return;
        }
        for (String id : robot.users) {
            pusher.push(users.get(id), Json.obj("mt", mt, "mcid", robot.id, "content", content));
        }
    }
}
