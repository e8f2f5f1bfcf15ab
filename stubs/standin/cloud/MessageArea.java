// Part of the stand-in for the app's cloud service: the message centre (SDKConfig.URL_HOST
// /users/message). Messages are filed by the other areas when something happens to the user's
// robots or account.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * "list" gives the newest messages older than lastId (-1: the newest page); a message is unread
 * until it has been listed once.
 */
public class MessageArea {
    static final String P = AccountArea.R + "/users/message";

    static void register(Router r) {
        r.on(P, "list", c -> {
            State.User u = c.user();
            int lastId = c.num("lastId", -1);
            int count = c.num("count", 20);
            JsonArray out = new JsonArray();
            for (int i = c.state.messages.size() - 1; i >= 0 && out.size() < count; i--) {
                State.Message m = c.state.messages.get(i);
                if (!m.userId.equals(u.id) || (lastId > 0 && m.id >= lastId)) {
                    continue;
                }
                out.add(Json.obj("msgId", m.id, "msg", Json.obj("masterId", m.masterId, "category", m.category,
                        "content", m.content, "date", Json.fmt(m.time, "yyyy-MM-dd"), "time", Json.fmt(m.time, "HH:mm"),
                        "unread", m.unread ? 1 : 0, "images", new JsonArray(), "articles", new JsonArray(),
                        "urls", new JsonArray())));
                m.unread = false;
            }
            return Json.ok(Json.obj("messages", out));
        });
        r.on(P, "del", c -> {
            State.User u = c.user();
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : c.data.getAsJsonArray("ids")) {
                ids.add(e.getAsInt());
            }
            c.state.messages.removeIf(m -> m.userId.equals(u.id) && ids.contains(m.id));
            return Json.ok(null);
        });
    }
}
