// Part of the stand-in for the app's cloud service: the user's babies and which robot each one
// uses (SDKConfig.URL_HOST /v1/app/to/baby).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;

/**
 * Babies belong to the user who added them; a robot holds at most one baby. Birthdays travel as
 * seconds since the epoch.
 */
public class BabyArea {
    static final String P = AccountArea.R + "/v1/app/to/baby";

    static void register(Router r) {
        r.on(P, "/user-baby/list", c -> {
            State.User u = c.user();
            JsonArray items = new JsonArray();
            for (State.Baby baby : c.state.babies.values()) {
                if (baby.userId.equals(u.id)) {
                    items.add(babyJson(baby));
                }
            }
            return Json.ok(Json.obj("items", items));
        });
        r.on(P, "/user-baby/add", c -> {
            State.User u = c.user();
            State.Baby baby = new State.Baby();
            baby.id = String.valueOf(c.state.nextId());
            baby.userId = u.id;
            fill(baby, c.obj("baby"));
            if (baby.nickname == null || baby.nickname.trim().isEmpty()) {
                throw new Fail(-12, "请填写宝贝昵称");
            }
            c.state.babies.put(baby.id, baby);
            return Json.ok(babyJson(baby));
        });
        r.on(P, "/user-baby/update", c -> {
            State.Baby baby = own(c);
            fill(baby, c.obj("baby"));
            return Json.ok(babyJson(baby));
        });
        r.on(P, "/user-baby/delete", c -> {
            State.Baby baby = own(c);
            c.state.babies.remove(baby.id);
            for (State.Robot robot : c.state.robots.values()) {
                if (baby.id.equals(robot.babyId)) {
                    robot.babyId = null;
                }
            }
            return Json.ok(null);
        });
        r.on(P, "/device/bind-baby", c -> {
            State.Baby baby = own(c);
            c.robot(c.user()).babyId = baby.id;
            return Json.ok(null);
        });
        r.on(P, "/device/unbind-baby", c -> {
            State.Baby baby = own(c);
            State.Robot robot = c.robot(c.user());
            if (baby.id.equals(robot.babyId)) {
                robot.babyId = null;
            }
            return Json.ok(null);
        });
    }

    /** The sender's baby named by babyId (-12 when there is none). */
    private static State.Baby own(Call c) {
        State.User u = c.user();
        State.Baby baby = c.state.babies.get(String.valueOf(c.str("babyId")));
        if (baby == null || !baby.userId.equals(u.id)) {
            throw new Fail(-12, "没有这个宝贝");
        }
        return baby;
    }

    /** Copies the fields present in the request's baby object. */
    private static void fill(State.Baby baby, JsonObject b) {
        if (b.has("nickname")) baby.nickname = Json.str(b, "nickname");
        if (b.has("name_en")) baby.nameEn = Json.str(b, "name_en");
        if (b.has("sex")) baby.sex = Json.str(b, "sex");
        if (b.has("birthday")) baby.birthday = Json.str(b, "birthday");
        if (b.has("city")) baby.city = Json.str(b, "city");
        if (b.has("img")) baby.img = Json.str(b, "img");
        if (b.has("learned_en")) baby.learnedEn = Json.num(b, "learned_en", 0);
    }

    /** A baby as the baby screens read it. */
    static JsonObject babyJson(State.Baby b) {
        return Json.obj("baby_id", b.id, "user_id", b.userId, "nickname", b.nickname, "name_en", b.nameEn,
                "sex", b.sex, "city", b.city, "birthday", b.birthday, "tags", b.tags, "img", b.img,
                "learned_en", b.learnedEn);
    }

    /** A robot's baby as MasterDetail.babyinfo. */
    static JsonObject babyInfo(State.Baby b, State.Robot robot) {
        return Json.obj("babyId", b.id, "mcid", robot == null ? null : robot.id, "nickname", b.nickname,
                "birthday", b.birthday, "sex", b.sex, "img", b.img, "city", b.city, "nameEn", b.nameEn,
                "learnedEn", b.learnedEn, "age", String.valueOf(years(b.birthday)));
    }

    /** Full years since the birthday (seconds since the epoch); 0 when unknown. */
    static int years(String birthday) {
        try {
            Calendar born = Calendar.getInstance();
            born.setTimeInMillis(Long.parseLong(birthday) * 1000);
            Calendar now = Calendar.getInstance();
            int years = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
                years--;
            }
            return Math.max(0, years);
        } catch (Exception e) {
            return 0;
        }
    }
}
