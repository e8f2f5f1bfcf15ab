// Part of the stand-in for the app's cloud service: the robots (masters) and commands to them
// (SDKConfig.URL_HOST /mainctrls/device, /mainctrls/mctlgetter, /mainctrls/bind).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A robot takes commands only while online (-321 otherwise); shutting it down, or a timed
 * shutdown coming due, takes it offline. What it plays moves on with the clock through the album.
 */
public class DeviceArea {
    static final String P = AccountArea.R + "/mainctrls/device";

    static void register(Router r) {
        r.on(P, "list", c -> {
            State.User u = c.user();
            boolean onlyWifi = c.bool("onlyWifi");
            JsonArray list = new JsonArray();
            for (State.Robot robot : c.state.robots.values()) {
                if (robot.users.contains(u.id) && (!onlyWifi || robot.wifissid != null)) {
                    list.add(masterDetail(c, robot, u));
                }
            }
            return Json.ok(Json.obj("mcids", list));
        });
        r.on(P, "detail", c -> {
            State.User u = c.user();
            return Json.ok(masterDetail(c, c.robot(u), u));
        });
        r.on(P, "unbind", c -> {
            State.User u = c.user();
            State.Robot robot = c.robot(u);
            robot.users.remove(u.id);
            if (u.id.equals(robot.manager)) {
                if (c.bool("isRelease") || robot.users.isEmpty()) {
                    robot.users.clear();
                    robot.manager = null;
                    robot.babyId = null;
                    robot.play.status = "stop";
                } else {
                    robot.manager = robot.users.get(0);
                }
            }
            for (String id : robot.users) {
                c.state.notify(c.state.users.get(id), robot, 2, u.name + "已解除绑定" + robot.name, null);
            }
            return Json.ok(null);
        });
        r.on(P, "rename", c -> {
            State.Robot robot = c.robot(c.user());
            String name = AccountArea.required(c, "name");
            if (name.trim().length() < 2) {
                throw new Fail(-302, "至少两个字");
            }
            robot.name = name;
            return Json.ok(null);
        });
        r.on(P, "volume", c -> {
            State.Robot robot = c.onlineRobot(c.user());
            robot.volume = Math.max(0, Math.min(100, c.num("volume", robot.volume)));
            return Json.ok(null);
        });
        r.on(P, "restart", c -> {
            State.Robot robot = c.onlineRobot(c.user());
            robot.restarts++;
            robot.play.status = "stop";
            return Json.ok(null);
        });
        r.on(P, "shutdown", c -> {
            State.Robot robot = c.onlineRobot(c.user());
            robot.online = false;
            robot.play.status = "stop";
            return Json.ok(null);
        });
        r.on(P, "autoshutdown", c -> {
            State.Robot robot = c.onlineRobot(c.user());
            JsonObject a = c.obj("alarm");
            State.Alarm alarm = null;
            for (State.Alarm old : robot.alarms) {
                if (old.name != null && old.name.equals(Json.str(a, "name"))) {
                    alarm = old;
                }
            }
            if (alarm == null) {
                alarm = new State.Alarm();
                alarm.id = c.state.nextId();
                robot.alarms.add(alarm);
            }
            alarm.name = Json.str(a, "name");
            alarm.extra = Json.str(a, "extra");
            alarm.repeat = Json.str(a, "repeat");
            alarm.status = Json.num(a, "status", 0);
            alarm.timer = Json.num(a, "timer", 0);
            alarm.time = alarm.status == 1 ? System.currentTimeMillis() / 1000 + alarm.timer * 60L : 0;
            return Json.ok(alarm);
        });
        r.on(P, "alarmlist", c -> {
            State.Robot robot = c.robot(c.user());
            tick(robot);
            return Json.ok(Json.obj("list", robot.alarms));
        });
        r.on(P, "custom", c -> {
            State.Robot robot = c.onlineRobot(c.user());
            JsonObject custom = c.obj("custom");
            if (custom.size() == 0) {
                throw new Fail(-12, "参数错误");
            }
            for (String key : custom.keySet()) {
                robot.switches.put(key, Json.num(custom, key, 0));
            }
            return Json.ok(null);
        });
        r.on(P, "hardware", c -> {
            State.Robot robot = c.robot(c.user());
            JsonObject model = c.state.model(robot);
            int host = 2 + Math.abs(robot.id.hashCode() % 250);
            JsonArray list = new JsonArray();
            list.add(Json.obj("key", "model", "val", Json.str(model, "model")));
            list.add(Json.obj("key", "wifiName", "val", robot.wifissid));
            list.add(Json.obj("key", "SN", "val", robot.id));
            list.add(Json.obj("key", "IP", "val", robot.online ? "192.168.1." + host : ""));
            list.add(Json.obj("key", "MAC", "val", robot.mac));
            return Json.ok(Json.obj("list", list));
        });
        r.on(P, "bindinfo", c -> {
            State.BindResult bind = c.state.binds.get(c.user().id);
            if (bind == null) {
                throw new Fail(-5, "设备尚未联网");
            }
            return Json.ok(Json.obj("isBinded", bind.isBinded, "mainctl", bind.robotId,
                    "bindtel", bind.bindtel, "timestamp", bind.timestamp));
        });
        r.on(P, "update", c -> {
            State.Robot robot = c.onlineRobot(c.user());
            robot.firmware = Json.str(c.state.catalog.getAsJsonObject("firmware"), "version");
            for (String id : robot.users) {
                c.state.notify(c.state.users.get(id), robot, 1, robot.name + "已升级到" + robot.firmware,
                        Json.obj("mt", 1020, "mcid", robot.id, "content", robot.firmware));
            }
            return Json.ok(null);
        });
        r.on(P, "version", c -> {
            State.Robot robot = c.robot(c.user());
            JsonObject fw = c.state.catalog.getAsJsonObject("firmware");
            boolean needUpdate = robot.firmware.compareTo(Json.str(fw, "version")) < 0;
            return Json.ok(Json.obj("version", robot.firmware, "needUpdate", needUpdate,
                    "updateInfo", needUpdate ? Json.str(fw, "updateInfo") : ""));
        });
        r.on(P, "uploadlog", c -> {
            c.onlineRobot(c.user()).logUploads++;
            return Json.ok(null);
        });
        r.on(AccountArea.R + "/mainctrls/mctlgetter", "status", c -> {
            State.User u = c.user();
            State.Robot robot = c.onlineRobot(u);
            advance(c.state, robot);
            JsonObject content = null;
            if (!"stop".equals(robot.play.status)) {
                content = playContent(c, robot, u);
            }
            return Json.ok(Json.obj("playinfo", Json.obj("status", robot.play.status,
                    "extras", Json.obj("content", content))));
        });
        r.on(AccountArea.R + "/mainctrls/bind", "soundwave", c -> {
            c.user();
            String content = AccountArea.required(c, "content");
            String file = "soundwave-" + Integer.toHexString(content.hashCode()) + ".wav";
            c.state.uploads.put(file, FileArea.tones(content.getBytes(StandardCharsets.UTF_8)));
            return Json.ok(Json.obj("file", c.link("/files/upload/" + file)));
        });
    }

