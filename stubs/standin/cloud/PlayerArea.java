// Part of the stand-in for the app's cloud service: picture-book albums for the phone's player
// (SDKConfig.getApiUrlSite() /player/resources/list and /info, raw JSON).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Books of the catalog's picbookAlbums. Each book's "content" is itself JSON text {image, desc},
 * as the player parses it.
 */
public class PlayerArea {

    static void register(Router r) {
        r.on("/player/resources/list", null, c -> {
            c.user();
            JsonObject album = c.state.find("picbookAlbums", "albumId", c.str("albumId"));
            if (album == null) {
                throw new Fail(-12, "没有这个专辑");
            }
            JsonArray books = album.getAsJsonArray("books");
            int count = c.num("count", 20) > 0 ? c.num("count", 20) : 20;
            int from = (Math.max(1, c.num("page", 1)) - 1) * count;
            JsonArray list = new JsonArray();
            for (int i = from; i < books.size() && i < from + count; i++) {
                list.add(bookJson(c, books.get(i).getAsInt()));
            }
            JsonObject data = Json.obj("list", list);
            if (c.bool("queryAlbumInfo")) {
                String img = c.link("/files/img/picbook-album-" + Json.str(album, "albumId") + ".png");
                data.add("album", Json.obj("albumId", album.get("albumId"), "name", album.get("name"),
                        "description", album.get("description"), "imgLarge", img, "imgSmall", img,
                        "total", books.size()));
            }
            return Json.ok(data);
        });
        r.on("/player/resources/info", null, c -> {
            c.user();
            int id;
            try {
                id = Integer.parseInt(c.str("resId"));
            } catch (NumberFormatException e) {
                throw new Fail(-12, "没有这个资源");
            }
            if (c.state.book(id) == null) {
                throw new Fail(-12, "没有这个资源");
            }
            return Json.ok(bookJson(c, id));
        });
    }

    static JsonObject bookJson(Call c, int id) {
        JsonObject book = c.state.book(id);
        String content = Json.obj("image", c.link("/files/img/book-" + id + ".png"), "desc", book.get("desc")).toString();
        return Json.obj("resId", String.valueOf(id), "mid", String.valueOf(id), "name", book.get("name"),
                "artist", book.get("author"), "content", content, "locked", Json.bool(book, "paid"));
    }
}
