// Part of the stand-in for the app's cloud service: accounts, SMS codes, avatars, members of a
// robot (SDKConfig.URL_HOST /users/*, /mainctrls/mcbind).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Sign-up needs the code the cloud texted for "regist-phone"; codes are 4 digits, valid 5
 * minutes, usable once; a new code for the same phone and use within 60 s answers -31 (too
 * often). Login answers -110 for an unknown phone and -111 for a wrong password.
 */
public class AccountArea {
    static final String R = "/robot";
    private static final Random random = new Random();

    static void register(Router r) {
        r.on(R + "/users/authcode", "newcode", AccountArea::sendCode);
        r.on(R + "/users/regist", "quickregist", AccountArea::register);
        r.on(R + "/users/regist", "user/isregist", c -> {
            if (c.state.userByPhone(c.str("phone")) == null) {
                throw new Fail(-110, "手机号没有注册");
            }
            return Json.ok(Json.obj("registed", true));
        });
        r.on(R + "/users/login", "login", AccountArea::login);
        r.on(R + "/users/login", "logout", c -> {
            State.User u = c.user();
            u.token = null;
            return Json.ok(null);
        });
        r.on(R + "/users/password", "resetpasswd", c -> {
            State.User u = c.state.userByPhone(c.str("phone"));
            if (u == null) {
                throw new Fail(-110, "手机号没有注册");
            }
            useCode(c.state, c.str("phone"), "password", c.str("validcode"));
            u.passwd = required(c, "newpasswd");
            return Json.ok(null);
        });
        r.on(R + "/users/password", "setpasswd", c -> {
            State.User u = c.user();
            if (!u.passwd.equals(c.str("oldPasswd"))) {
                throw new Fail(-111, "您输入的密码有误");
            }
            u.passwd = required(c, "newPasswd");
            return Json.ok(null);
        });
        r.on(R + "/users/info", "resetphone", c -> {
            State.User u = c.user();
            if (!u.passwd.equals(c.str("password"))) {
                throw new Fail(-111, "您输入的密码有误");
            }
            String phone = required(c, "newPhone");
            if (c.state.userByPhone(phone) != null) {
                throw new Fail(-115, "该手机已经注册");
            }
            useCode(c.state, phone, "modify-phone", c.str("validCode"));
            u.phone = phone;
            return Json.ok(null);
        });
        r.on(R + "/users/info", "users/modifyname", c -> {
            c.user().name = required(c, "name");
            return Json.ok(null);
        });
        r.on(R + "/users/info", "users/modifyheadimg", c -> {
            State.User u = c.user();
            u.avatar = required(c, "img");
            u.thumb = c.str("thumb");
            return Json.ok(null);
        });
        r.on(R + "/users/info", "users/modifyremark", c -> {
            c.user().remarks.put(required(c, "otherid"), c.str("newname"));
            return Json.ok(null);
        });
        r.on(R + "/users/info", "resetpushid", c -> {
            c.user().pushid = c.str("pushid");
            return Json.ok(null);
        });
        r.on(R + "/users/info", "baby/upimg", c -> {
            State.User u = c.user();
            State.Baby baby = c.state.babies.get(String.valueOf(c.str("babyId")));
            if (baby == null || !baby.userId.equals(u.id) || c.file == null) {
                throw new Fail(-12, "参数错误");
            }
            baby.img = store(c, "baby-" + baby.id);
            return Json.ok(Json.obj("img", baby.img));
        });
        r.on(R + "/users/upload", "uploadimg", c -> {
            State.User u = c.user();
            if (c.file == null) {
                throw new Fail(-12, "参数错误");
            }
            String img = store(c, "avatar-" + u.id);
            return Json.ok(Json.obj("img", img, "thumb", img, "large", img));
        });
        r.on(R + "/users/feedback", "feedback", c -> {
            c.user().feedback.add(required(c, "content") + (c.str("contact") == null ? "" : " / " + c.str("contact")));
            return Json.ok(null);
        });
        r.on(R + "/mainctrls/mcbind", "invite", AccountArea::invite);
        r.on(R + "/mainctrls/mcbind", "deluser", c -> {
            State.User u = c.user();
            State.Robot robot = managedRobot(c, u);
            String other = required(c, "userId");
            if (other.equals(u.id) || !robot.users.remove(other)) {
                throw new Fail(-12, "参数错误");
            }
            State.User gone = c.state.users.get(other);
            c.state.notify(gone, robot, 2, "你已被移出" + robot.name, Json.obj("mt", 71, "mcid", robot.id, "content", robot.name));
            return Json.ok(null);
        });
        r.on(R + "/mainctrls/mcbind", "transmgr", c -> {
            State.User u = c.user();
            State.Robot robot = managedRobot(c, u);
            String other = required(c, "otherid");
            if (!robot.users.contains(other) || other.equals(u.id)) {
                throw new Fail(-12, "参数错误");
            }
            robot.manager = other;
            for (String id : robot.users) {
                c.state.notify(c.state.users.get(id), robot, 2, robot.name + "的管理员已变更",
                        Json.obj("mt", 82, "mcid", robot.id, "content", robot.name));
            }
            return Json.ok(null);
        });
        r.on(R + "/users/baby", "tags/edit", c -> {
            State.Baby baby = c.state.babies.get(String.valueOf(c.str("babyId")));
            if (baby == null || !baby.userId.equals(c.user().id)) {
                throw new Fail(-12, "参数错误");
            }
            baby.tags = c.str("tags") == null ? "" : c.str("tags");
            return Json.ok(null);
        });
    }

