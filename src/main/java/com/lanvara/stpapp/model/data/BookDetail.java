/*
 * Holds a book's detail fields and fills them from a JSON object whose keys match the field names.
 */
package com.lanvara.stpapp.model.data;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class BookDetail implements Serializable {
    private static final String TAG = "BookDetail";

    public int id;
    public String name;
    public String author;
    public String icon;
    public String image;
    public int playCnt;
    public String desc;
    public String press;
    public String readGuideHtml;

    /**
     * Returns null for null input, or when any of the nine keys is missing or cannot be converted,
     * because getInt and getString throw and the catch logs the error and returns null; a
     * half-filled object is never returned.
     */
    public static BookDetail parseBookDatail(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        BookDetail bookDetail = null;
        try {
            bookDetail = new BookDetail();
            bookDetail.id = jo.getInt("id");
            bookDetail.name = jo.getString("name");
            bookDetail.author = jo.getString("author");
            bookDetail.icon = jo.getString("icon");
            bookDetail.image = jo.getString("image");
            bookDetail.playCnt = jo.getInt("playCnt");
            bookDetail.desc = jo.getString("desc");
            bookDetail.press = jo.getString("press");
            bookDetail.readGuideHtml = jo.getString("readGuideHtml");
        } catch (Exception e) {
            Log.e(TAG, "[parseBookDatail] err=" + e.toString());
            return null;
        }
        return bookDetail;
    }
}
