// Part of the stand-in for the app's cloud service: the robot's reading report (the picture-book
// report host of study.logic.PicBookManager: /interact/report/*, raw JSON {appId, userId, token,
// clientId, ...}, answers {rc, data}).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Built from the readings the robot made (a picture book it was asked to play, or
 * CloudStandIn.robotReadsBook). Ranges are "yyyy-MM-dd" days, both ends included; durations are
 * seconds.
 */
public class StudyArea {

    static void register(Router r) {
        r.on("/interact/report/book-list", null, c -> {
            List<State.Reading> readings = readings(c);
            JsonArray data = new JsonArray();
            data.add(entry(c, "-1", readings));
            Map<String, List<State.Reading>> byDay = byDay(readings);
            for (Map.Entry<String, List<State.Reading>> e : byDay.entrySet()) {
                data.add(entry(c, e.getKey(), e.getValue()));
            }
            return Json.rc(data);
        });
        r.on("/interact/report/list", null, c -> {
            JsonArray data = new JsonArray();
            int n = 0;
            for (Map.Entry<String, List<State.Reading>> e : byDay(readings(c)).entrySet()) {
                JsonArray list = new JsonArray();
                for (State.Reading reading : e.getValue()) {
                    for (State.Follow f : reading.follows) {
                        list.add(Json.obj("text", f.text, "url", c.link(f.url), "score", f.score));
                    }
                }
                if (list.size() > 0 || !c.bool("withDetail")) {
                    data.add(Json.obj("id", ++n, "name", e.getKey(), "extra", Json.obj("cnt", list.size(), "list", list)));
                }
            }
            return Json.rc(data);
        });
        r.on("/interact/report/trend", null, c -> {
            String type = c.str("type");
            List<State.Reading> readings = readings(c);
            long start = Json.day(c.str("start"), System.currentTimeMillis());
            long end = Json.day(c.str("end"), System.currentTimeMillis());
            JsonArray list = new JsonArray();
            int total = 0;
            for (long day = start; day <= end; day = nextDay(day)) {
                String name = Json.fmt(day, "yyyy-MM-dd");
                Set<Integer> books = new LinkedHashSet<>();
                int value = 0;
                for (State.Reading reading : readings) {
                    if (Json.fmt(reading.time, "yyyy-MM-dd").equals(name)) {
                        books.add(reading.bookId);
                        value += "point-reading".equals(type) ? reading.pointReads : "duration".equals(type) ? reading.seconds : 0;
                    }
                }
                if ("pic-book".equals(type)) {
                    value = books.size();
                }
                total += value;
                list.add(Json.obj("day", name, "value", value));
            }
            return Json.rc(Json.obj("total", total, "list", list));
        });
    }

    /** The robot's readings in the asked range (start/end days, or from/size over all of them). */
    private static List<State.Reading> readings(Call c) {
        State.Robot robot = c.robot(c.user());
        List<State.Reading> all = new ArrayList<>();
        for (State.Reading reading : c.state.readings) {
            if (reading.robotId.equals(robot.id)) {
                all.add(reading);
            }
        }
        if (c.str("start") == null) {
            int from = c.num("from", 0);
            return all.subList(Math.min(from, all.size()), Math.min(all.size(), from + c.num("size", 20)));
        }
        long start = Json.day(c.str("start"), 0);
        long end = nextDay(Json.day(c.str("end"), System.currentTimeMillis()));
        List<State.Reading> out = new ArrayList<>();
        for (State.Reading reading : all) {
            if (reading.time >= start && reading.time < end) {
                out.add(reading);
            }
        }
        return out;
    }

    /** The start of the next calendar day (a day is 23 or 25 hours long when the clocks change). */
    private static long nextDay(long day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(day);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /** The readings by day, the latest day first, whatever order they were filed in. */
    private static Map<String, List<State.Reading>> byDay(List<State.Reading> readings) {
        Map<String, List<State.Reading>> map = new TreeMap<>(Collections.reverseOrder());
        for (int i = readings.size() - 1; i >= 0; i--) {
            map.computeIfAbsent(Json.fmt(readings.get(i).time, "yyyy-MM-dd"), k -> new ArrayList<>()).add(readings.get(i));
        }
        return map;
    }

    /** {id, extra{pointReadingCnt, bookCnt, duration, followReadingCnt}, books[...]} of readings. */
    private static JsonObject entry(Call c, String id, List<State.Reading> readings) {
        Map<Integer, Integer> plays = new LinkedHashMap<>();
        int points = 0, seconds = 0, follows = 0;
        for (State.Reading reading : readings) {
            plays.merge(reading.bookId, 1, Integer::sum);
            points += reading.pointReads;
            seconds += reading.seconds;
            follows += reading.follows.size();
        }
        JsonArray books = new JsonArray();
        for (Map.Entry<Integer, Integer> e : plays.entrySet()) {
            books.add(bookJson(c, e.getKey(), e.getValue()));
        }
        return Json.obj("id", id, "extra", Json.obj("pointReadingCnt", points, "bookCnt", plays.size(),
                "duration", seconds, "followReadingCnt", follows), "books", books);
    }

    static JsonObject bookJson(Call c, int id, int playCnt) {
        JsonObject book = c.state.book(id);
        String cover = c.link("/files/img/book-" + id + ".png");
        return Json.obj("id", String.valueOf(id), "name", book.get("name"), "author", book.get("author"),
                "icon", cover, "image", cover, "playCnt", playCnt, "desc", book.get("desc"),
                "press", book.get("press"), "readGuideHtml", c.link("/files/guide/" + id + ".html"));
    }
}
