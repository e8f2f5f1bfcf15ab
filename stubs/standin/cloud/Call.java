// Part of the stand-in for the app's cloud service: one decoded request.
package standin.cloud;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * What the app sent: the path (after the site), the action of a BaseHttp body (null for raw JSON
 * and GET), the data object (BaseHttp "data", the raw JSON body, or the query parameters), and the
 * "file" part of a multipart upload. user() and robot() check the sender the way the cloud does.
 */
public class Call {
    public final String path;
    public final String action;
    public final JsonObject data;
    public final Map<String, String> query;
    public final byte[] file;
    public final String fileName;
    public final State state;
    /** The site as the app reaches it, e.g. http://127.0.0.1:1234, for links in answers. */
    public final String site;

    Call(String path, String action, JsonObject data, Map<String, String> query, byte[] file,
         String fileName, State state, String site) {
        this.path = path;
        this.action = action;
        this.data = data == null ? new JsonObject() : data;
        this.query = query;
        this.file = file;
        this.fileName = fileName;
        this.state = state;
        this.site = site;
    }

    public String str(String key) {
        return Json.str(data, key);
    }

    public int num(String key, int def) {
        return Json.num(data, key, def);
    }

    public boolean bool(String key) {
        return Json.bool(data, key);
    }

    public JsonObject obj(String key) {
        return data.has(key) && data.get(key).isJsonObject() ? data.getAsJsonObject(key) : new JsonObject();
    }

    /**
     * The signed-in sender: BaseHttp bodies carry myid and token, raw bodies userId and token.
     * A token the user had before a newer login gives -102, any other unknown token -602.
     */
    public State.User user() {
        String token = str("token");
        String id = str("myid") != null ? str("myid") : str("userId");
        return state.userByToken(id, token);
    }

    /**
     * The robot the request is about (mainctl, or clientId on the raw hosts); the user must be
     * one of its users (-312).
     */
    public State.Robot robot(State.User user) {
        String id = str("mainctl") != null ? str("mainctl") : str("clientId");
        State.Robot robot = state.robots.get(id == null ? "" : id);
        if (robot == null || !robot.users.contains(user.id)) {
            throw new Fail(-312, "您没有绑定此设备");
        }
        return robot;
    }

    /** Like robot(user), and the robot must be online to take a command (-321). */
    public State.Robot onlineRobot(State.User user) {
        State.Robot robot = robot(user);
        if (!robot.online) {
            throw new Fail(-321, "设备不在线");
        }
        return robot;
    }

    /** An address on this site, e.g. link("/files/img/a.png"). */
    public String link(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : site + path;
    }
}
