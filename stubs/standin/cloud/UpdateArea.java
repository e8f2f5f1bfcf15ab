// Part of the stand-in for the app's cloud service: the app update check (SDKConfig.URL_UPDATE_HOST,
// raw JSON AppUpdateReq, answers {rc, updates}).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;

/**
 * Offers, per package of the request, the newest version of catalog.json's appVersions for the
 * request's appId when it is newer than the installed verCode. The APK is served by the stand-in.
 */
public class UpdateArea {

    static void register(Router r) {
        r.on("/ota/api/version/update", null, c -> {
            JsonArray updates = new JsonArray();
            JsonArray packages = c.data.has("packages") ? c.data.getAsJsonArray("packages") : new JsonArray();
            for (JsonElement p : packages) {
                String name = Json.str(p.getAsJsonObject(), "name");
                JsonObject best = null;
                for (JsonElement e : c.state.catalog.getAsJsonArray("appVersions")) {
                    JsonObject v = e.getAsJsonObject();
                    if (name != null && name.equals(Json.str(v, "name")) && Json.str(v, "appId").equals(c.str("appId"))
                            && Json.num(v, "verCode", 0) > Json.num(p.getAsJsonObject(), "verCode", 0)
                            && (best == null || Json.num(v, "verCode", 0) > Json.num(best, "verCode", 0))) {
                        best = v;
                    }
                }
                if (best != null) {
                    String file = name + "-" + Json.str(best, "verName") + ".apk";
                    JsonArray urls = new JsonArray();
                    urls.add(c.link("/files/apk/" + file));
                    updates.add(Json.obj("name", name, "verCode", best.get("verCode"), "verName", best.get("verName"),
                            "features", best.get("features"), "force", Json.bool(best, "force"), "urls", urls,
                            "fileMd5", md5(FileArea.apk(file))));
                }
            }
            return Json.obj("rc", 0, "msg", "ok", "updates", updates);
        });
    }

    static String md5(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