    /** A timed shutdown that came due has taken the robot offline. */
    static void tick(State.Robot robot) {
        long now = System.currentTimeMillis() / 1000;
        for (State.Alarm alarm : robot.alarms) {
            if (alarm.status == 1 && alarm.time > 0 && alarm.time <= now) {
                alarm.status = 0;
                robot.online = false;
                robot.play.status = "stop";
            }
        }
    }

    /**
     * Moves playback on by the time passed: to the next resource of the album (mode 1 loops the
     * album, mode 2 repeats the resource), or stops at the end.
     */
    static void advance(State state, State.Robot robot) {
        State.Play play = robot.play;
        while ("start".equals(play.status)) {
            long length = ResourceArea.length(state, play.resId) * 1000L;
            if (System.currentTimeMillis() - play.since < length) {
                return;
            }
            java.util.List<Integer> list = ResourceArea.albumResources(state, robot, play.catid);
            int next = list.indexOf(play.resId) + 1;
            if (robot.playMode == 2) {
                next--;
            } else if (next >= list.size()) {
                if (robot.playMode != 1 || list.isEmpty()) {
                    play.status = "stop";
                    return;
                }
                next = 0;
            }
            play.resId = list.get(next);
            play.since += length;
        }
    }

    static JsonObject playContent(Call c, State.Robot robot, State.User u) {
        State.Play play = robot.play;
        JsonObject res = c.state.resource(play.resId);
        JsonObject book = res == null ? c.state.book(play.resId) : null;
        JsonObject album = c.state.album(play.catid);
        State.CustomAlbum custom = c.state.customAlbum(robot, play.catid);
        String cname = album != null ? Json.str(album, "title") : custom != null ? custom.title : "";
        String title = res != null ? Json.str(res, "name") : book != null ? Json.str(book, "name") : "";
        String owner = "device:" + robot.id;
        return Json.obj("id", play.resId, "catid", play.catid, "title", title,
                "url", res != null ? c.link("/files/audio/" + play.resId + ".wav") : "",
                "src", res != null ? "cloud" : "picbook",
                "length", ResourceArea.length(c.state, play.resId),
                "cname", cname,
                "cateImageUrl", c.link("/files/img/album-" + play.catid + ".png"),
                "favoriteId", ResourceArea.favId(c.state, owner, play.catid, play.resId),
                "favAble", res != null,
                "childrenHistory", false, "childrenMorning", false, "childrenNight", false);
    }

    /** A robot as the app reads it (MasterDetail), seen by viewer (remarks are the viewer's). */
    static JsonObject masterDetail(Call c, State.Robot robot, State.User viewer) {
        tick(robot);
        JsonObject model = c.state.model(robot);
        JsonArray users = new JsonArray();
        for (String id : robot.users) {
            State.User u = c.state.users.get(id);
            // The app shows a member under "name": the viewer's remark for that member, else their own name.
            users.add(Json.obj("userId", u.id, "manager", u.id.equals(robot.manager),
                    "name", viewer.remarks.getOrDefault(u.id, u.name),
                    "phone", u.phone, "avatar", u.avatar, "remark", viewer.remarks.get(u.id)));
        }
        State.Baby baby = robot.babyId == null ? null : c.state.babies.get(robot.babyId);
        JsonObject detail = Json.obj("id", robot.id, "appId", robot.appId, "name", robot.name,
                "deviceType", Json.str(model, "deviceType"), "wifissid", robot.wifissid,
                "online", robot.online, "power", robot.power, "battery", robot.battery,
                "volume", robot.volume, "age", baby == null ? 0 : BabyArea.years(baby.birthday),
                "babyinfo", baby == null ? null : BabyArea.babyInfo(baby, robot),
                "users", users, "moment", Json.obj("maxid", 0),
                "custom", Json.obj("nickName", robot.name, "devLogo", c.link("/files/img/robot-" + Json.str(model, "model") + ".png"),
                        "netType", new String[]{"wifi"}),
                "firmware", robot.firmware, "playMode", robot.playMode);
        for (Map.Entry<String, Integer> e : robot.switches.entrySet()) {
            detail.addProperty(e.getKey(), e.getValue());
        }
        return detail;
    }
}
