package com.lanvara.stpapp.picturebook.ui;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Query-string helper of the reading-cloud requests built in PictureBookManager.
 */
public class HttpConstants {

    /**
     * Builds "?k1=v1&k2=v2" from the map, each value URL-encoded; an empty map gives "".
     */
    public static String getUrlParams(HashMap<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            sb.append(sb.length() == 0 ? "?" : "&").append(entry.getKey()).append("=");
            try {
                sb.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append(entry.getValue());
            }
        }
        return sb.toString();
    }
}