    static String required(Call c, String key) {
        String v = c.str(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(-12, "缺少参数 " + key);
        }
        return v;
    }

    /** Keeps an uploaded file and returns its address. */
    static String store(Call c, String name) {
        String file = name + "-" + c.state.nextId() + ".jpg";
        c.state.uploads.put(file, c.file);
        return c.link("/files/upload/" + file);
    }

    private static Object sendCode(Call c) {
        String phone = required(c, "phone");
        String usage = required(c, "usage");
        boolean known = c.state.userByPhone(phone) != null;
        if (("regist-phone".equals(usage) || "modify-phone".equals(usage)) && known) {
            throw new Fail(-115, "该手机已经注册，请直接登陆");
        }
        if (("password".equals(usage) || "delete".equals(usage)) && !known) {
            throw new Fail(-110, "手机号没有注册");
        }
        for (int i = c.state.sms.size() - 1; i >= 0; i--) {
            State.Sms last = c.state.sms.get(i);
            if (last.phone.equals(phone) && last.usage.equals(usage)) {
                if (System.currentTimeMillis() - last.time < 60 * 1000) {
                    throw new Fail(-31, "获取验证码太频繁，请稍后再试");
                }
                break;
            }
        }
        State.Sms sms = new State.Sms();
        sms.phone = phone;
        sms.usage = usage;
        sms.code = String.format("%04d", random.nextInt(10000));
        sms.text = "【STP】您的验证码是" + sms.code + "，5分钟内有效。";
        sms.time = System.currentTimeMillis();
        c.state.sms.add(sms);
        return Json.ok(null);
    }

    /** Accepts the newest unused code sent to phone for usage within 5 minutes, once (-30 otherwise). */
    static void useCode(State state, String phone, String usage, String code) {
        for (int i = state.sms.size() - 1; i >= 0; i--) {
            State.Sms sms = state.sms.get(i);
            if (sms.phone.equals(phone) && sms.usage.equals(usage)) {
                if (!sms.used && sms.code.equals(code) && System.currentTimeMillis() - sms.time < 5 * 60 * 1000) {
                    sms.used = true;
                    return;
                }
                break;
            }
        }
        throw new Fail(-30, "验证码超时或无效，请重新获取");
    }

    private static Object register(Call c) {
        String phone = required(c, "phone");
        if (c.state.userByPhone(phone) != null) {
            throw new Fail(-115, "该手机已经注册，请直接登陆");
        }
        useCode(c.state, phone, "regist-phone", c.str("validCode"));
        State.User u = new State.User();
        u.id = String.valueOf(c.state.nextId());
        u.phone = phone;
        u.passwd = required(c, "passwd");
        u.name = c.str("name") == null ? phone : c.str("name");
        u.pushid = c.str("pushid");
        c.state.users.put(u.id, u);
        c.state.newToken(u);
        List<String> robots = c.state.invites.remove(phone);
        if (robots != null) {
            for (String id : robots) {
                State.Robot robot = c.state.robots.get(id);
                if (robot != null && robot.manager != null && !robot.users.contains(u.id)) {
                    robot.users.add(u.id);
                }
            }
        }
        return Json.ok(loginData(c, u));
    }

    private static Object login(Call c) {
        State.User u = c.state.userByPhone(required(c, "phone"));
        if (u == null) {
            throw new Fail(-110, "手机号没有注册");
        }
        if (!u.passwd.equals(c.str("passwd"))) {
            throw new Fail(-111, "您输入的密码有误");
        }
        c.state.newToken(u);
        if (c.str("pushid") != null && !c.str("pushid").isEmpty()) {
            u.pushid = c.str("pushid");
        }
        return Json.ok(loginData(c, u));
    }

    /** The login answer: {userId, token, phone, name, avatar, masters}. */
    static JsonObject loginData(Call c, State.User u) {
        JsonArray masters = new JsonArray();
        for (State.Robot robot : c.state.robots.values()) {
            if (robot.users.contains(u.id)) {
                masters.add(DeviceArea.masterDetail(c, robot, u));
            }
        }
        return Json.obj("userId", u.id, "token", u.token, "phone", u.phone, "name", u.name,
                "avatar", u.avatar, "masters", masters);
    }

    static State.Robot managedRobot(Call c, State.User u) {
        State.Robot robot = c.robot(u);
        if (!u.id.equals(robot.manager)) {
            throw new Fail(-12, "只有管理员可以管理成员");
        }
        return robot;
    }

    private static Object invite(Call c) {
        State.User u = c.user();
        State.Robot robot = managedRobot(c, u);
        String phone = required(c, "phone");
        State.User other = c.state.userByPhone(phone);
        if (other == null) {
            List<String> list = c.state.invites.computeIfAbsent(phone, k -> new ArrayList<>());
            if (!list.contains(robot.id)) {
                list.add(robot.id);
            }
            return Json.ok(Json.obj("registed", false));
        }
        if (robot.users.contains(other.id)) {
            throw new Fail(-314, "已绑定该设备");
        }
        robot.users.add(other.id);
        c.state.notify(other, robot, 2, u.name + "邀请你加入" + robot.name,
                Json.obj("mt", 66, "mcid", robot.id, "content", robot.name));
        return Json.ok(Json.obj("registed", true));
    }
}
